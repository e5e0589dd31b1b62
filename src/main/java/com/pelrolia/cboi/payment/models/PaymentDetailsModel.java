/*
 * Bundles what a payment step needs in one parcelable object: module, request and order ids, a
 * description, the payer's mobile, email and names, and two amounts. Callers fill it through
 * setters, pass it across components in a Parcel, and read it back through getters. Unlike the
 * request models, it carries no Gson @Expose annotations and does not extend Request.
 */
package com.pelrolia.cboi.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentDetailsModel implements Parcelable {
    public String moduleId;
    public String requestId;
    public String orderId;
    public String description;
    public String mobileNumber;
    public String emailId;
    public String firstName;
    public String lastName;
    /**
     * Both amounts are primitive doubles and default to 0.0 when no setter is called.
     */
    public double totalAmount;
    public double processingFee;

    public PaymentDetailsModel() {
    }

    /**
     * Reads eight strings and then two doubles, in exactly the order writeToParcel writes them. To
     * add a field, insert its read and its write at the same position in both methods. Otherwise
     * each later value shifts; for example, totalAmount would be read from bytes that held a
     * string.
     */
    public PaymentDetailsModel(Parcel in) {
        moduleId = in.readString();
        requestId = in.readString();
        orderId = in.readString();
        description = in.readString();
        mobileNumber = in.readString();
        emailId = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        totalAmount = in.readDouble();
        processingFee = in.readDouble();
    }

    public static final Creator<PaymentDetailsModel> CREATOR = new Creator<PaymentDetailsModel>() {
        @SuppressWarnings("unchecked")
        @Override
        public PaymentDetailsModel createFromParcel(Parcel in) {
            return new PaymentDetailsModel(in);
        }

        @Override
        public PaymentDetailsModel[] newArray(int size) {
            return new PaymentDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go first and the doubles last; writeString stores null as a marker, so an unset id
     * or name arrives as null rather than as an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleId);
        dest.writeString(requestId);
        dest.writeString(orderId);
        dest.writeString(description);
        dest.writeString(mobileNumber);
        dest.writeString(emailId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeDouble(totalAmount);
        dest.writeDouble(processingFee);

    }


    /**
     * The getters and setters are plain field accessors, and the fields are also public, so either
     * route reads or changes the same state.
     */
    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getProcessingFee() {
        return processingFee;
    }

    public void setProcessingFee(double processingFee) {
        this.processingFee = processingFee;
    }


}
