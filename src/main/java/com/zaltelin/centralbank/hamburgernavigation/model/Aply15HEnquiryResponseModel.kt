/*
 * Carries thirteen nullable strings of customer and certificate details, such as PAN,
 * assessmentYear and estimatedIncome, across an Android Parcel. writeToParcel writes the fields in
 * declaration order, the Parcel constructor reads them in the same order, and CREATOR calls that
 * constructor to rebuild the object. No value is validated or converted, so dates, income and
 * pincode stay as raw text.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class Aply15HEnquiryResponseModel() : Parcelable {
    var email_id:String?=null
    var MobileNo:String?=null
    var pincode:String?=null
    var city:String?=null
    var cust_address:String?=null
    var dateOfBirth:String?=null
    var customerName:String?=null
    var customerId:String?=null
    var PAN:String?=null
    var previousYear:String?=null
    var estimatedIncome:String?=null
    var certificateType:String?=null
    var assessmentYear:String?=null

    /**
     * Each readString takes the next value by position, so this list and writeToParcel must stay
     * in identical order. A new field has to be added at the same place in both.
     */
    constructor(parcel: Parcel) : this() {
        email_id = parcel.readString()
        MobileNo = parcel.readString()
        pincode = parcel.readString()
        city = parcel.readString()
        cust_address = parcel.readString()
        dateOfBirth = parcel.readString()
        customerName = parcel.readString()
        customerId = parcel.readString()
        PAN = parcel.readString()
        previousYear = parcel.readString()
        estimatedIncome = parcel.readString()
        certificateType = parcel.readString()
        assessmentYear = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email_id)
        parcel.writeString(MobileNo)
        parcel.writeString(pincode)
        parcel.writeString(city)
        parcel.writeString(cust_address)
        parcel.writeString(dateOfBirth)
        parcel.writeString(customerName)
        parcel.writeString(customerId)
        parcel.writeString(PAN)
        parcel.writeString(previousYear)
        parcel.writeString(estimatedIncome)
        parcel.writeString(certificateType)
        parcel.writeString(assessmentYear)
    }

    /**
     * Zero marks the contents as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Aply15HEnquiryResponseModel> {
        override fun createFromParcel(parcel: Parcel): Aply15HEnquiryResponseModel {
            return Aply15HEnquiryResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<Aply15HEnquiryResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
