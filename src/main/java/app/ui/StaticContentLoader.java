/*
 * Builds a static-content request for the given short name, URL name and type, and sends it
 * through ApiClient's shared instance. The result goes to an ApiListCallback that wraps this
 * loader. The caller's callback is stored on the loader before the request starts.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.talletor.common.model.StaticContentRequestModel;

import java.util.HashMap;

public final class StaticContentLoader {

    public ListCallback2 callback;
    public static String cacheKey;

    public final void loadStaticContent(final Context activityContext, final String shortName,final String urlName, String type, boolean refresh, final ListCallback2 callback){
        this.callback = callback;
        StaticContentRequestModel requestModel = new StaticContentRequestModel();
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        requestModel.setmActivityContext((AppCompatActivity) activityContext);
        requestModel.setBaseUrl(AppConfig.staticContentBaseUrl);
        requestModel.setUrl("");

        requestModel.setUrlName(urlName);
        requestModel.setLang("en");
        requestModel.setType(type);
        requestModel.setProgramId(AppConfig.programId);
        requestModel.setShortName(shortName);
        requestModel.setStatus("1");
        requestModel.setSourceType("android_sdk");
        // The short name and source type are sent both as request fields and as headers.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("shortName", shortName);
        headers.put("sourcetype", "android_sdk");
        requestModel.setHeaders(headers);
        requestModel.setResponseType(new StaticContentToken());
        // refresh is passed to ApiClient unchanged.
        ApiClient.getInstance().request(requestModel, new ApiListCallback(this), refresh);

    }

}
