/*
 * Holds SDK settings as one lazily created shared instance: getInstance builds it on the first
 * call under a class lock, and SDKClass.initSDK fills its token, URL, client id, region and
 * version. writeToParcel writes no fields, and its creator returns a fresh default instance, so a
 * parcel round trip does not carry these values.
 */
package com.zaltelin.centralbankupi.SDKComponent;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

public class SdkConfig implements Parcelable {
    public boolean hasExtraField = false;
    public String  extraField = "";

    /**
     * Empties extraField but leaves hasExtraField unchanged.
     */
    public void clearExtraField ()
    {
        extraField = "";
    }
    public String accessToken ;

    public SdkConfig()
    {}

    public SdkConfig(int i)
    {}

    public static SdkConfig instance;
    public static synchronized SdkConfig getInstance() {
        Context context = AppContextHolder.appContext ;
        if (instance == null)
            instance = new SdkConfig(0);
        return instance;
    }

    public String clientId ;
    public String baseUrl ;


    public String region ;
    public String appVersion ;

    /** Set when the host app logs the user in (loginToken then keys the session id). */
    public boolean sdkLogin = false;
    public String loginToken = "";
    public String mbToken = "";
    public boolean hideSplash = false;
    public String mobileNo = "";
    public String sessionId = "";
    public String customerId = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
    public static final Creator<SdkConfig> CREATOR = new PlainParcelCreator();
}
