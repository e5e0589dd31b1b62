/*
 * Carries an order id, free-text comments and an integer rating for order feedback; it is
 * serialised by Gson and is parcelable.
 */
package com.pelrolia.cboi.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.pelrolia.cboi.networking.request.Request;

public class OrderFeedbackRequest extends Request implements Parcelable {
    @Expose
    public String OrderId;
    @Expose
    public String Comments;
    /**
     * Rating is a primitive int, so an unset rating is 0, not null, and Gson sends 0.
     */
    @Expose
    public int Rating;

    public OrderFeedbackRequest() {
    }

    /**
     * Reads two strings and then an int. The int must come last here because writeToParcel writes
     * it last, and reading it earlier would misread the string data.
     */
    public OrderFeedbackRequest(Parcel in) {
        this.OrderId = in.readString();
        this.Comments=in.readString();
        this.Rating=in.readInt();
    }

    public static final Creator<OrderFeedbackRequest> CREATOR = new Creator<OrderFeedbackRequest>() {
        @SuppressWarnings("unchecked")
        @Override
        public OrderFeedbackRequest createFromParcel(Parcel in) {
            return new OrderFeedbackRequest(in);
        }

        @Override
        public OrderFeedbackRequest[] newArray(int size) {
            return new OrderFeedbackRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrderId);
        dest.writeString(Comments);
        dest.writeInt(Rating);
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public void setRating(int rating) {
        Rating = rating;
    }
}
