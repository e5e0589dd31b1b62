/*
 * Carries the parameters of a paged request, a start and end value, page number and size, a
 * customer id and three filter strings, marked with Gson's Expose annotation for JSON and also
 * Parcelable. Callers fill it through setters, since there are no getters, and the Parcel
 * constructor reads fields in the order writeToParcel writes them.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class EliteSdkAccrualBalanceRequest extends ApiRequest implements Parcelable {

    /**
     * Expose only takes effect when the Gson instance is built to exclude fields that lack it.
     */
    @Expose
    long startDate;

    @Expose
    long endDate;

    @Expose
    int page;

    @Expose
    int size;

    @Expose
    String uniqueCustomerId;


    @Expose
    String kind;

    @Expose
    String excludePointStatus;

    @Expose
    String callBackStatus;

    /**
     * Leaves numbers at 0 and strings at null until the setters fill them.
     */
    public EliteSdkAccrualBalanceRequest() {

    }

    /**
     * Two longs, two ints, then four strings, the same order writeToParcel uses; changing one side
     * alone misreads every later field.
     */
    public EliteSdkAccrualBalanceRequest(Parcel in) {
        startDate = in.readLong();
        endDate = in.readLong();
        page = in.readInt();
        size = in.readInt();
        uniqueCustomerId = in.readString();
        kind = in.readString();
        excludePointStatus = in.readString();
        callBackStatus = in.readString();
    }

    public static final Creator<EliteSdkAccrualBalanceRequest> CREATOR = new Creator<EliteSdkAccrualBalanceRequest>() {
        @Override
        public EliteSdkAccrualBalanceRequest createFromParcel(Parcel in) {
            return new EliteSdkAccrualBalanceRequest(in);
        }

        @Override
        public EliteSdkAccrualBalanceRequest[] newArray(int size) {
            return new EliteSdkAccrualBalanceRequest[size];
        }
    };

    public void setCallBackStatus(String callBackStatus) {
        this.callBackStatus = callBackStatus;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setExcludePointStatus(String excludePointStatus) {
        this.excludePointStatus = excludePointStatus;
    }

    public void setKind(String kind) {
        this.kind = kind;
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
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeInt(page);
        dest.writeInt(size);
        dest.writeString(uniqueCustomerId);
        dest.writeString(kind);
        dest.writeString(excludePointStatus);
        dest.writeString(callBackStatus);
    }
}
