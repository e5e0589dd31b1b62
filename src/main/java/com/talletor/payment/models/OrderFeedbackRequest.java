/*
 * Carries feedback on an order: an order id, free-text comments and an integer rating, filled
 * through setters and sent as an ApiRequest subclass. The Gson @Expose marks and the Parcel
 * write/read pair cover the same three fields, always in the order order id, comments, rating.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.ui.ApiRequest;

public class OrderFeedbackRequest extends ApiRequest implements Parcelable {

    public OrderFeedbackRequest(Parcel in) {
        OrderId = in.readString();
        Comments = in.readString();
        Rating = in.readInt();
    }

    /**
     * Leaves both strings null and the rating 0 until the setters run.
     */
    public OrderFeedbackRequest(){}

    public static final Creator<OrderFeedbackRequest> CREATOR = new Creator<OrderFeedbackRequest>() {
        @Override
        public OrderFeedbackRequest createFromParcel(Parcel in) {
            return new OrderFeedbackRequest(in);
        }

        @Override
        public OrderFeedbackRequest[] newArray(int size) {
            return new OrderFeedbackRequest[size];
        }
    };

    @Expose String OrderId;
    @Expose String Comments;
    @Expose int Rating;

    public void setComments(String comments) {
        Comments = comments;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setRating(int rating) {
        Rating = rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only these three fields and nothing from the superclass. A rebuilt copy therefore
     * holds only what the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrderId);
        dest.writeString(Comments);
        dest.writeInt(Rating);
    }
}
