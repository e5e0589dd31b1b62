/*
 * Request subclass holding the paging and date-range parameters for an accrual query: startDate
 * and endDate as longs, page and size as ints, and the customer id. The fields are marked @Expose
 * so Gson includes them. The object travels through a Parcel in the order startDate, endDate,
 * page, size, uniqueCustomerId.
 */
package com.pelrolia.cboi.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class EliteSdkAccrualRequest extends Request implements Parcelable {
    @Expose
    public long startDate;
    @Expose
    public long endDate;
    @Expose
    public int page;
    @Expose
    public int size;
    @Expose
    public String uniqueCustomerId;

    /**
     * The fields stay 0 or null until the setters fill them.
     */
    public EliteSdkAccrualRequest() {
    }

    /**
     * Must read the same types in the same order that writeToParcel writes them; reading an int
     * where a long was written would misalign every later field.
     */
    public EliteSdkAccrualRequest(Parcel in) {
        startDate = in.readLong();
        endDate = in.readLong();
        page = in.readInt();
        size = in.readInt();
        uniqueCustomerId = in.readString();
    }

    public static final Creator<EliteSdkAccrualRequest> CREATOR = new Creator<EliteSdkAccrualRequest>() {
        @Override
        public EliteSdkAccrualRequest createFromParcel(Parcel in) {
            return new EliteSdkAccrualRequest(in);
        }

        @Override
        public EliteSdkAccrualRequest[] newArray(int size) {
            return new EliteSdkAccrualRequest[size];
        }
    };

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeInt(page);
        dest.writeInt(size);
        dest.writeString(uniqueCustomerId);
    }
}
