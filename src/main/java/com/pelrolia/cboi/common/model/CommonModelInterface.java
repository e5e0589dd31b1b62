/*
 * Keeps one lazily created shared instance through which logout and session events reach a single
 * registered SDKCommonInterface. setSdkCommonInterface replaces any earlier callback. The two
 * forwarding methods do nothing when none is registered. Parceling writes and reads nothing, so
 * the callback never travels in a parcel.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonModelInterface implements Parcelable {
    public static CommonModelInterface commonModelInterfaceInstance = null;

    public static CommonModelInterface getInstance() {
        // The first call creates the instance; later calls return that same object unless the
        // public field is reassigned.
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

    public CommonModelInterface() {

    }

    public SDKCommonInterface mSdkCommonInterface;

    public void setSdkCommonInterface(SDKCommonInterface sdkCommonInterface) {
        mSdkCommonInterface = sdkCommonInterface;
    }

    public void setUserLogoutCallback() {
        if (mSdkCommonInterface != null)
            mSdkCommonInterface.userLogout();

    }

    public void sessionCallback(boolean bool) {
        // The flag is passed to SessionCallBack unchanged.
        if (mSdkCommonInterface != null)
            mSdkCommonInterface.SessionCallBack(bool);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }


    public interface SDKCommonInterface {
        void userLogout();

        void SessionCallBack(boolean bool);
    }

}
