/*
 * Request body carrying a single current version string, serialised by Gson and also parceled so
 * it can be passed between Android components.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class ProgramConfigurationRequest extends ApiRequest implements Parcelable {

    @Expose
    String CurrentVersion;

    public ProgramConfigurationRequest(Parcel in) {
        CurrentVersion = in.readString();
    }

    public static final Creator<ProgramConfigurationRequest> CREATOR = new Creator<ProgramConfigurationRequest>() {
        @Override
        public ProgramConfigurationRequest createFromParcel(Parcel in) {
            return new ProgramConfigurationRequest(in);
        }

        @Override
        public ProgramConfigurationRequest[] newArray(int size) {
            return new ProgramConfigurationRequest[size];
        }
    };

    public ProgramConfigurationRequest(){}

    public String getCurrentVersion() {
        return CurrentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        CurrentVersion = currentVersion;
    }

    public static Creator<ProgramConfigurationRequest> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CurrentVersion);
    }
}
