/*
 * Hosts a web app in a WebView and bridges it to native camera, file picking, downloads, sharing,
 * toolbar and back handling. onCreateView loads a prepare URL; when that page finishes without
 * error, setDataOnWeb pushes the user data, registers this fragment on the shared
 * FisdomJavascriptInterface, swaps in the main-phase clients, sets isPrepared and loads the URL
 * setUrl computes. Web requests reach executeAction as named actions run on the UI thread, and
 * replies are JavaScript calls on the object named by mWebInterfaceName. Media actions keep their
 * parameters in fields across a permission check and a system intent, then onActivityResult
 * base64-encodes the file and calls upload_blob.
 */
package hostapp.fisdom.com.fisdomsdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import hostapp.fisdom.com.fisdomsdk.apis.NetworkHandler;
import hostapp.fisdom.com.fisdomsdk.utils.DialogCallback;
import hostapp.fisdom.com.fisdomsdk.utils.DialogUtils;
import hostapp.fisdom.com.fisdomsdk.utils.FUrl;
import hostapp.fisdom.com.fisdomsdk.utils.PermissionBox;
import hostapp.fisdom.com.fisdomsdk.utils.PermissionRequestDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends Fragment
        implements FisdomJavascriptInterface.WebActionListener {
    /**
     * Request code passed to setTargetFragment when a PermissionRequestDialog is shown, so the
     * dialog's result is routed back to this fragment; it travels on a different channel from
     * REQUEST_CAMERA, which has the same value 1.
     */
    public static final int DIALOG_FRAGMENT = 1;
    /**
     * Codes for startActivityForResult and requestPermissions. REQUEST_CAMERA, REQUEST_GALLERY,
     * REQUEST_VIDEO_CAPTURE and REQUEST_VIDEO_GALLERY each serve as both a permission code and an
     * activity-result code, so onRequestPermissionsResult and onActivityResult switch on the same
     * numbers. REQUEST_CANVAS is handled only in onRequestPermissionsResult. These are instance
     * fields, usable as case labels because they are final with constant initialisers.
     */
    public final int REQUEST_CAMERA = 1, REQUEST_GALLERY = 2, REQUEST_VIDEO_CAPTURE = 3,
            REQUEST_VIDEO_GALLERY = 4, REQUEST_SIGN = 5, REQUEST_CANVAS = 6;
    /**
     * Codes 7 and 8 likewise double as permission request codes and activity-result codes for the
     * PDF and generic file pickers; their results are handled in the second switch of
     * onActivityResult, which runs for every result code.
     */
    public static final int PERMISSION_REQUEST_FOR_DISPATCH_PDF = 7;
    public static final int PERMISSION_REQUEST_FOR_DISPATCH_FILE = 8;
    /**
     * Result code of the picker opened for the page's file input, answered through
     * mFilePathCallback.
     */
    public static final int REQ_CHOOSE_FILE = 103;
    /**
     * Permission codes for the download flow and the WebView file chooser; neither is used as an
     * activity-result code.
     */
    public static final int PERMISSION_DOWNLOAD_FILE = 261;
    public static final int PERMISSION_CHOOSE_FILE = 262;
    /**
     * imageName and fileExtension are set by openCanvasWithPermission and joined again when the
     * REQUEST_CANVAS permission result retries the canvas. originalUseragent is read from the
     * WebView in onCreateView before any user-agent change, and RESET_USER_AGENT and setUseragent
     * restore it.
     */
    public String imageName = "", fileExtension = ".jpg", originalUseragent = "";
    /**
     * Toggle for setUseragent: true while the fixed user-agent string is in place, false while the
     * original one is.
     */
    public boolean wasCustomSet = false;
    /**
     * Absolute path of the file a capture or copy writes to; it must be set before the intent is
     * launched, because onActivityResult reads the result from this path rather than from the
     * returned intent. The signature result also overwrites it.
     */
    public String currentFilePath = null;
    /**
     * Set in onActivityCreated; executeAction runs every action through its runOnUiThread, and
     * downloadFileOnDevice and chooseFile use it as the Context.
     */
    public Activity activity;
    /**
     * Interface name for web communication. Don't change name.
     */
    public String interfaceName = "callbackWeb";
    /**
     * Holds the last JavaScript suffix handed to invokeJavaScriptMethod by sendBackEventToWebApp
     * or uploadFilePicked.
     */
    public String methodToInvoke = "";
    /**
     * Last URL computed by setUrl; RESTART_WEB and RESTART_MODULE reload it, and the payment
     * branch of setUrl keeps it when the saved payment JSON cannot be parsed.
     */
    public String url;

    /**
     * Container from the layout that shows a full-screen custom view, such as a video, while
     * mWebChromeClient has one active.
     */
    public FrameLayout customViewContainer;
    public WebView webView;

    /**
     * Host activity, cast in onAttach; every toolbar, exit, inactivity and payment call goes
     * through it.
     */
    public FragmentInteractionInterface mListener;
    /**
     * Starts as the fragment arguments and is replaced by each refreshWeb call. setUrl reads
     * KEY_IS_FIRST_LAUNCH and the payment fields from it, and setDataOnWeb reads the user data.
     */
    public Bundle pendingBundle;
    /**
     * Phase flags. isPrepared stays false until setDataOnWeb has handed the user data to the page;
     * isWebPreloadedLoaded is set when a prepare-phase page finishes without a recorded error;
     * receivedWebPreloadingError blocks that until the error dialog's Retry clears it.
     */
    public boolean isPrepared, isWebPreloadedLoaded, receivedWebPreloadingError;

    /**
     * mAppBarShown mirrors the last hideAppBar call and lets recoverTitleBar restore the bar.
     * mBackControl routes goBack to executeBackFromWebParams instead of the page, and
     * mBackShowTopBar says whether loadBackUrl shows the bar after navigating.
     */
    public boolean mAppBarShown, mBackControl, mBackShowTopBar;
    /**
     * Set by the prepare-phase client on a load error and cleared when the next page starts
     * loading there; while set, goBack uses WebView history instead of asking the page.
     */
    public boolean mWebErrorReceived;
    /**
     * The first flag makes executeBackFromWebParams restore the original user agent after a
     * mandate-type THIRD_PARTY_REDIRECT replaced it. The second, set by THIRD_PARTY_REDIRECT, is
     * passed to resetBackControl so back control turns off once the back URL has been used.
     */
    public boolean mUserAgentSetForMandateThirdPartyRedirect, mBackControlWasSetFromLegacyCallback;
    /**
     * Back parameters filled by TAKE_BACK_CONTROL and cleared by resetBackControl. mShownTitle and
     * mShownUpIcon record what setTitle and setUpIcon last applied so recoverTitleBar can reapply
     * them.
     */
    public String mBackUrl, mBackMessage, mBackIcon = "back", mBackTitle = "", mDeferredEvent = "", mShownTitle, mShownUpIcon = "back";

    /**
     * Name of the page-side JavaScript object every native-to-web call is prefixed with, e.g.
     * callbackWeb.back_pressed(). SET_WEB_INTERFACE replaces it; when it is null or empty goBack
     * falls back to native history.
     */
    public String mWebInterfaceName = "callbackWeb";
    /**
     * Callback of the WebView file chooser still waiting for an answer; it is answered and cleared
     * in onActivityResult under REQ_CHOOSE_FILE.
     */
    public ValueCallback<Uri[]> mFilePathCallback;
    /**
     * mFileName comes from the web action's file_name, names the created capture file and is
     * echoed back as file_name or doc_type. mCamera selects the front camera only when it equals
     * "front" ignoring case.
     */
    public String mFileName = null, mCamera = "rear";
    /**
     * MIME filter for the pickers; an empty array means no EXTRA_MIME_TYPES is added and any type
     * can be picked. PICK_PICTURE, PICK_VIDEO, GET_PDF and GET_BLOB set it.
     */
    public String[] mFileMimeTypes = new String[0];
    /**
     * Download parameters, filled by the WebView DownloadListener or DOWNLOAD_ON_DEVICE, kept
     * across the permission request, and reset to these defaults in the finally block of
     * downloadFileOnDevice.
     */
    public String mDownloadUrl = null, mDownloadFileName = "File", mDownloadMileType = "*/*", mDownloadUserAgent = null;
    public String mFileMimeType;
    /**
     * Bundle key read by setUrl once prepared; absent or true loads the main web URL, false builds
     * the payment-return URL from saved payment data.
     */
    public static final String KEY_IS_FIRST_LAUNCH = "hostapp.fisdom.com.fisdomsdk.KEY_IS_FIRST_LAUNCH";

    /**
     * Chrome client installed only by setDataOnWeb; it shows full-screen custom views and answers
     * the page's file chooser. Its two private fields live as long as the fragment.
     */
    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        // Non-null exactly while a custom view is shown; it guards both show and hide against
        // repeats.
        private View customView;
        private WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second show request while one view is displayed is ignored, leaving the first view
            // and its callback in place.
            if (this.customView != null)
                return;

            // getActivity() can be null once the fragment is detached; the exception is swallowed
            // so the view is still shown.
            try {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {
            }

            // Calls the listener directly rather than hideAppBar, so mAppBarShown keeps its
            // pre-fullscreen value and recoverTitleBar can restore the bar when the view is
            // hidden.
            mListener.hideActionBar(true);

            this.customViewCallback = callback;
            this.customView = view;
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(customView);
        }

        @Override
        public void onHideCustomView() {
            if (customView == null)
                return;
            try {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {
            }
            // Restores bar visibility, title and up icon from mAppBarShown, mShownTitle and
            // mShownUpIcon, undoing the hideActionBar(true) made on show.
            recoverTitleBar();
            customViewContainer.setVisibility(View.GONE);
            customViewContainer.removeView(customView);
            // Cleared before notifying the WebView so a later show request is accepted.
            customView = null;
            // The WebView must be told the custom view is gone so it can leave full-screen mode.
            customViewCallback.onCustomViewHidden();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // An earlier chooser still waiting is answered with null before being replaced, so
            // every callback the WebView hands over receives a value.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            // Returning true tells the WebView this fragment will answer the callback; chooseFile
            // leads through the storage permission to ACTION_GET_CONTENT and ends in
            // onActivityResult under REQ_CHOOSE_FILE.
            chooseFile();
            return true;
        }
    };
    public View vOverlay;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * The args become the fragment arguments that onCreateView takes as pendingBundle.
     */
    public static LoginFragment newInstance(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    private void captureImage() {

        // These facing extras are not documented for ACTION_IMAGE_CAPTURE, so a camera app may
        // ignore them and the chosen camera is only a request; each carries 1 for front and 0
        // otherwise.
        boolean isFrontCamera = "front".equalsIgnoreCase(mCamera);
        Intent cIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", isFrontCamera ? 1 : 0);
        cIntent.putExtra("android.intent.extras.CAMERA_FACING", isFrontCamera ? 1 : 0);
        File photo_file = null;

        try {
            // The output file is named from mFileName with a .JPG suffix; if creation fails the
            // method returns without launching anything and without telling the page.
            photo_file = AppConstants.createFile(getActivity(), mFileName, ".JPG");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (photo_file != null) {
            currentFilePath = photo_file.getAbsolutePath();
            // The file is handed to the camera app as a URI from AppConstants.getFileUri under
            // EXTRA_OUTPUT, so the picture is written there.
            Uri fileUri = AppConstants.getFileUri(getActivity(), photo_file);
            cIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            try {
                // Launch failures, such as no activity able to handle the intent, are only
                // printed.
                startActivityForResult(cIntent, REQUEST_CAMERA);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs a script in the current page that picks the first of callbackWeb, PaymentCallback or
     * PlutusSdk defined on window, defaulting to callbackWeb, and reports it through the Android
     * bridge as a set_web_interface action, which sets mWebInterfaceName. Example: a page defining
     * only PaymentCallback sends
     * {"action":"set_web_interface","action_data":{"interface_name":"PaymentCallback"}}. It is
     * called from the prepare-phase onPageFinished right after setDataOnWeb.
     */
    private void checkAvailableWebInterface() {
        String evaluado = "javascript:" +
                "(function () {" +
                "    var interfaceName = 'callbackWeb';" +
                "    if ('callbackWeb' in window) {" +
                "        interfaceName = 'callbackWeb'" +
                "    } else if ('PaymentCallback' in window) {" +
                "        interfaceName = 'PaymentCallback'" +
                "    } else if ('PlutusSdk' in window) {" +
                "        interfaceName = 'PlutusSdk'" +
                "    }" +
                "    window.Android.callbackNative('{\"action\":\"set_web_interface\",\"action_data\":{\"interface_name\":\"' + interfaceName + '\"}}');\n" +
                "})();";
        // loadUrl with a javascript: URL runs the script in the loaded page without navigating
        // away.
        webView.loadUrl(evaluado);
    }

    /**
     * Opens the system picker for the WebView file chooser. Without storage permission the first
     * attempt asks the system; once a denial has cleared the first-time preference in
     * onRequestPermissionsResult, later attempts go straight to the explanatory dialog from
     * handlePermissionRequest.
     */
    private void chooseFile() {
        boolean isHasStoragePermission = PermissionBox.isHasStoragePermission(activity);
        if (isHasStoragePermission) {
            dispatchChooseFileIntent();
        } else {
            if (AppSavedData.getPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_CHOOSE_FILE);
            } else {
                handlePermissionRequest(PERMISSION_CHOOSE_FILE, true);
            }
        }
    }

    /**
     * Streams the input in 10240-byte chunks through a Base64OutputStream with NO_WRAP, so the
     * result is one line with no newlines; every 3 input bytes become 4 characters, e.g. 10 bytes
     * give 16 characters including padding. The whole encoded file is held in memory. The input
     * stream is not closed here; callers close it. On an IOException an empty string is returned.
     */
    private String convertToBase64(InputStream inputStream) {
        try {
            int b = 0;
            byte[] buffer = new byte[10240];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Base64OutputStream base64OutputStream =
                    new Base64OutputStream(bos, Base64.NO_WRAP);
            while ((b = inputStream.read(buffer)) != -1)
                base64OutputStream.write(buffer, 0, b);
            // Closing the encoder flushes the last partial group and its padding; reading bos
            // before this would lose the tail of the output.
            base64OutputStream.close();
            return bos.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same chunked NO_WRAP encoding as convertToBase64, used for the video gallery result; the
     * caller closes the stream.
     */
    private String convertToBase64new(InputStream inputStream) {
        try {
            int b = 0;
            byte[] buffer = new byte[10240];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Base64OutputStream base64OutputStream =
                    new Base64OutputStream(bos, Base64.NO_WRAP);
            while ((b = inputStream.read(buffer)) != -1)
                base64OutputStream.write(buffer, 0, b);
            base64OutputStream.close();
            return bos.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Any MIME type is accepted; the chosen item comes back under REQ_CHOOSE_FILE and is passed to
     * mFilePathCallback as a URI, not read here.
     */
    private void dispatchChooseFileIntent() {
        Intent pickFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickFileIntent.setType("*/*");
        startActivityForResult(pickFileIntent, REQ_CHOOSE_FILE);
    }

    private void dispatchPickFileIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (mFileMimeTypes.length == 0) {
            intent.setType("*/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mFileMimeTypes);
        }
        startActivityForResult(intent, PERMISSION_REQUEST_FOR_DISPATCH_FILE);
    }

    /**
     * GET_PDF has set the filter to application/pdf; the result comes back under code 7 and is
     * sent with sendBlob, like the generic file pick.
     */
    private void dispatchPickPdfIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (mFileMimeTypes.length == 0) {
            intent.setType("*/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mFileMimeTypes);
        }
        startActivityForResult(intent, PERMISSION_REQUEST_FOR_DISPATCH_PDF);
    }

    private void dispatchPickVideoIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (mFileMimeTypes.length == 0) {
            intent.setType("*/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mFileMimeTypes);
        }
        startActivityForResult(intent, REQUEST_VIDEO_GALLERY);
    }

    /**
     * Uses the label resource when labelRes is non-zero and the plain nonLocalizedLabel otherwise;
     * it names the app in permission dialog messages.
     */
    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    /**
     * Enqueues the stored download with the system DownloadManager, saving it under the public
     * Downloads directory as mDownloadFileName, visible in the downloads UI with a notification
     * that stays after completion. The finally block resets every download field whether
     * enqueueing succeeded or not, so a later permission grant cannot reuse an old URL.
     */
    private void downloadFileOnDevice() {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mDownloadUrl)); // here we assign our url which we want to download.
            // MIME type and User-Agent both come from the stored fields; DOWNLOAD_ON_DEVICE does
            // not set them, so they hold whatever the fields had before.
            request.setMimeType(mDownloadMileType);
            request.addRequestHeader("User-Agent", mDownloadUserAgent);
            request.setDescription("Downloading file...");
            request.setTitle(mDownloadFileName);

            request.setVisibleInDownloadsUi(true); // this will enable visibility of our download in the native media downloader of android os.


            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE); // Setting the network type on which our download must occur.
            // Roaming and metered networks are both allowed, so the download is not held back on
            // mobile data.
            request.setAllowedOverRoaming(true);
            request.setAllowedOverMetered(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);  // shows a notification while downloading and after completion.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mDownloadFileName); //Here we set that our download would be  stored in the external public directory on sdcard under the Downloads dir.
            request.allowScanningByMediaScanner();
            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            AppConstants.showMessage("Downloading File");
        } catch (Exception e) {
            // Any exception while building or enqueueing the request shows a generic message;
            // nothing is reported to the page.
            AppConstants.showMessage("Something went wrong");
        } finally {
            mDownloadUrl = null;
            mDownloadFileName = "File";
            mDownloadMileType = "*/*";
            mDownloadUserAgent = null;
        }

    }

    /**
     * Runs when back control is on. The mandate user agent is restored first through
     * RESET_USER_AGENT, then a stored back message, if any, is asked as a yes/no question: yes
     * follows loadBackUrl, and no leaves back control as it was, so the next back press asks
     * again.
     */
    private void executeBackFromWebParams() {

        if (mUserAgentSetForMandateThirdPartyRedirect) {
            executeAction(action.RESET_USER_AGENT, new JSONObject());
        }

        if (!TextUtils.isEmpty(mBackMessage)) {
            DialogUtils.verificationDialog(getActivity(), getResources().getString(R.string.fisdom_yes),
                    getResources().getString(R.string.fisdom_no), mBackMessage, false, new DialogCallback() {
                        @Override
                        public void onOK() {
                            loadBackUrl();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            loadBackUrl();
        }
    }

    /**
     * Builds the object returned for GET_DATA from the partner code and
     * AppConstants.GEN_CALLBACK_VERSION. A JSONException yields null, which returnData replaces
     * with an empty object.
     */
    @Nullable
    private JSONObject getReturnData() {
        JSONObject returnData = null;
        try {
            returnData = new JSONObject();
            returnData.put("partner_code", FisdomSdk.getInstance().getPartnerCode());
            returnData.put("callback_version", AppConstants.GEN_CALLBACK_VERSION);
        } catch (JSONException ignored) {
            returnData = null;
        }
        return returnData;
    }

    /**
     * Steps back in WebView history when possible and otherwise leaves the SDK through exit(); it
     * reports the press as handled in both cases.
     */
    private boolean goNativeBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            exit();
        }
        return true;
    }

    /**
     * Shows the PermissionRequestDialog after a denial, with an HTML-marked title and message
     * naming the app. When the rationale check is true the dialog is built with 1 and an Allow
     * Access button; otherwise with 2, a Go to Settings button and an extra sentence pointing to
     * app settings. The request code and isStorage are passed on to the dialog.
     */
    private void handlePermissionRequest(int requestCode, boolean isStorage) {
        String message, title;
        if (isStorage) {
            title = "Storage permission";
            message = getApplicationName(FisdomSdk.appContext)
                    + " needs to access your storage to <b>upload your documents</b> for <b>KYC</b> which is a mandatory process to invest in mutual funds by <b>Government of India</b>.";
        } else {
            title = "Camera permission";
            message = getApplicationName(FisdomSdk.appContext)
                    + " needs to access your camera to <b>upload your documents</b> for <b>KYC</b> which is a mandatory process to invest in mutual funds by <b>Government of India</b>.";
        }
        PermissionRequestDialog permissionRequestDialog;
        if (!PermissionBox.isHasStoragePermission(getActivity()) && isStorage) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionRequestDialog = PermissionRequestDialog.newInstance(1,
                        0, title, message, "Allow Access", requestCode, isStorage);
            } else {
                permissionRequestDialog = PermissionRequestDialog.newInstance(2,
                        0, title, message +
                                "<br><br>Please go to <b>app settings</b> to change allow " + title, "Go to Settings", requestCode, isStorage);
            }
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                permissionRequestDialog = PermissionRequestDialog.newInstance(1,
                        0, title, message, "Allow Access", requestCode, isStorage);
            } else {
                permissionRequestDialog = PermissionRequestDialog.newInstance(2,
                        0, title, message +
                                "<br><br>Please go to <b>app settings</b> to change allow " + title, "Go to Settings", requestCode, isStorage);
            }
        }
        // Targeting this fragment with DIALOG_FRAGMENT lets the dialog deliver its result back
        // here; it is shown through getFragmentManager() in a new transaction.
        permissionRequestDialog.setTargetFragment(this, DIALOG_FRAGMENT);
        permissionRequestDialog.show(getFragmentManager().beginTransaction(), "DIALOG_FRAGMENT");
    }

    /**
     * Evaluates "javascript:" plus mWebInterfaceName plus the given suffix, e.g. ".back_pressed()"
     * becomes javascript:callbackWeb.back_pressed(); the script's return value is ignored.
     */
    @Deprecated
    private void invokeJavaScriptMethod(String dataForMethod) {
        String myJavaScript = "javascript:" + mWebInterfaceName + dataForMethod;
        webView.evaluateJavascript(myJavaScript, null);
    }


    /**
     * Any '?' anywhere in the string counts as a query marker.
     */
    private boolean isQueryExists(String url) {
        return url.contains("?");
    }

    /**
     * Starts SignatureActivity with the "electronic" flag; its result under REQUEST_SIGN carries
     * the saved image path in the "current_file_path" extra, which is then uploaded.
     */
    private void launchSignModule(boolean hasCanvas) {
        Intent intent = new Intent(getActivity(), SignatureActivity.class);
        intent.putExtra("electronic", hasCanvas);
        startActivityForResult(intent, REQUEST_SIGN);
    }

    /**
     * Same permission pattern as openCameraIntent, sharing its camera first-time preference;
     * REQUEST_VIDEO_CAPTURE is the permission code, so a grant in onRequestPermissionsResult goes
     * straight to launchVideoCameraWithPermission.
     */
    private void launchVideoCamera() {
        boolean isHasCameraPermission = PermissionBox.isHasCameraPermission(getActivity());
        if (isHasCameraPermission) {
            launchVideoCameraWithPermission();
        } else {
            if (AppSavedData.getPreference(AppSavedData.PREF_IS_CAMERA_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_VIDEO_CAPTURE);
            } else {
                handlePermissionRequest(REQUEST_VIDEO_CAPTURE, false);
            }
        }
    }

    /**
     * intent to launch video camera
     */
    private void launchVideoCameraWithPermission() {
        boolean isFrontCamera = "front".equalsIgnoreCase(mCamera);
        Intent cIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        cIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", isFrontCamera ? 1 : 0);
        cIntent.putExtra("android.intent.extras.CAMERA_FACING", isFrontCamera ? 1 : 0);
        // EXTRA_VIDEO_QUALITY 0 asks for low quality, which keeps the file, and the base64 string
        // built from it, smaller.
        cIntent.putExtra(android.provider.MediaStore.EXTRA_VIDEO_QUALITY, 0);
        File videoFile = null;
        try {
            // The target is an .mp4 named from mFileName; if creation fails nothing is launched.
            videoFile = AppConstants.createFile(getActivity(), mFileName, ".mp4");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (videoFile != null) {
            // onActivityResult uploads the file at this path as it is, without the compression
            // used for photos.
            currentFilePath = videoFile.getAbsolutePath();
            Uri fileUri = AppConstants.getFileUri(getActivity(), videoFile);
            cIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            try {
                startActivityForResult(cIntent, REQUEST_VIDEO_CAPTURE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Navigates to the back URL, showing the bar with the stored title and icon only when
     * mBackShowTopBar is set, or exits when there is no URL. resetBackControl then clears the back
     * parameters: after THIRD_PARTY_REDIRECT the legacy flag is true, so back control turns off;
     * after a plain TAKE_BACK_CONTROL it stays on with no URL, so the next back press exits.
     */
    private void loadBackUrl() {
        if (!TextUtils.isEmpty(mBackUrl)) {
            webView.loadUrl(mBackUrl);
            if (mBackShowTopBar) {
                hideAppBar(false);
                setTitle(mBackTitle);
                setUpIcon(mBackIcon);
            } else {
                hideAppBar(true);
            }
        } else {
            exit();
        }
        resetBackControl(mBackControlWasSetFromLegacyCallback);
    }

    /**
     * Loads SERVER_WEB_URL as it is, without the is_secure parameter that setUrl adds.
     */
    private void loadHomePage() {
        webView.loadUrl(AppConstants.SERVER_WEB_URL);
    }

    /**
     * With camera permission the photo intent starts at once; otherwise the first attempt asks the
     * system under REQUEST_CAMERA, and after the first-time preference is cleared the explanatory
     * dialog is shown instead.
     */
    private void openCameraIntent() {
        boolean isHasCameraPermission = PermissionBox.isHasCameraPermission(getActivity());
        if (isHasCameraPermission) {
            captureImage();
        } else {
            if (AppSavedData.getPreference(AppSavedData.PREF_IS_CAMERA_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            } else {
                handlePermissionRequest(REQUEST_CAMERA, false);
            }
        }
    }


    /**
     * Storage gate for GET_BLOB; code 8 is both the permission code and the activity code, so a
     * grant resumes with dispatchPickFileIntent.
     */
    private void openPickFileIntent() {
        // check for storage permission
        boolean isHasStoragePermission = PermissionBox.isHasStoragePermission(getActivity());
        if (isHasStoragePermission) {
            dispatchPickFileIntent();
        } else {
            if (AppSavedData.getPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_FOR_DISPATCH_FILE);
            } else {
                handlePermissionRequest(PERMISSION_REQUEST_FOR_DISPATCH_FILE, true);
            }
        }

    }


    /**
     * Storage gate for GET_PDF, using code 7 for both the permission request and the picker
     * result.
     */
    private void openPickPdfIntent() {
        // check for storage permission
        boolean isHasStoragePermission = PermissionBox.isHasStoragePermission(getActivity());
        if (isHasStoragePermission) {
            dispatchPickPdfIntent();
        } else {
            if (AppSavedData.getPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_FOR_DISPATCH_PDF);
            } else {
                handlePermissionRequest(PERMISSION_REQUEST_FOR_DISPATCH_PDF, true);
            }
        }
    }

    /**
     * Storage gate for PICK_VIDEO under REQUEST_VIDEO_GALLERY.
     */
    private void openPickVideoIntent() {
        // check for storage permission
        boolean isHasStoragePermission = PermissionBox.isHasStoragePermission(getActivity());
        if (isHasStoragePermission) {
            dispatchPickVideoIntent();
        } else {
            if (AppSavedData.getPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_VIDEO_GALLERY);
            } else {
                handlePermissionRequest(REQUEST_VIDEO_GALLERY, true);
            }
        }

    }

    /**
     * Storage gate for PICK_PICTURE under REQUEST_GALLERY; a grant resumes with pickFromGallery.
     */
    private void openPictureIntent() {
        // check for storage permission
        boolean isHasStoragePermission = PermissionBox.isHasStoragePermission(getActivity());
        if (isHasStoragePermission) {
            pickFromGallery();
        } else {
            if (AppSavedData.getPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_GALLERY);
            } else {
                handlePermissionRequest(REQUEST_GALLERY, true);
            }
        }

    }

    /**
     * A null subject is passed on as a null extra; the title heads the system chooser.
     */
    private void openShareTextIntent(@NonNull String title, @Nullable String subject, @NonNull String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, title));
    }

    /**
     * intent to pick from gallery
     */
    private void pickFromGallery() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (mFileMimeTypes.length == 0) {
            intent.setType("*/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mFileMimeTypes);
        }
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * Clears every back parameter and sets mBackControl to the opposite of showBackArrow:
     * RESET_BACK_CONTROL passes true, turning back control off; loadBackUrl passes the legacy
     * flag.
     */
    private void resetBackControl(boolean showBackArrow) {
        mBackControl = !showBackArrow;
        mBackUrl = null;
        mBackMessage = null;
        mBackShowTopBar = false;
        mBackIcon = "back";
        mBackTitle = "";
        mBackControlWasSetFromLegacyCallback = false;
    }

    /**
     * Clears the upload parameters so the next upload action starts from defaults: no file name,
     * rear camera, no MIME filter.
     */
    private void resetUploadParams() {
        mFileName = null;
        mCamera = "rear";
        mFileMimeTypes = new String[0];
    }

    /**
     * Passes the object from getReturnData to return_data as a JavaScript object literal, e.g.
     * callbackWeb.return_data({"partner_code":"p","callback_version":...}), whereas setDataOnWeb
     * passes a quoted string.
     */
    private void returnData() {
        JSONObject returnData = getReturnData();
        if (returnData == null) {
            returnData = new JSONObject();
        }

        String myString = returnData.toString();
        String myJavaScript = "javascript:" + mWebInterfaceName + ".return_data(" + myString + ")";
        webView.evaluateJavascript(myJavaScript, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String jsResult) {
                try {
                    Boolean.parseBoolean(jsResult);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends a picked file to the web as a base64 blob.
     *
     * @param uploadType mime type of the file
     * @param base64     base64 as data
     */
    private void sendBlob(String uploadType, String base64) {
        // The JSON text is placed inside a single-quoted JavaScript string, e.g.
        // upload_blob('{"file_name":"pan","mime_type":"application/pdf","blobBase64":"..."}'). The
        // finally block clears the upload parameters on success and failure alike.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("file_name", mFileName);
            jsonObject.put("mime_type", uploadType);
            jsonObject.put("blobBase64", base64);
            String myJavaScript = "javascript:" + mWebInterfaceName + ".upload_blob('" + jsonObject.toString() + "')";
            webView.evaluateJavascript(myJavaScript, null);
        } catch (Exception e) {
            resetUploadParams();
        } finally {
            resetUploadParams();
        }
    }


    /**
     * Removes all existing cookies and then sets the saved auth header and session strings as
     * cookies for SERVER_BASE_URL, so each call replaces the cookie jar with the saved values;
     * third-party cookies are accepted for this WebView. It runs at creation, in setDataOnWeb and
     * in redirectWebView.
     */
    @SuppressWarnings("deprecation")
    private void setCookie() {
        String auth = AppSavedData.getPreferenceString(AppSavedData.PREF_SAVED_HEADER, "");
        String session = AppSavedData.getPreferenceString(AppSavedData.PREF_SAVED_SESSION, "");
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setCookie(AppConstants.SERVER_BASE_URL, auth);
        CookieManager.getInstance().setCookie(AppConstants.SERVER_BASE_URL, session);
    }

    /**
     * Completes the prepare phase only when the prepare page has loaded and the bundle has
     * non-empty user data; otherwise nothing changes and a later refreshWeb retries. The steps
     * install the chrome client and cookies, hand the data to the page as a quoted string,
     * register this fragment on the shared interface once, swap to the main-phase clients, and
     * finally load the next URL.
     */
    private void setDataOnWeb() {
        String data = pendingBundle.getString(FisdomSdkStart.EXTRA_USER_DATA, null);
        if (isWebPreloadedLoaded && !TextUtils.isEmpty(data)) {
            webView.setWebChromeClient(mWebChromeClient);
            setCookie();
            webView.loadUrl("javascript:" + mWebInterfaceName + ".return_data('" + data + "')");
            FisdomJavascriptInterface jsInterface = FisdomJavascriptInterface.getInstance();
            // The listener list lives on a singleton; the contains check keeps a second call from
            // registering this fragment twice. onDetach removes it.
            if (!jsInterface.listeners.contains(this)) {
                jsInterface.listeners.add(this);
                NetworkHandler.showLog("callbackNative: WebActionListener added: " + LoginFragment.class.getSimpleName());
            } else {
                NetworkHandler.showLog("callbackNative: WebActionListener already present: " + LoginFragment.class.getSimpleName());
            }
            setListenersForWebView();

            // isPrepared must be true before setUrl, or setUrl would compute the prepare URL again
            // instead of the main or payment URL.
            isPrepared = true;
            setUrl();
            webView.loadUrl(url);
        }

    }


    /**
     * Going through hideAppBar, setUpIcon and setTitle also records the state in mAppBarShown,
     * mShownUpIcon and mShownTitle, so recoverTitleBar reproduces it: hidden bar, back arrow,
     * empty title.
     */
    private void setFirstTitle() {
        hideAppBar(true);
        setUpIcon("back");
        setTitle(null);
    }

    /**
     * Prepare-phase WebViewClient and download listener. The client stays installed until
     * setDataOnWeb replaces it, so its onPageFinished fires for every page finished before the
     * user data is handed over. setListenersForWebView does not replace the download listener.
     */
    private void setListenersForPrepare() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // After a load error, finished pages must not count as preloaded; the Retry button
                // clears the flag and reloads.
                if (!receivedWebPreloadingError) {
                    isWebPreloadedLoaded = true;
                    setDataOnWeb();
                    // Asks the page which callback object it defines; see
                    // checkAvailableWebInterface.
                    checkAvailableWebInterface();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress dialog shown here is cancelled only by the main-phase
                // onPageFinished.
                DialogUtils.showProgressDialog(getActivity(), "Please wait...", false);
                // Each new load clears the error flag, so goBack asks the page again once loading
                // restarts.
                mWebErrorReceived = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                // With the WebResourceRequest signature this callback also fires for failed
                // sub-resources such as images or frames, not only the main page, and each call
                // shows the error dialog.
                super.onReceivedError(view, request, error);
                mWebErrorReceived = true;
                receivedWebPreloadingError = true;
                showErrorDialog();
                // The host comparison uses the page URL held by the WebView, not the URL of the
                // failed request; only failures while a page on the main web host is shown are
                // reported to the page, with action "NA".
                String uri = view.getUrl();
                String expectedHost = "", actualHost = "";
                try {
                    expectedHost = FUrl.parse(AppConstants.SERVER_WEB_URL).getDomain();
                    actualHost = FUrl.parse(uri).getDomain();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (actualHost.equalsIgnoreCase(expectedHost)) {
                    sendErrorWeb("NA", "onReceivedError => Code: " + error.getErrorCode() + " Description: " + error.getDescription());
                    // errors outside this list show the error dialog once more
                    if (error.getErrorCode() != WebViewClient.ERROR_UNKNOWN
                            && error.getErrorCode() != WebViewClient.ERROR_HOST_LOOKUP
                            && error.getErrorCode() != WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME
                            && error.getErrorCode() != WebViewClient.ERROR_AUTHENTICATION
                            && error.getErrorCode() != WebViewClient.ERROR_PROXY_AUTHENTICATION
                            && error.getErrorCode() != WebViewClient.ERROR_REDIRECT_LOOP
                            && error.getErrorCode() != WebViewClient.ERROR_FAILED_SSL_HANDSHAKE
                            && error.getErrorCode() != WebViewClient.ERROR_FILE
                            && error.getErrorCode() != WebViewClient.ERROR_FILE_NOT_FOUND
                            && error.getErrorCode() != WebViewClient.ERROR_TOO_MANY_REQUESTS
                            && error.getErrorCode() != WebViewClient.ERROR_UNSAFE_RESOURCE) {
                        mWebErrorReceived = true;
                        showErrorDialog();
                    }
                }
            }

        });

        // Captures the download parameters from the WebView, guesses a file name from URL,
        // Content-Disposition and MIME type, and enters the same permission flow as
        // DOWNLOAD_ON_DEVICE.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                mDownloadUrl = url;
                mDownloadUserAgent = userAgent;
                mDownloadFileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                mDownloadMileType = mimetype;

                startDownloadFile();
            }
        });
    }

    /**
     * Main-phase client, installed by setDataOnWeb: a finished page hides the overlay and cancels
     * the progress dialog, and any load error shows the error dialog without touching the error
     * flags. The touch listener tells the host about each interaction and returns false so the
     * WebView still handles the touch.
     */
    private void setListenersForWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                vOverlay.setVisibility(View.GONE);
                DialogUtils.cancelProgressDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                showErrorDialog();
            }
        });

        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mListener.onUserInteractedWithView();
                return false;
            }
        });
    }

    /**
     * Chooses the URL for the current phase and stores it in url. Before prepare:
     * SERVER_PREPARE_WEB_URL with is_secure=true. Prepared and first launch, the default when the
     * key is absent: SERVER_WEB_URL with is_secure=true. Otherwise the payment return: the JSON
     * saved by MAKE_BANK_PAYMENT has its "data" object extended with the bundle's payment results,
     * and that object is appended as the "data" parameter to its redirect_url. Any other failure
     * leaves url unchanged.
     */
    private void setUrl() {
        try {
            Bundle bundle = pendingBundle;
            String uriString;
            if (!isPrepared) {
                uriString = FUrl.parse(AppConstants.SERVER_PREPARE_WEB_URL)
                        .appendQueryParam("is_secure", String.valueOf(true)).toString();
                url = uriString;
            } else {
                if (bundle.getBoolean(KEY_IS_FIRST_LAUNCH, true)) {
                    uriString = FUrl.parse(AppConstants.SERVER_WEB_URL)
                            .appendQueryParam("is_secure", String.valueOf(true)).toString();
                } else {
                    try {
                        mListener.restartInactivityTimer();
                        // Missing bundle entries read as 0, null or false through the Bundle
                        // defaults.
                        long amount = bundle.getLong("amount");
                        String accountNumber = bundle.getString("accountNumber");
                        String transectionId = bundle.getString("transactionId");
                        boolean paymentstatus = bundle.getBoolean("paymentstatus");
                        String investId = bundle.getString("fisdomTransactionId");
                        String paymentstorage = AppSavedData.getPreferenceString(AppSavedData.PREF_BANK_PAYMENT, "");
                        // PREF_BANK_PAYMENT holds the whole data object of the last
                        // MAKE_BANK_PAYMENT; an empty or unparsable string throws JSONException
                        // and url keeps its previous value.
                        JSONObject json = new JSONObject(paymentstorage);
                        JSONObject mData = json.getJSONObject("data");
                        mData.put("amount", amount);
                        mData.put("invest_id", investId);
                        mData.put("transactionId", transectionId);
                        mData.put("account_number", accountNumber);
                        // The page receives exactly these keys alongside whatever the saved data
                        // object already held, e.g. a bundle amount of 500 adds "amount":500 next
                        // to invest_id, transactionId, account_number and paymnentstatus.
                        mData.put("paymnentstatus", paymentstatus);

                        uriString = FUrl.parse(json.getString("redirect_url"))
                                .appendQueryParam("data", mData.toString()).toString();
                    } catch (JSONException e) {
                        // keep the previous url
                        uriString = url;
                    }
                }
                url = uriString;
            }
        } catch (Exception e) {

        }
        NetworkHandler.showLog(url);
    }

    /**
     * Flips between a fixed user-agent string and the one captured at creation on each call;
     * redirectWebView calls it, so consecutive redirects alternate between the two.
     */
    private void setUseragent() {
        if (!wasCustomSet) {
            wasCustomSet = true;
            webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/65.0.3325.181 Safari/537.36");
        } else {
            wasCustomSet = false;
            webView.getSettings().setUserAgentString(originalUseragent);
        }
    }


    /**
     * Shows Retry and Go back. Retry clears receivedWebPreloadingError and reloads, letting the
     * prepare-phase onPageFinished proceed; Go back leaves the SDK through the host. Any exception
     * from showing the dialog is only printed.
     */
    private void showErrorDialog() {
        try {
            String message = FisdomSdk.appContext.getString(R.string.fisdom_something_went_wrong);
            DialogUtils.verificationDialog(getContext(), FisdomSdk.appContext.getString(R.string.fisdom_retry), FisdomSdk.appContext.getString(R.string.fisdom_go_back), message, false, new DialogCallback() {
                @Override
                public void onOK() {
                    receivedWebPreloadingError = false;
                    webView.reload();
                }

                @Override
                public void onCancel() {
                    mListener.exitFisdomSDK();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE under PERMISSION_DOWNLOAD_FILE when missing; the grant path
     * calls downloadFileOnDevice, which reads the fields stored before the request.
     */
    private void startDownloadFile() {
        // check storage permission
        if (PermissionBox.isHasStoragePermission(getActivity())) {
            downloadFileOnDevice();
        } else {
            if (AppSavedData.getPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_DOWNLOAD_FILE);
            } else {
                handlePermissionRequest(PERMISSION_DOWNLOAD_FILE, true);
            }
        }
    }

    /**
     * Uploads a local file to the web as a base64 blob.
     *
     * @param theFile the file
     */
    private void uploadFilePicked(File theFile) {
        // The MIME type comes from the file extension, e.g. a file ending in .jpg gives "jpg" and
        // then "image/jpeg"; an extension MimeTypeMap does not know gives a null type. The file is
        // read whole into a base64 string, which is empty on any read error.
        Uri returnUri = Uri.fromFile(theFile);
        String mime = MimeTypeMap.getFileExtensionFromUrl(returnUri.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mime.toLowerCase());
        String base64 = convertToBase64new(theFile.getAbsolutePath());
        uploadFilePicked(base64, type);
    }

    /**
     * Dispatches one web action by name. Each case goes through runOnUiThread, which runs the work
     * at once when already on the UI thread and posts it otherwise, so views and the WebView are
     * touched only there. Inside the runnables a null data makes data.has throw, reported as
     * "unexpected exception"; malformed values give the "data object is probably null/syntax
     * error" report. Names without a case, GET_BROKER among them, reach default.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void executeAction(@NonNull final String actionName, @Nullable final JSONObject data) {
        try {
            switch (actionName) {
                case action.EXIT_WEB:
                case action.EXIT_MODULE:
                    // EXIT_WEB and EXIT_MODULE both end the SDK through the host; exit() does
                    // nothing when no host is attached.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    });
                    break;

                case action.RELOAD:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.reload();
                        }
                    });
                    break;

                case action.NATIVE_BACK:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goNativeBack();
                        }
                    });
                    break;

                // Shows the bar and applies icon and title, e.g. {"icon":"close","title":"KYC"}
                // gives the close icon and that title; missing keys give the back arrow and an
                // empty title, as does a null data object through the catch.
                case action.SHOW_TOP_BAR:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideAppBar(false);
                            try {
                                String icon = data.has("icon") ? data.getString("icon") : "back";
                                String title = data.has("title") ? data.getString("title") : "";
                                setUpIcon(icon);
                                setTitle(title);
                            } catch (Exception e) {
                                setUpIcon("back");
                                setTitle("");
                            }
                        }
                    });
                    break;

                case action.HIDE_TOP_BAR:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideAppBar(true);
                        }
                    });
                    break;

                // Loads the URL in this WebView, so it joins the WebView's history and back
                // navigation.
                case action.OPEN_URL:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String url = data.has("url") ? data.getString("url") : null;
                                if (!TextUtils.isEmpty(url)) {
                                    webView.loadUrl(url);
                                } else {
                                    sendErrorWeb(actionName, "empty url");
                                }
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                // Targets one browser package first; if it is not installed the
                // ActivityNotFoundException clears the package and the system resolves any viewer.
                // When no app can open the URL, the second start throws and is reported as
                // "unexpected exception". FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                case action.OPEN_BROWSER:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String url = data.has("url") ? data.getString("url") : null;
                                if (!TextUtils.isEmpty(url)) {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    browserIntent.setPackage("com.android.chrome");
                                    try {
                                        startActivity(browserIntent);
                                    } catch (ActivityNotFoundException ex) {
                                        browserIntent.setPackage(null);
                                        startActivity(browserIntent);
                                    }
                                } else {
                                    sendErrorWeb(actionName, "empty url");
                                }

                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                // Example: {"url":U,"message":"Leave?"} makes the next back press ask "Leave?"
                // and, on yes, load U.
                case action.TAKE_BACK_CONTROL:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // mBackControl is set before parsing, so even a malformed data object
                            // leaves back control on with null URL and message, and the next back
                            // press exits.
                            mBackControl = true;
                            try {
                                mBackUrl = data.has("url") ? data.getString("url") : null;
                                mBackMessage = data.has("message") ? data.getString("message") : null;
                                // True only when show_back_top_bar is present and true.
                                mBackShowTopBar = !data.has("show_back_top_bar") || !data.getBoolean("show_back_top_bar") ? false : true;
                                mBackIcon = data.has("icon") ? data.getString("icon") : "back";
                                mBackTitle = data.has("title") ? data.getString("title") : "";
                                mDeferredEvent = data.has("deferred_event") ? data.getString("deferred_event") : "";
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                                mBackUrl = null;
                                mBackMessage = null;
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                                mBackUrl = null;
                                mBackMessage = null;
                            }
                        }
                    });
                    break;

                // resetBackControl(true) turns back control off, so goBack returns to asking the
                // page through back_pressed.
                case action.RESET_BACK_CONTROL:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            resetBackControl(true);
                        }
                    });
                    break;

                // Clears history and cache, restores the initial bar state and reloads url, the
                // last result of setUrl; RESTART_MODULE below does the same.
                case action.RESTART_WEB:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.clearHistory();
                            webView.clearCache(true);
                            setFirstTitle();
                            webView.loadUrl(url);
                        }
                    });
                    break;

                case action.RESTART_MODULE:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.clearHistory();
                            webView.clearCache(true);
                            setFirstTitle();
                            webView.loadUrl(url);
                        }
                    });
                    break;

                // Deprecated action: "browser" opens the message as a URI with ACTION_VIEW,
                // "native" shares it as plain text through a chooser, and any other type does
                // nothing. Missing keys, a null data object and launch failures are all dropped
                // silently, with no post_error.
                case action.NATIVE_INTENT:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The host's removeInactivityHandler runs first, even when the
                                // type matches no case.
                                mListener.removeInactivityHandler();
                                String type = data.getString("type");
                                String deepLink = data.getString("message");
                                switch (type) {
                                    case "browser":
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(deepLink));
                                        startActivity(intent);
                                        break;
                                    case "native":
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, deepLink);
                                        sendIntent.setType("text/plain");
                                        startActivity(Intent.createChooser(sendIntent, "Share and earn"));
                                        break;
                                }
                            } catch (Exception e) {
                            }

                        }
                    });
                    break;

                // Forwards the data object untouched to the host's sendEventtoPlatform.
                case action.EVENT_CALLBACK:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mListener.sendEventtoPlatform(data);
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                case action.CLEAR_HISTORY:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.clearHistory();
                        }
                    });
                    break;

                case action.CLEAR_CACHE:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.clearCache(true);
                        }
                    });
                    break;

                // A missing user_agent key sets null, which WebSettings treats as a request for
                // the system default user agent rather than originalUseragent.
                case action.SET_USER_AGENT:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String userAgent = data.has("user_agent") ? data.getString("user_agent") : null;
                                webView.getSettings().setUserAgentString(userAgent);
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                // Restores the user agent captured in onCreateView; executeBackFromWebParams
                // triggers this after a mandate redirect.
                case action.RESET_USER_AGENT:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                webView.getSettings().setUserAgentString(originalUseragent);
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                // Empty or missing messages are reported back instead of showing an empty toast.
                case action.SHOW_TOAST:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String message = data.has("message") ? data.getString("message") : null;
                                if (!TextUtils.isEmpty(message)) {
                                    AppConstants.showMessage(message);
                                } else {
                                    sendErrorWeb(actionName, "empty message");
                                }
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                case action.SHOW_SNACK:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String message = data.has("message") ? data.getString("message") : null;
                                if (!TextUtils.isEmpty(message)) {
                                    // The Snackbar anchors on the WebView and is shown for
                                    // LENGTH_LONG.
                                    Snackbar.make(webView, message, Snackbar.LENGTH_LONG).show();
                                } else {
                                    sendErrorWeb(actionName, "empty message");
                                }
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                case action.SHOW_INFO_DIALOG:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String message = data.has("message") ? data.getString("message") : null;
                                if (!TextUtils.isEmpty(message)) {
                                    // One OK button with an empty title; both callbacks do
                                    // nothing, so the dialog only informs.
                                    DialogUtils.confirmationDialog(activity, "", getResources().getString(R.string.fisdom_ok), message, new DialogCallback() {
                                        @Override
                                        public void onOK() {
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                                } else {
                                    sendErrorWeb(actionName, "empty message");
                                }
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                case action.GET_DATA:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            returnData();
                        }
                    });
                    break;

                // Name and camera are stored before the permission check so they survive the round
                // trip through onRequestPermissionsResult, where captureImage reads them. A
                // missing or empty file_name is reported and nothing opens.
                case action.TAKE_PICTURE:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String camera = data.has("camera") ? data.getString("camera") : "rear";
                                String fileName = data.has("file_name") ? data.getString("file_name") : null;
                                if (!TextUtils.isEmpty(fileName)) {
                                    mFileName = fileName;
                                    mCamera = camera;
                                    openCameraIntent();
                                } else {
                                    sendErrorWeb(actionName, "empty file_name");
                                }
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                // Restricts the picker to images, records the file name and opens the gallery
                // through the storage gate; the upload reaches the page through uploadFilePicked
                // after compression.
                case action.PICK_PICTURE:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String fileName = data.has("file_name") ? data.getString("file_name") : null;
                                mFileMimeTypes = new String[1];
                                mFileMimeTypes[0] = "image/*";
                                if (!TextUtils.isEmpty(fileName)) {
                                    mFileName = fileName;
                                    openPictureIntent();

                                } else {
                                    sendErrorWeb(actionName, "empty file_name");
                                }
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                // Like TAKE_PICTURE, but the captured video is uploaded without compression.
                case action.TAKE_VIDEO:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String camera = data.has("camera") ? data.getString("camera") : "rear";
                                String fileName = data.has("file_name") ? data.getString("file_name") : null;
                                if (!TextUtils.isEmpty(fileName)) {
                                    mFileName = fileName;
                                    mCamera = camera;
                                    launchVideoCamera();
                                } else {
                                    sendErrorWeb(actionName, "empty file_name");
                                }
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                case action.PICK_VIDEO:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String fileName = data.has("file_name") ? data.getString("file_name") : null;
                                mFileMimeTypes = new String[1];
                                mFileMimeTypes[0] = "video/*";
                                if (!TextUtils.isEmpty(fileName)) {
                                    mFileName = fileName;
                                    openPickVideoIntent();
                                } else {
                                    sendErrorWeb(actionName, "empty file_name");
                                }
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                // Restricts the picker to application/pdf; the chosen document comes back through
                // sendBlob, keyed file_name and mime_type.
                case action.GET_PDF:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String fileName = data.has("file_name") ? data.getString("file_name") : null;
                                mFileMimeTypes = new String[1];
                                mFileMimeTypes[0] = "application/pdf";
                                if (!TextUtils.isEmpty(fileName)) {
                                    mFileName = fileName;
                                    openPickPdfIntent();
                                } else {
                                    sendErrorWeb(actionName, "empty file_name");
                                }
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                case action.GET_BLOB:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String fileName = data.has("file_name") ? data.getString("file_name") : null;
                                JSONArray mimeTypes = data.has("mime_types") ? data.getJSONArray("mime_types") : new JSONArray();
                                mFileMimeTypes = new String[mimeTypes.length()];
                                for (int i = 0; i < mimeTypes.length(); i++) {
                                    mFileMimeTypes[i] = mimeTypes.getString(i);
                                }
                                if (!TextUtils.isEmpty(fileName)) {
                                    mFileName = fileName;
                                    openPickFileIntent();
                                } else {
                                    sendErrorWeb(actionName, "empty file_name");
                                }
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                // ON_SUCCESS, ON_FAILURE and ON_CANCEL, like OPEN_MODULE and SET_LIST_ITEM below,
                // are accepted names that only report back that they are not supported here.
                case action.ON_SUCCESS:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendErrorWeb(actionName, "this action is not usable in fisdomSdk");
                        }
                    });
                    break;

                case action.ON_FAILURE:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendErrorWeb(actionName, "this action is not usable in fisdomSdk");
                        }
                    });
                    break;

                case action.ON_CANCEL:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendErrorWeb(actionName, "this action is not usable in fisdomSdk");
                        }
                    });
                    break;

                // A missing interface_name stores null; goBack then treats the interface as absent
                // and uses native history, and other calls build their script with the text "null"
                // as the object name.
                case action.SET_WEB_INTERFACE:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String interfaceName = data.has("interface_name") ? data.getString("interface_name") : null;
                                mWebInterfaceName = interfaceName;
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                // The chooser title defaults to "Share via..." and the subject may stay null; an
                // empty message is reported and nothing opens.
                case action.SHARE_TEXT:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String message = data.has("message") ? data.getString("message") : null;
                                if (!TextUtils.isEmpty(message)) {
                                    String title = data.has("title") ? data.getString("title") : "Share via...";
                                    String subject = data.has("subject") ? data.getString("subject") : null;
                                    openShareTextIntent(title, subject, message);
                                } else {
                                    sendErrorWeb(actionName, "empty message");
                                }
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                case action.OPEN_MODULE:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendErrorWeb(actionName, "this action is not usable in fisdomSdk");
                        }
                    });
                    break;

                case action.SET_LIST_ITEM:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendErrorWeb(actionName, "this action is not usable in fisdomSdk");
                        }
                    });
                    break;

                // Only url and file_name come from the data, file_name defaulting to "File"; MIME
                // type and user agent keep whatever the download fields hold. An empty url is
                // reported and nothing is downloaded.
                case action.DOWNLOAD_ON_DEVICE:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mDownloadUrl = data.has("url") ? data.getString("url") : null;
                                mDownloadFileName = data.has("file_name") ? data.getString("file_name") : "File";
                                if (!TextUtils.isEmpty(mDownloadUrl)) {
                                    startDownloadFile();
                                } else {
                                    sendErrorWeb(actionName, "empty url");
                                }
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                // Deprecated action: the partner code is inserted inside single quotes in a
                // set_partner_code call.
                case action.GET_PARTNER_CODE:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String myJavaScript = "javascript:" + mWebInterfaceName + ".set_partner_code('" + FisdomSdk.getInstance().getPartnerCode() + "')";
                                webView.evaluateJavascript(myJavaScript, null);
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                // Saves the whole data object under PREF_BANK_PAYMENT before asking the host to
                // pay; when refreshWeb later receives a bundle with KEY_IS_FIRST_LAUNCH false,
                // setUrl builds the return URL from this saved JSON's redirect_url and data. A
                // null data object throws on toString and is reported.
                case action.MAKE_BANK_PAYMENT:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AppSavedData.setPreferenceString(AppSavedData.PREF_BANK_PAYMENT, data.toString());
                                mListener.onPaymentRequired(data);
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;

                // Deprecated combined action: shows or hides the bar, switches to the fixed user
                // agent when data.type is "mandate", and takes back control with a back URL built
                // from the dialog's "positive" action. The nested executeAction calls run at once,
                // since runOnUiThread executes immediately on the UI thread, so bar and user agent
                // change before back control is taken. Any outer failure is dropped silently.
                case action.THIRD_PARTY_REDIRECT:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                boolean showTopBar = data.has("show_toolbar") && data.getBoolean("show_toolbar");
                                if (showTopBar) {
                                    String icon = data.has("icon") ? data.getString("icon") : "back";
                                    String title = data.has("title") ? data.getString("title") : "";
                                    executeAction(action.SHOW_TOP_BAR, new JSONObject().put("icon", icon).put("title", title));
                                } else {
                                    executeAction(action.HIDE_TOP_BAR, new JSONObject());
                                }
                                JSONObject thirdPartyData = data.has("data") ? data.getJSONObject("data") : new JSONObject();
                                String thirdPartyDataType = thirdPartyData.has("type") ? thirdPartyData.getString("type") : null;
                                if (TextUtils.equals("mandate", thirdPartyDataType)) {
                                    String userAgent = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/65.0.3325.181 Safari/537.36";
                                    executeAction(action.SET_USER_AGENT, new JSONObject().put("user_agent", userAgent));
                                    mUserAgentSetForMandateThirdPartyRedirect = true;
                                }
                                // Makes loadBackUrl switch back control off after the back URL has
                                // been used once.
                                mBackControlWasSetFromLegacyCallback = true;
                                try {
                                    JSONObject dialog = data.has("dialog") ? data.getJSONObject("dialog") : new JSONObject();
                                    String backMessage = dialog.has("message") ? dialog.getString("message") : "";
                                    JSONArray actions = dialog.has("action") ? dialog.getJSONArray("action") : new JSONArray();
                                    String backUrl = null;
                                    // If several entries are named "positive", the last one wins.
                                    // Its redirect_url is percent-decoded before FUrl appends the
                                    // third-party data JSON as its data parameter.
                                    for (int i = 0; i < actions.length(); i++) {
                                        // Inside this loop the name action refers to the local
                                        // JSONObject and hides the nested action class; the
                                        // TAKE_BACK_CONTROL reference after the loop is outside
                                        // that scope.
                                        JSONObject action = actions.getJSONObject(i);
                                        if (action.has("action_name") && "positive".equalsIgnoreCase(action.getString("action_name"))) {
                                            backUrl = action.has("redirect_url") ? action.getString("redirect_url") : null;
                                            backUrl = FUrl.parse(Uri.decode(backUrl))
                                                    .appendQueryParam("data", thirdPartyData.toString()).toString();
                                        }
                                    }
                                    executeAction(action.TAKE_BACK_CONTROL, new JSONObject().put("url", backUrl).put("message", backMessage));
                                } catch (Exception e) {
                                    Log.e("LoginFragment", "Error in setting backurl", e);
                                    executeAction(action.TAKE_BACK_CONTROL, new JSONObject());
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    break;

                // Removes the host's inactivity handler and hands the timeout to the SDK singleton
                // with a fixed message.
                case action.SESSION_EXPIRED:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mListener.removeInactivityHandler();
                                FisdomSdk.getInstance().sessionTimedOut("Session expired ");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;
                // Stores the file name and opens the signature screen; the name "otm-sign" opens
                // it in canvas mode. The result returns under REQUEST_SIGN.
                case action.OPEN_CANVAS:
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String fileName = data.has("file_name") ? data.getString("file_name") : null;
                                if (!TextUtils.isEmpty(fileName)) {
                                    mFileName = fileName;
                                    openCanvasInApp(fileName);
                                } else {
                                    sendErrorWeb(actionName, "empty file_name");
                                }
                            } catch (JSONException e) {
                                sendErrorWeb(actionName, "data object is probably null/syntax error");
                            } catch (Exception e) {
                                sendErrorWeb(actionName, "unexpected exception");
                            }
                        }
                    });
                    break;
                // Unknown names are logged and reported back with "action not handled in native".
                default:
                    NetworkHandler.showLog("Action not defined : " + actionName);
                    sendErrorWeb(actionName, "action not handled in native");
                    break;
            }

        } catch (Exception e) {
            // Reached only for exceptions thrown while dispatching, outside the runnables; errors
            // inside them are handled there.
            sendErrorWeb(actionName, "unexpected exception");
        }
    }

    public void exit() {
        if (null != mListener) {
            mListener.exitFisdomSDK();
        }
    }


    /**
     * Returns false only when handling the back press failed.
     */
    public boolean goBack() {
        // Handles the host's back press by one of three routes: stored back parameters when back
        // control is on; native history or exit when a load error was seen or no interface name is
        // known; otherwise the page's back_pressed function decides.
        try {
            // if custom back handling from back params
            if (mBackControl) {
                executeBackFromWebParams();
            } else { // if app level back handling Default
                if (mWebErrorReceived || TextUtils.isEmpty(mWebInterfaceName)) {
                    return goNativeBack();
                }
                String method = "javascript:" + mWebInterfaceName + ".back_pressed()";
                webView.loadUrl(method);
                return true;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void hideAppBar(boolean value) {
        // Stores the inverse of value, so mAppBarShown is true while the bar is visible.
        mAppBarShown = !value;
        mListener.hideActionBar(value);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached for running actions on the UI thread; executeAction relies on it.
        this.activity = getActivity();
    }

    /**
     * Two switches. The first runs only on RESULT_OK and handles camera, gallery, video and
     * signature results; a cancel there leaves the upload parameters for the next action to
     * overwrite. The second runs for every result code, so the document pickers reset their
     * parameters and the WebView chooser callback is answered even on cancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    if (currentFilePath != null) {
                        // The photo is compressed first, and the upload starts only from
                        // compressSuccess.
                        AppConstants.compressFile(currentFilePath, mFileName, mFileName, new onCompressTaskCompleted() {
                            @Override
                            public void compressSuccess(File compressedfile) {
                                uploadFilePicked(compressedfile);
                            }

                            @Override
                            public void compressFailed() {

                            }
                        });
                    }
                    break;

                // Gallery images are copied from the content URI into a new JPG created from
                // mFileName, so the same compression step as camera photos can work on a file
                // path. Any failure is reported as a pick_picture error.
                case REQUEST_GALLERY:

                    InputStream inputStream = null;
                    try {
                        Uri uri = data.getData();
                        inputStream = getActivity().getContentResolver().openInputStream(uri);
                        File photo_file = null;
                        try {
                            photo_file = AppConstants.createFile(getActivity(), mFileName, ".JPG");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (photo_file != null) {
                            currentFilePath = photo_file.getAbsolutePath();
                            AppConstants.copyFile(inputStream, new FileOutputStream(photo_file));
                            if (currentFilePath != null) {
                                AppConstants.compressFile(currentFilePath, mFileName, mFileName, new onCompressTaskCompleted() {
                                    @Override
                                    public void compressSuccess(File compressedfile) {
                                        uploadFilePicked(compressedfile);
                                    }

                                    @Override
                                    public void compressFailed() {

                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        sendErrorWeb(action.PICK_PICTURE, "unexpected exception");
                    }
                    break;

                // The captured video is uploaded straight from currentFilePath; its .mp4 extension
                // gives the type "video/mp4".
                case REQUEST_VIDEO_CAPTURE:
                    if (currentFilePath != null) {
                        uploadFilePicked(new File(currentFilePath));
                    }
                    break;

                case REQUEST_VIDEO_GALLERY:
                    InputStream inputStream1 = null;
                    try {
                        Uri uri = data.getData();
                        ContentResolver cR = getActivity().getContentResolver();
                        // The ContentResolver supplies the MIME type, since a content URI need not
                        // carry a file extension.
                        String type = cR.getType(uri);


                        inputStream1 = getActivity().getContentResolver().openInputStream(uri);
                        // uploadFilePicked sends the keys doc_type and file_type, unlike
                        // sendBlob's file_name and mime_type.
                        uploadFilePicked(convertToBase64new(inputStream1), type);

                    } catch (Exception e) {

                    } finally {
                        try {
                            // If opening failed the stream is still null, and the exception from
                            // closing it is swallowed along with any close error.
                            inputStream1.close();
                        } catch (Exception e) {

                        }
                    }
                    break;

                case REQUEST_SIGN:

                    if (resultCode == Activity.RESULT_OK) {
                        // The signature screen returns the saved image path, which is then
                        // uploaded like a capture.
                        currentFilePath = data.getStringExtra("current_file_path");
                        if (currentFilePath != null) {
                            uploadFilePicked(new File(currentFilePath));
                        }
                    }
                    break;
            }
        }

        // handled regardless of the result code
        switch (requestCode) {
            // Code 8 is both the permission code and this activity code. A cancel resets the
            // upload parameters; otherwise the picked content is read through the ContentResolver,
            // encoded and sent with sendBlob, and a failure resets the parameters and shows a
            // message.
            case PERMISSION_REQUEST_FOR_DISPATCH_FILE:
                if (resultCode != Activity.RESULT_OK) {
                    resetUploadParams();
                    break;
                }
                InputStream inputStream = null;
                try {
                    Uri uri = data.getData();

                    ContentResolver cR = getActivity().getContentResolver();
                    String type = cR.getType(uri);

                    inputStream = getActivity().getContentResolver().openInputStream(uri);
                    String base64 = convertToBase64(inputStream);
                    sendBlob(type, base64);
                } catch (Exception e) {
                    resetUploadParams();
                    AppConstants.showMessage("Something went wrong!");
                } finally {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                    }
                }
                break;
            // Same handling as code 8, for the PDF picker.
            case PERMISSION_REQUEST_FOR_DISPATCH_PDF:
                if (resultCode != Activity.RESULT_OK) {
                    resetUploadParams();
                    break;
                }
                InputStream inputStream1 = null;
                try {
                    Uri uri = data.getData();
                    ContentResolver cR = getActivity().getContentResolver();
                    String type = cR.getType(uri);


                    inputStream1 = getActivity().getContentResolver().openInputStream(uri);
                    String base64 = convertToBase64(inputStream1);
                    sendBlob(type, base64);
                } catch (Exception e) {
                    resetUploadParams();
                    AppConstants.showMessage("Something went wrong!");
                } finally {
                    try {
                        inputStream1.close();
                    } catch (Exception e) {
                    }
                }
                break;
            // Answers the WebView chooser with the single picked URI, or null when nothing came
            // back or the pick was cancelled, then clears the callback so onShowFileChooser starts
            // fresh.
            case REQ_CHOOSE_FILE:
                Uri[] results = null;

                // Check that the response is a good one
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String dataString = data.getDataString();

                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    mFilePathCallback.onReceiveValue(results);
                } else {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = null;
                break;
        }

    }

    /**
     * The host must implement FragmentInteractionInterface; any other context fails at once with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionInterface) {
            mListener = (FragmentInteractionInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement FragmentInteractionInterface");
        }
    }


    /**
     * Order matters: settings register the bridge before anything loads, cookies and phase flags
     * are reset, the prepare-phase client is installed, the untouched user agent is captured,
     * setUrl computes the prepare URL because isPrepared is false, and only then is it loaded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.login_fragment, container, false);
        vOverlay = v.findViewById(R.id.vOverlay);
        webView = v.findViewById(R.id.webview);
        customViewContainer = v.findViewById(R.id.customViewContainer);
        manageWebSettings();
        setCookie();
        pendingBundle = getArguments();
        isPrepared = false;
        isWebPreloadedLoaded = false;
        setListenersForPrepare();
        originalUseragent = webView.getSettings().getUserAgentString();
        setUrl();
        setFirstTitle();
        webView.loadUrl(url);
        return v;
    }

    /**
     * Remote debugging, an app-wide WebView switch, is on only for debuggable builds. JavaScript
     * and DOM storage are enabled for the web app, form data is not saved, and the shared
     * interface object is exposed as window.Android, the name the script in
     * checkAvailableWebInterface calls.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void manageWebSettings() {
        WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSaveFormData(false);
        webView.addJavascriptInterface(FisdomJavascriptInterface.getInstance(), "Android");
    }

    /**
     * Undoes the registration made by setDataOnWeb; remove returns false when the prepare phase
     * never completed.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        FisdomJavascriptInterface jsInterface = FisdomJavascriptInterface.getInstance();
        boolean removed = jsInterface.listeners.remove(this);
        if (removed) {
            NetworkHandler.showLog("callbackNative: WebActionListener removed: " + LoginFragment.class.getSimpleName());
        } else {
            NetworkHandler.showLog("callbackNative: WebActionListener was not present: " + LoginFragment.class.getSimpleName());
        }
    }


    /**
     * Every code follows one rule: a grant resumes the interrupted action; a denial shows the
     * explanatory dialog and clears the matching first-time preference, but only while that
     * preference is still true. Example: the first storage denial for PICK_PICTURE shows the
     * dialog and sets the storage preference to false, so the next storage action skips the system
     * prompt and goes straight to handlePermissionRequest. Camera and storage use separate
     * preferences.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CAMERA:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    captureImage();
                } else {
                    if (AppSavedData.getPreference(AppSavedData.PREF_IS_CAMERA_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                        handlePermissionRequest(requestCode, false);
                        AppSavedData.setPreference(AppSavedData.PREF_IS_CAMERA_PERMISSION_REQUSTED_FIRST_TIME, false);
                    }
                }
                return;
            case REQUEST_GALLERY:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    pickFromGallery();
                } else {
                    if (AppSavedData.getPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                        handlePermissionRequest(requestCode, true);
                        AppSavedData.setPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, false);
                    }
                }
                return;
            case REQUEST_VIDEO_CAPTURE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    launchVideoCameraWithPermission();
                } else {
                    if (AppSavedData.getPreference(AppSavedData.PREF_IS_CAMERA_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                        handlePermissionRequest(requestCode, false);
                        AppSavedData.setPreference(AppSavedData.PREF_IS_CAMERA_PERMISSION_REQUSTED_FIRST_TIME, false);
                    }
                }
                return;
            case REQUEST_VIDEO_GALLERY:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    dispatchPickVideoIntent();
                } else {
                    if (AppSavedData.getPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                        handlePermissionRequest(REQUEST_VIDEO_GALLERY, true);
                        AppSavedData.setPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, false);
                    }
                }
                return;
            case REQUEST_CANVAS:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // The retry rebuilds the name from imageName and fileExtension as set by
                    // openCanvasWithPermission.
                    openCanvasWithPermission(imageName + fileExtension);
                } else {
                    if (AppSavedData.getPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                        handlePermissionRequest(requestCode, true);
                        AppSavedData.setPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, false);
                    }
                }
                return;

            case PERMISSION_REQUEST_FOR_DISPATCH_PDF:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    dispatchPickPdfIntent();
                } else {
                    if (AppSavedData.getPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                        handlePermissionRequest(PERMISSION_REQUEST_FOR_DISPATCH_PDF, true);
                        AppSavedData.setPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, false);
                    }
                }
                return;

            case PERMISSION_REQUEST_FOR_DISPATCH_FILE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    dispatchPickFileIntent();
                } else {
                    if (AppSavedData.getPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                        handlePermissionRequest(PERMISSION_REQUEST_FOR_DISPATCH_FILE, true);
                        AppSavedData.setPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, false);
                    }
                }
                return;
            case PERMISSION_CHOOSE_FILE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    dispatchChooseFileIntent();
                } else {
                    if (AppSavedData.getPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                        handlePermissionRequest(PERMISSION_CHOOSE_FILE, true);
                        AppSavedData.setPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, false);
                    }
                }

                return;
            // A grant resumes the download with the fields stored before the request.
            case PERMISSION_DOWNLOAD_FILE:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    downloadFileOnDevice();
                } else {
                    if (AppSavedData.getPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, true)) {
                        handlePermissionRequest(PERMISSION_DOWNLOAD_FILE, true);
                        AppSavedData.setPreference(AppSavedData.PREF_IS_STORAGE_PERMISSION_REQUSTED_FIRST_TIME, false);
                    }
                }
                return;


            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the recorded bar state, for example after returning from a camera or picker
        // activity.
        recoverTitleBar();
    }

    public void openCanvasInApp(String fileName) {
        openCanvasWithPermission(fileName);
    }

    /**
     * Records the name and sets fileExtension to ".png". The name "otm-sign", compared ignoring
     * case, opens the signature screen with electronic true; any other name opens it with false.
     */
    public void openCanvasWithPermission(String canvasid) {
        imageName = canvasid;
        fileExtension = ".png";
        if (canvasid.equalsIgnoreCase("otm-sign")) {
            launchSignModule(true);
        } else {
            launchSignModule(false);
        }
    }

    /**
     * Passing !mAppBarShown makes hideAppBar write the same value back, e.g. mAppBarShown true
     * gives hideAppBar(false), which keeps it true and shows the bar; title and icon are reapplied
     * from the recorded values.
     */
    public void recoverTitleBar() {
        hideAppBar(!mAppBarShown);
        setTitle(mShownTitle);
        setUpIcon(mShownUpIcon);
    }

    /**
     * Deprecated redirect: toggles the user agent, resets cookies, URL-decodes urlFirst and
     * appends "?data=" with the URL-encoded JSON of data.data. A missing "data" object or an
     * encoding failure leaves the page unchanged.
     */
    @Deprecated
    public void redirectWebView(String urlFirst, JSONObject data) {
        try {
            setUseragent();
            setCookie();
            String decodedUrl = URLDecoder.decode(urlFirst, "UTF-8");
            String encodedUrl = URLEncoder.encode(data.getJSONObject("data").toString(), "UTF-8");
            webView.loadUrl(decodedUrl + "?data=" + encodedUrl);
        } catch (JSONException | UnsupportedEncodingException e) {

        }
    }

    /**
     * Returns false, changing nothing, when the fragment is detached or being removed. Before the
     * prepare phase completes it retries setDataOnWeb with the new bundle; afterwards it
     * recomputes the URL from the bundle, e.g. a payment result with KEY_IS_FIRST_LAUNCH false,
     * and loads it.
     */
    public boolean refreshWeb(Bundle bundle) {
        if (isDetached() || isRemoving()) {
            return false;
        }

        pendingBundle = bundle;
        if (!isPrepared) {
            setDataOnWeb();
        } else {
            setUrl();
            webView.loadUrl(url);
        }
        return true;

    }

    /**
     * Deprecated route to the page's back_pressed through invokeJavaScriptMethod.
     */
    @Deprecated
    public void sendBackEventToWebApp() {
        String method = ".back_pressed()";
        methodToInvoke = method;
        invokeJavaScriptMethod(method);
    }

    /**
     * Reports an error to the page as a JavaScript object literal, e.g.
     * callbackWeb.post_error({"err_action_name":"open_url","err_message":"empty url"}). A null msg
     * drops the err_message key, since JSONObject.put removes a key given null. Any failure to run
     * it, such as no attached activity, is swallowed.
     */
    public void sendErrorWeb(@NonNull final String actionName, @Nullable final String msg) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("err_action_name", actionName);
                        jsonObject.put("err_message", msg);
                        String myJavaScript = "javascript:" + mWebInterfaceName + ".post_error(" + jsonObject.toString() + ")";
                        webView.evaluateJavascript(myJavaScript, null);
                    } catch (JSONException e) {

                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * The bar shows an empty title for null or empty input, but mShownTitle keeps the value as
     * given, so recoverTitleBar replays it.
     */
    public void setTitle(@Nullable String title) {
        if (!TextUtils.isEmpty(title)) {
            mListener.setActionBarTitle(title);
        } else {
            mListener.setActionBarTitle("");
        }
        mShownTitle = title;
    }

    /**
     * Only "close", ignoring case, gives the close icon; anything else, null included, gives the
     * back arrow.
     */
    public void setUpIcon(String icon) {
        if ("close".equalsIgnoreCase(icon)) {
            mListener.setUpIcon(R.drawable.ic_close_white_24dp);
        } else {
            mListener.setUpIcon(R.drawable.ic_arrow_back_white_24dp);
        }
        mShownUpIcon = icon;
    }

    /**
     * File-path variant: try-with-resources closes the file, and any exception, a missing file
     * included, yields an empty string.
     */
    private String convertToBase64new(String filePath) {
        try (InputStream inputStream = new FileInputStream(filePath)) {
            int b = 0;
            byte[] buffer = new byte[10240];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Base64OutputStream base64OutputStream =
                    new Base64OutputStream(bos, Base64.NO_WRAP);
            while ((b = inputStream.read(buffer)) != -1)
                base64OutputStream.write(buffer, 0, b);
            base64OutputStream.close();
            return bos.toString();
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Sends doc_type, file_type and blobBase64 as JSON inside a single-quoted string to
     * upload_blob through invokeJavaScriptMethod. A null type leaves file_type out. Unlike
     * sendBlob, it does not reset the upload parameters.
     */
    private void uploadFilePicked(String base64, String type) {
        JSONObject returnData = new JSONObject();
        try {
            returnData.put("doc_type", mFileName);
            returnData.put("file_type", type);
            returnData.put("blobBase64", base64);
        } catch (Exception e) {
        }
        String method = ".upload_blob('" + returnData.toString() + "')";
        methodToInvoke = method;
        invokeJavaScriptMethod(method);
    }

    /**
     * Callback passed to AppConstants.compressFile; the camera and gallery paths upload only from
     * compressSuccess.
     */
    public interface onCompressTaskCompleted {
        void compressSuccess(File imageFile);

        void compressFailed();
    }

    /**
     * Action names the page sends, matched exactly by the switch in executeAction; the trailing
     * comments show the data each expects. GET_BROKER has no case and is answered as not handled.
     */
    public static class action {
        public static final String EXIT_WEB = "exit_web";  // data: {}
        public static final String EXIT_MODULE = "exit_module";  // data: {}
        public static final String RELOAD = "reload";  // data: {}
        public static final String NATIVE_BACK = "native_back";  // data: {}
        public static final String SHOW_TOP_BAR = "show_top_bar";  // data: { icon: close/back, title: }
        public static final String HIDE_TOP_BAR = "hide_top_bar";  // data: {}
        public static final String OPEN_URL = "open_url";  // data: { url:  }
        public static final String OPEN_BROWSER = "open_browser";  // data: { url:  }
        /**
         * Besides url, the handler also reads message, show_back_top_bar, icon, title and
         * deferred_event.
         */
        public static final String TAKE_BACK_CONTROL = "take_back_button_control";  // data: { url: }
        public static final String RESET_BACK_CONTROL = "reset_back_button_control";  // data: { }
        public static final String RESTART_WEB = "restart_web";  // data: { }
        public static final String RESTART_MODULE = "restart_module";  // data: { }
        @Deprecated
        public static final String NATIVE_INTENT = "native_intent";  // data: { type: browser/native, message: }
        public static final String EVENT_CALLBACK = "event_callback";  // data: { ... }
        public static final String CLEAR_HISTORY = "clear_history";
        public static final String CLEAR_CACHE = "clear_cache";
        public static final String SET_USER_AGENT = "set_user_agent";  // data: { user_agent: }
        public static final String RESET_USER_AGENT = "reset_user_agent";
        public static final String SHOW_TOAST = "show_toast";  // data: { message: }
        public static final String SHOW_SNACK = "show_snack";  // data: { message: }
        public static final String SHOW_INFO_DIALOG = "show_info_dialog"; // data: { message: }
        public static final String GET_DATA = "get_data";
        public static final String TAKE_PICTURE = "take_picture";  // data: { camera: front/rear, file_name: }
        public static final String PICK_PICTURE = "pick_picture";  // data: { file_name: }
        public static final String TAKE_VIDEO = "take_video";  // data: { camera: front/rear, file_name: }
        public static final String PICK_VIDEO = "pick_video";  // data: { file_name: }
        public static final String GET_PDF = "get_pdf";  // data: { file_name: }
        public static final String GET_BLOB = "get_blob";  // data: { file_name: , mime_types: }
        public static final String ON_SUCCESS = "on_success";
        public static final String ON_FAILURE = "on_failure";
        public static final String ON_CANCEL = "on_cancelled";
        public static final String SET_WEB_INTERFACE = "set_web_interface";  // data: { interface_name: }
        public static final String SHARE_TEXT = "share_text";  // data: { title: optional, message: , subject: optional }
        public static final String OPEN_MODULE = "open_module";
        public static final String SET_LIST_ITEM = "set_list_item";
        /**
         * Expects url and an optional file_name, which defaults to "File".
         */
        public static final String DOWNLOAD_ON_DEVICE = "download_on_device";
        @Deprecated
        public static final String GET_PARTNER_CODE = "get_partner_code";
        /**
         * The stored data must hold redirect_url and a data object for setUrl to build the
         * payment-return URL.
         */
        public static final String MAKE_BANK_PAYMENT = "make_bank_payment";
        public static final String GET_BROKER = "get_broker";
        @Deprecated
        public static final String THIRD_PARTY_REDIRECT = "third_party_redirect";
        public static final String SESSION_EXPIRED = "session_expired";
        /**
         * Expects file_name; "otm-sign" selects canvas mode.
         */
        public static final String OPEN_CANVAS = "open_canvas";


    }

}
