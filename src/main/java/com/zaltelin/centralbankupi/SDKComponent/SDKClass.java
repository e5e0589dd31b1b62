/*
 * Entry point a host app calls to start the UPI flow. initSDK, reached directly or through the
 * constructor, copies the access token, optional extra field, base URL, client id, region and app
 * version into the shared SdkConfig. It then stores the context in AppContextHolder and starts
 * SSA. An empty token stops all of this and shows a toast instead. isActive is a static flag,
 * initially true, with static accessors.
 */
package com.zaltelin.centralbankupi.SDKComponent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.SSA;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.session.AppSession;

@Keep
public class SDKClass extends Activity {

    public static AppSession intentDataHolder;


    @Keep
    public static boolean isActive = true;

    @Keep
    public SDKClass(Context cont, String entityName,
                    String extraField,
                    String accessToken,
                    String password,
                    String region,
                    String appVersion,
                    String appFlavour,
                    String baseUrl,
                    String appName,
                    String osFlavour,
                    String osVersion,
                    boolean overrideCallback,
                    boolean hasSplash) {


        initSDK(cont, entityName, extraField, accessToken, password, region, appVersion, appFlavour, baseUrl, appName, osFlavour, osVersion, overrideCallback, hasSplash);

    }
    @Keep
    public static void initSDK(Context cont,
                               String entityName,
                               String extraField,
                               String accessToken,
                               String password,
                               String region,
                               String appVersion,
                               String appFlavour,
                               String baseUrl,
                               String appName,
                               String osFlavour,
                               String osVersion,
                               boolean overrideCallback,
                               boolean hasSplash) {

        // accessToken must be non-null, and so must extraField when the token is non-empty, since
        // equalsIgnoreCase is called on each; comparing to "" ignoring case is just an emptiness
        // test.
        if(!accessToken.equalsIgnoreCase(""))
        {
            // An empty extraField resets both hasExtraField and extraField, so values from an
            // earlier call on the shared config do not persist.
            if(!extraField.equalsIgnoreCase(""))
            {
                SdkConfig.getInstance().hasExtraField = true;
                SdkConfig.getInstance().extraField = extraField;
            }else {
                SdkConfig.getInstance().hasExtraField = false;
                SdkConfig.getInstance().extraField = "";
            }
            SdkConfig.getInstance().accessToken  =accessToken;
            SdkConfig.getInstance().baseUrl= baseUrl;
            // clientId receives appFlavour, not appName.
            SdkConfig.getInstance().clientId= appFlavour;
            SdkConfig.getInstance().region = region;
            SdkConfig.getInstance().appVersion = appVersion;
            AppContextHolder.appContext = cont;
            Intent intent = new Intent(cont, SSA.class);
            // Needed because cont may be an application context rather than an Activity, and such
            // a context cannot start an activity without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            cont.startActivity(intent);
        }else {
            AppUtils.showToast(cont,"Unable to fetch UPI Access Token. Please try again after some time. ");
        }

    }


    @Keep
    public static boolean isIsActive() {
        return isActive;
    }
    @Keep
    public static void setIsActive(boolean isActive) {
        SDKClass.isActive = isActive;
    }



}
