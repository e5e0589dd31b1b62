/*
 * Request body with three strings marked for Gson: the current product id, a new product id and
 * the current cart id. Besides extending the API request base, it implements Parcelable. Its write
 * and read paths must list the three fields in the same order.
 */
package com.talletor.rpgoals.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class RemoveGoalRequest extends ApiRequest implements Parcelable {


    public static final Creator<RemoveGoalRequest> CREATOR = new Creator<RemoveGoalRequest>() {
        @Override
        public RemoveGoalRequest createFromParcel(Parcel in) {
            return new RemoveGoalRequest(in);
        }

        @Override
        public RemoveGoalRequest[] newArray(int size) {
            return new RemoveGoalRequest[size];
        }
    };

    /**
     * Leaves all three ids null until they are set; a null id is written and read back as null.
     */
    public RemoveGoalRequest() {
    }

    @Expose
    String CurrentProductId;

    @Expose
    String NewProductId;

    @Expose
    String CurrentCartId;

    /**
     * The order must match writeToParcel: CurrentProductId, NewProductId, CurrentCartId. All three
     * are strings, so swapping two reads raises no error and silently puts values in the wrong
     * fields.
     */
    public RemoveGoalRequest(Parcel in) {
        CurrentProductId = in.readString();
        NewProductId = in.readString();
        CurrentCartId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurrentCartId() {
        return CurrentCartId;
    }

    public String getCurrentProductId() {
        return CurrentProductId;
    }

    public String getNewProductId() {
        return NewProductId;
    }

    public void setCurrentCartId(String currentCartId) {
        CurrentCartId = currentCartId;
    }

    public void setCurrentProductId(String currentProductId) {
        CurrentProductId = currentProductId;
    }

    public void setNewProductId(String newProductId) {
        NewProductId = newProductId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(CurrentProductId);
        dest.writeString(NewProductId);
        dest.writeString(CurrentCartId);
    }
}
