/*
 * Holds old, new and confirmation passwords plus a customer id for a change-password call; Gson
 * sees the exposed fields, and a Parcel carries all four.
 */
package com.pelrolia.cboi.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class ChangePasswordRequest extends Request implements Parcelable {
    @Expose
    public String OldPassword;
    @Expose
    public String NewPassword;
    @Expose
    public String ConfirmPassword;
    /**
     * uniqueCustomerId is the only lower-camel field, so under Gson's default field naming its key
     * differs in case style from the password keys.
     */
    @Expose
    public String uniqueCustomerId;

    public ChangePasswordRequest()
    {
    }



    /**
     * The read order is OldPassword, NewPassword, ConfirmPassword, uniqueCustomerId, matching
     * writeToParcel; a null that was written is read back as null.
     */
    public ChangePasswordRequest(Parcel in) {
        OldPassword = in.readString();
        NewPassword = in.readString();
        ConfirmPassword = in.readString();
        uniqueCustomerId = in.readString();
    }

    public static final Creator<ChangePasswordRequest> CREATOR = new Creator<ChangePasswordRequest>() {
        @Override
        public ChangePasswordRequest createFromParcel(Parcel in) {
            return new ChangePasswordRequest(in);
        }

        @Override
        public ChangePasswordRequest[] newArray(int size) {
            return new ChangePasswordRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so unset fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OldPassword);
        dest.writeString(NewPassword);
        dest.writeString(ConfirmPassword);
        dest.writeString(uniqueCustomerId);
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setOldPassword(String oldPassword) {
        this.OldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.NewPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.ConfirmPassword = confirmPassword;
    }
}
