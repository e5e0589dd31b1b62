package hostapp.fisdom.com.fisdomsdk;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hostapp.fisdom.com.fisdomsdk.apis.NetworkHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Bridge exposed to the web content; forwards JavaScript callbacks to the registered
 * {@link WebActionListener}s.
 */

public class FisdomJavascriptInterface {

    /**
     * Lazily created singleton with no synchronization. Every caller shares the same listener
     * list.
     */
    public static FisdomJavascriptInterface instance;
    public List<WebActionListener> listeners = new ArrayList<>();

    public static FisdomJavascriptInterface getInstance(){
        if(instance == null){
            instance = new FisdomJavascriptInterface();
        }
        return instance;
    }

    /**
     * Method exposed to JavaScript context to communicate with host application to perform tasks
     *
     * @param callback JSON data from JavaScript in string form, which will be parsed to get
     *                 necessary information about the callback
     */
    @android.webkit.JavascriptInterface
    public void callbackNative(String callback) {
        // JavaScript-interface calls run on a WebView background thread, so listeners are invoked
        // off the main thread.
        try {
            NetworkHandler.showLog("callbackNative: " + callback);
            JSONObject callbackData = new JSONObject(callback);
            // A missing action becomes "" so that listeners always get a non-null value.
            String action = "";
            try {
                action = callbackData.getString("action");
            }
            catch (Exception ex) {
                // Action is missing in the request, hence assigning blank data to action
            }
            // A missing action_data is passed to the listeners as null.
            JSONObject actionData = null;
            try {
                actionData = callbackData.getJSONObject("action_data");
            }
            catch (Exception ex) {
                // action data is missing in the request, ignore and proceed further
            }
            if (listeners.isEmpty()) {
                NetworkHandler.showLog("callbackNative: No WebActionListener present");
            }
            // An exception thrown by one listener is logged and the remaining listeners still run;
            // invalid JSON is logged by the outer catch.
            for (int i = 0; i < listeners.size(); i++) {
                WebActionListener listener = this.listeners.get(i);
                NetworkHandler.showLog("callbackNative: Executing action in " +
                        listener.getClass().getSimpleName());
                try {
                    listener.executeAction(action, actionData);
                }
                catch (Exception ex) {
                    NetworkHandler.showLog("callbackNative: Action failed in " +
                            listener.getClass().getSimpleName() + ": " + ex);
                }
            }
        }
        catch (Exception e) {
            // malformed callback data is logged and ignored
            NetworkHandler.showLog("callbackNative: Invalid callback data: " + e);
        }
    }

    /**
     * Legacy back-button control, set through the hosting activity: while taken, the web page
     * named callbackObject.callbackMethod handles back presses.
     */
    public boolean backControlTaken;
    public int backControlRequestCode;
    public boolean useAnotherCallbacks;
    public String backCallbackObject, backCallbackMethod;
    /** Arguments of the last third-party redirect, kept for the redirect and its popup. */
    public JSONObject thirdPartyArguments;

    public void takeBackButtonControl(Activity activity, int requestCode, boolean useAnotherCallbacks,
                                      String callbackObject, String callbackMethod) {
        backControlTaken = true;
        backControlRequestCode = requestCode;
        this.useAnotherCallbacks = useAnotherCallbacks;
        backCallbackObject = callbackObject;
        backCallbackMethod = callbackMethod;
    }

    public void resetBackButtonControl(Activity activity, int requestCode, boolean useAnotherCallbacks) {
        backControlTaken = false;
        backControlRequestCode = requestCode;
        this.useAnotherCallbacks = useAnotherCallbacks;
        backCallbackObject = null;
        backCallbackMethod = null;
    }

    /** Shows or hides the toolbar of the hosting activity. */
    public void manageToolBar(Activity activity, boolean show) {
        if (activity instanceof FragmentInteractionInterface) {
            ((FragmentInteractionInterface) activity).manageToolBar(show);
        }
    }

    public void thirdPartyReceived(Activity activity, JSONObject arguments) {
        thirdPartyArguments = arguments;
    }

    /** Logs a numbered step of the legacy redirect flow. */
    public void log_step(int step) {
        NetworkHandler.showLog("log_step: " + step);
    }

    public interface WebActionListener {
        public void executeAction(@NonNull String action, @Nullable JSONObject actionData);
    }

    @Retention(RetentionPolicy.SOURCE)
    @Deprecated
    public @interface ControlMode {

    }
}
