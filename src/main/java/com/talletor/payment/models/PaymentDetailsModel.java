/*
 * Collects the details of one payment: module, request and order ids, a description, a mobile
 * number and email, a first and last name, a total amount and a processing fee. An instance can be
 * built empty and filled by setters, or rebuilt from a Parcel, and every field has a getter. The
 * Parcel constructor and writeToParcel share one fixed order, eight strings then two doubles, and
 * the two must change together.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentDetailsModel implements Parcelable {


    String moduleId;
    String requestId;
    String orderId;
    String description;
    String mobileNumber;
    String emailId;
    String firstName;
    String lastName;
    /**
     * The two amounts are separate doubles. Nothing here adds the fee into the total or checks
     * either value for sign, so callers decide how they combine.
     */
    double totalAmount;
    double processingFee;


    /**
     * Reads the eight strings, then totalAmount, then processingFee. Both amounts are doubles, so
     * swapping their order on one side would not fail; it would silently exchange the total and
     * the fee.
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

    /**
     * Leaves every string null and both amounts at 0.0 until the setters run. A parcel written
     * before any setter call carries those nulls and zeros.
     */
    public PaymentDetailsModel(){}

    public static final Creator<PaymentDetailsModel> CREATOR = new Creator<PaymentDetailsModel>() {
        @Override
        public PaymentDetailsModel createFromParcel(Parcel in) {
            return new PaymentDetailsModel(in);
        }

        @Override
        public PaymentDetailsModel[] newArray(int size) {
            return new PaymentDetailsModel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getProcessingFee() {
        return processingFee;
    }

    public String getRequestId() {
        return requestId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProcessingFee(double processingFee) {
        this.processingFee = processingFee;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
        // The order of the two doubles mirrors the constructor: total first, fee second.
        dest.writeDouble(totalAmount);
        dest.writeDouble(processingFee);
    }
}
