/*
 * Holds one points-accrual history entry. Gson fills it from the JSON keys named in the
 * @SerializedName annotations, and it can be passed on as a Parcelable. accrualDate is a boxed
 * Long so that a missing value stays null, and the parcel format keeps that null with a marker
 * byte.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointAccrualHistoryDto implements Parcelable {
    public static final Creator<PointAccrualHistoryDto> CREATOR = new Creator<PointAccrualHistoryDto>() {
        @Override
        public PointAccrualHistoryDto createFromParcel(Parcel in) {
            return new PointAccrualHistoryDto(in);
        }

        @Override
        public PointAccrualHistoryDto[] newArray(int size) {
            return new PointAccrualHistoryDto[size];
        }
    };
    @Expose
    @SerializedName("lrTransactionId")
    public String lrTransactionId;
    @Expose
    @SerializedName("accrualDate")
    public Long accrualDate;
    @Expose
    @SerializedName("transactiondetails")
    public String transactiondetails;
    @Expose
    @SerializedName("provisional")
    public boolean provisional;
    @Expose
    @SerializedName("channel")
    public String channel;
    @Expose
    @SerializedName("denomination")
    public String denomination;
    /**
     * Reads in writeToParcel's order, which differs from declaration order: provisional comes
     * last, after denomination. Any new field must go into the same slot on both sides.
     */
    public PointAccrualHistoryDto(Parcel in) {
        lrTransactionId = in.readString();
        // Marker byte 0 means accrualDate was null and no long follows. Marker 1 means a long
        // follows and is read back unchanged, so a date of 0 survives as 0, not as null.
        if (in.readByte() == 0) {
            accrualDate = null;
        } else {
            accrualDate = in.readLong();
        }
        transactiondetails = in.readString();
        channel = in.readString();
        denomination = in.readString();
        provisional = in.readByte() != 0;
    }

    public static Creator<PointAccrualHistoryDto> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lrTransactionId);
        if (accrualDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(accrualDate);
        }
        dest.writeString(transactiondetails);
        dest.writeString(channel);
        dest.writeString(denomination);
        // The boolean is stored as one byte, 1 for true and 0 for false, which matches the != 0
        // test on read.
        dest.writeByte((byte) (provisional ? 1 : 0));
    }

    public String getLrTransactionId() {
        return lrTransactionId;
    }

    public Long getAccrualDate() {
        return accrualDate;
    }

    public String getTransactiondetails() {
        return transactiondetails;
    }

    public boolean isProvisional() {
        return provisional;
    }
    public String getChannel() {
        return channel;
    }

    public String getDenomination() {
        return denomination;
    }
}
