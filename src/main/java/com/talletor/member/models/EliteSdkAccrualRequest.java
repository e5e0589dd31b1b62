/*
 * Request holding a start and an end timestamp as longs, a page index, a page size and a customer
 * identifier. It is filled through setters and declares no getters. writeToParcel writes two
 * longs, two ints and one string, and the parcel constructor reads them back in that same order.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class EliteSdkAccrualRequest extends ApiRequest implements Parcelable {

    public EliteSdkAccrualRequest() {
    }

    /**
     * startDate and endDate are primitive longs and page and size are primitive ints, so values
     * never set are 0, and Gson sends them as 0 instead of leaving them out.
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

    @Override
    public int describeContents() {
        return 0;
    }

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

    /**
     * The order of types matters as well as the order of fields. A readInt where writeLong was
     * used would split one long across two ints and shift uniqueCustomerId onto the wrong bytes.
     */
    public EliteSdkAccrualRequest(Parcel parcel) {
        startDate = parcel.readLong();
        endDate = parcel.readLong();
        page = parcel.readInt();
        size = parcel.readInt();
        uniqueCustomerId = parcel.readString();
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(startDate);
        parcel.writeLong(endDate);
        parcel.writeInt(page);
        parcel.writeInt(size);
        parcel.writeString(uniqueCustomerId);
    }

   public static final Parcelable.Creator<EliteSdkAccrualRequest> CREATOR = new Parcelable.Creator<EliteSdkAccrualRequest>(){
       @Override
       public EliteSdkAccrualRequest createFromParcel(Parcel parcel) {
           return new EliteSdkAccrualRequest(parcel);
       }

       @Override
       public EliteSdkAccrualRequest[] newArray(int size) {
           return new EliteSdkAccrualRequest[size];
       }
   };
}
