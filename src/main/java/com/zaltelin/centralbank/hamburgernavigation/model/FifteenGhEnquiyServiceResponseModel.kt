/*
 * Holds the customer and tax details of an enquiry response as nullable text: email, mobile
 * number, address, city, pincode, date of birth, name, customer id, PAN, previous year, estimated
 * income, certificate type and assessment year. It implements Parcelable so that one response can
 * be handed between Android components as a single object.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class FifteenGhEnquiyServiceResponseModel() : Parcelable {
    var email_id: String? = null
    var MobileNo: String? = null
    var pincode: String? = null
    var city: String? = null
    var cust_address: String? = null
    var dateOfBirth: String? = null
    var customerName: String? = null
    var customerId: String? = null
    var PAN: String? = null
    var previousYear: String? = null
    var estimatedIncome: String? = null
    var certificateType: String? = null
    var assessmentYear: String? = null

    /**
     * Reads the thirteen strings in the exact order writeToParcel wrote them. The parcel carries
     * no names or tags, so a change to the order on one side silently swaps values between fields.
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

    /**
     * A null field is written as a null string and reads back as null, so unset values survive the
     * round trip unchanged.
     */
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
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FifteenGhEnquiyServiceResponseModel> {
        override fun createFromParcel(parcel: Parcel): FifteenGhEnquiyServiceResponseModel {
            return FifteenGhEnquiyServiceResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<FifteenGhEnquiyServiceResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
