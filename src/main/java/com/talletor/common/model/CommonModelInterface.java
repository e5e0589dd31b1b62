/*
 * Links a host app to this SDK: the host registers a callback object through initializeSdk, starts
 * the SDK home screen with launchSDK, and the SDK later reports session, home navigation, MPin and
 * logout events back through that object. The instance is created lazily and shared, and each
 * forwarding method does nothing until a non-null callback has been registered.
 */
package com.talletor.common.model;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.talletor.common.SDKCommonFields;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.payment.activity.PaymentActivity;

public class CommonModelInterface implements Parcelable {

    /**
     * Assigned only in initializeSdk; every forwarding method checks it for null first.
     */
    private SDKCommonInterface mSdkCommonInterface;
    private static CommonModelInterface commonModelInterfaceInstance;

    public CommonModelInterface() {

    }

    /**
     * Returns the same instance on every call after the first.
     */
    public static CommonModelInterface getInstance() {
        if (commonModelInterfaceInstance == null) {
            commonModelInterfaceInstance = new CommonModelInterface();
        }
        return commonModelInterfaceInstance;
    }

    public CommonModelInterface(Parcel in) {

    }

    public static final Creator<CommonModelInterface> CREATOR = new Creator<CommonModelInterface>() {
        @Override
        public CommonModelInterface createFromParcel(Parcel in) {
            return new CommonModelInterface(in);
        }

        @Override
        public CommonModelInterface[] newArray(int size) {
            return new CommonModelInterface[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    // Method to initialize SDK interface by mobile app
    public void initializeSdk(SDKCommonInterface mSdkCommonInterface) {
        this.mSdkCommonInterface = mSdkCommonInterface;
    }

    // Method to launch SDK by mobile app
    public void launchSDK(Context context, String ssoToken, int requestId) {
        // The requestId value travels under the SESSION_TIME_INTERVAL extra key; starting an
        // activity this way needs an Activity context, or Android requires a new-task flag.
        context.startActivity(new Intent(context, EliteHomeActivity.class)
                .putExtra(SDKCommonFields.SSO_TOKEN, ssoToken)
                .putExtra(SDKCommonFields.SESSION_TIME_INTERVAL, requestId));
    }

    // Method to pass session details from elite sdk to mobile app
    public void sessionCallback(boolean isBackgroundSession) {
        if (mSdkCommonInterface != null) mSdkCommonInterface.SessionCallBack(isBackgroundSession);
    }

    // Method to Back to Home screen of mobile app from elite sdk
    public void setBackToHomeCallback() {
        if (mSdkCommonInterface != null) mSdkCommonInterface.backToHome();
    }

    // Method to MPin Authentication from elite sdk
    public void setMPinAuthenticationCallback(String data1, String data2) {
        if (mSdkCommonInterface != null) mSdkCommonInterface.MPinAuthentication(data1, data2);
    }

    public void setMPinResult(Context context, boolean mPinStatus, String referenceId) {
        // Hands the MPin outcome and the reference id to PaymentActivity as extras; this path does
        // not use the registered callback.
        context.startActivity(new Intent(context, PaymentActivity.class)
                .putExtra(SDKCommonFields.ELITE_REQUEST_ID_DETAILS, referenceId)
                .putExtra(SDKCommonFields.ELITE_PAYMENT_PROCEED_STATUS, mPinStatus));
    }

    public void setUserLogoutCallback() {
        if (mSdkCommonInterface != null) mSdkCommonInterface.userLogout();
    }

    /**
     * Host apps must implement SessionCallBack and userLogout; backToHome and MPinAuthentication
     * default to doing nothing, so implementing them is optional.
     */
    public interface SDKCommonInterface {
        void SessionCallBack(boolean isBackgroundSession);

        default void backToHome() {
        }

        default void MPinAuthentication(String data1, String data2) {
        }

        void userLogout();
    }
}
