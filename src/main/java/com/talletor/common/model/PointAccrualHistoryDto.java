/*
 * Describes one point accrual entry that Gson maps from JSON through the SerializedName keys, and
 * that passes between components as a Parcel. The nullable accrual date needs a presence byte in
 * the Parcel, so the reader and the writer both branch on it, and every other field moves in the
 * same fixed order in both.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointAccrualHistoryDto implements Parcelable {

    /**
     * Transaction Id
     */
    @Expose
    @SerializedName("lrTransactionId")
    private String lrTransactionId;

    /**
     * Transaction Date
     */
    @Expose
    @SerializedName("accrualDate")
    private Long accrualDate;

    /**
     * TransactionDetails contains the Transaction Description
     */
    @Expose
    @SerializedName("transactiondetails")
    private String transactiondetails;

    /**
     * Channel Of Transaction
     */
    @Expose
    @SerializedName("channel")
    private String channel;

    /**
     * Transaction Value
     */
    @Expose
    @SerializedName("denomination")
    private String denomination;

    /**
     * If amount is provisional
     */
    @Expose
    @SerializedName("provisional")
    private boolean provisional;

    public PointAccrualHistoryDto(Parcel in) {
        lrTransactionId = in.readString();
        // A zero byte means no date was written, so no long follows; for example, a null date
        // writes only byte 0, while 42 writes byte 1 and then the long 42.
        if (in.readByte() == 0) {
            accrualDate = null;
        } else {
            accrualDate = in.readLong();
        }
        transactiondetails = in.readString();
        channel = in.readString();
        denomination = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0.
        provisional = in.readByte() != 0;
    }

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

    /**
     * Returns the same shared CREATOR instance as the static field.
     */
    public static Creator<PointAccrualHistoryDto> getCREATOR() {
        return CREATOR;
    }

    /**
     * May return null when the source had no accrual date.
     */
    public Long getAccrualDate() {
        return accrualDate;
    }

    public String getChannel() {
        return channel;
    }

    public String getDenomination() {
        return denomination;
    }

    public String getLrTransactionId() {
        return lrTransactionId;
    }

    public String getTransactiondetails() {
        return transactiondetails;
    }

    public boolean isProvisional() {
        return provisional;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lrTransactionId);
        // A Long can be null but writeLong cannot take null, so a marker byte records whether a
        // value follows.
        if (accrualDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(accrualDate);
        }
        dest.writeString(transactiondetails);
        dest.writeString(channel);
        dest.writeString(denomination);
        dest.writeByte((byte) (provisional ? 1 : 0));
    }
}
