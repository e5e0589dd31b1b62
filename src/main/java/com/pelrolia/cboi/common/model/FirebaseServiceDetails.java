/*
 * Carries three strings, a project id, application id and API key, across Parcel boundaries. There
 * are no setters, so values come from direct field assignment or the Parcel constructor.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FirebaseServiceDetails implements Parcelable {

    public String projectId;
    public String applicationId;
    public String apiKey;

    /**
     * Reads in the order writeToParcel writes: projectId, applicationId, apiKey. Swapping the
     * order on either side swaps values between fields.
     */
    public FirebaseServiceDetails(Parcel in) {
        projectId = in.readString();
        applicationId = in.readString();
        apiKey = in.readString();
    }

    public static final Creator<FirebaseServiceDetails> CREATOR = new Creator<FirebaseServiceDetails>() {
        @Override
        public FirebaseServiceDetails createFromParcel(Parcel in) {
            return new FirebaseServiceDetails(in);
        }

        @Override
        public FirebaseServiceDetails[] newArray(int size) {
            return new FirebaseServiceDetails[size];
        }
    };

    public String getProjectId() {
        return projectId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApiKey() {
        return apiKey;
    }

    /**
     * Zero declares no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectId);
        dest.writeString(applicationId);
        dest.writeString(apiKey);
    }
}
