/*
 * Request body carrying only the client's CurrentVersion, marked with @Expose for Gson, that can
 * also travel through an Android Parcel. Only CurrentVersion is written and read back, so nothing
 * inherited from Request crosses the parcel.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class ProgramConfigurationRequest  extends Request implements Parcelable {
    @Expose
    public String CurrentVersion;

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

    public static Creator<ProgramConfigurationRequest> getCREATOR() {
        return CREATOR;
    }

    /**
     * Builds a request in code for use with setCurrentVersion; CurrentVersion stays null until
     * set, and a null value is parcelled and read back as null.
     */
    public ProgramConfigurationRequest() {
    }

    public ProgramConfigurationRequest(Parcel in) {
        CurrentVersion = in.readString();
    }

    public String getCurrentVersion() {
        return CurrentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.CurrentVersion = currentVersion;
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
