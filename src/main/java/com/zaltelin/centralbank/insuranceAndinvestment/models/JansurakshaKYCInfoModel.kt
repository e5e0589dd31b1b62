/*
 * Holds a person's details as nullable strings and passes them between Android components through
 * a Parcel. Callers set each property directly. The secondary constructor rebuilds an instance by
 * reading the same 37 strings in the exact order that writeToParcel writes them, and the CREATOR
 * companion lets the platform call that constructor when unmarshalling. The two sequences must
 * stay in step, because nothing in the Parcel marks which value belongs to which property.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty primary constructor leaves all 37 properties null, so a caller fills only the ones it
 * needs and the rest are sent as null.
 */
class JansurakshaKYCInfoModel() : Parcelable {
    var schemeType: String? = null
    var CIF: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var doB: String? = null
    var mobileNo: String? = null
    var fatherName: String? = null
    var addressDetails: String? = null
    var PinCode: String? = null
    var Idtype1: String? = null
    var Idtype2: String? = null
    var ID_number1: String? = null
    var ID_number2: String? = null
    var cKYC: String? = null
    var selectedAccNo: String? = null
    var isPhysicallyHandicap: String? = null
    var disabilityDetails: String? = null
    var statusOfAccount: String? = null

    /**
     * rrn and urn come between statusOfAccount and city in both the read and the write sequences,
     * so moving them here means moving them in both methods.
     */
    var rrn: String? = null
    var urn: String? = null

    var city: String? = null
    var district: String? = null
    var state: String? = null
    var ruralCategory: String? = null
    var bankCode: String? = null
    var email: String? = null
    var branchCode: String? = null
    var addressLine1: String? = null
    var addressLine2: String? = null
    var cityLGDCode: String? = null
    var districtLGDCode: String? = null
    var stateLGDCode: String? = null
    var branchIFSC: String? = null
    var ruralUrban: String? = null
    var occupation: String? = null


    /**
     * Reads strings by position: the nth readString matches the nth writeString below. Every value
     * is a String, so a mismatch raises no error. Swapping the rrn and urn reads, for example,
     * silently gives rrn the value written from urn.
     */
    constructor(parcel: Parcel) : this() {
        schemeType = parcel.readString()
        CIF = parcel.readString()
        firstName = parcel.readString()
        middleName = parcel.readString()
        lastName = parcel.readString()
        gender = parcel.readString()
        doB = parcel.readString()
        mobileNo = parcel.readString()
        fatherName = parcel.readString()
        addressDetails = parcel.readString()
        PinCode = parcel.readString()
        Idtype1 = parcel.readString()
        Idtype2 = parcel.readString()
        ID_number1 = parcel.readString()
        ID_number2 = parcel.readString()
        cKYC = parcel.readString()
        selectedAccNo = parcel.readString()
        isPhysicallyHandicap = parcel.readString()
        disabilityDetails = parcel.readString()
        statusOfAccount = parcel.readString()
        rrn = parcel.readString()
        urn = parcel.readString()
        city = parcel.readString()
        district = parcel.readString()
        state = parcel.readString()
        ruralCategory = parcel.readString()
        bankCode = parcel.readString()
        email = parcel.readString()
        branchCode = parcel.readString()
        addressLine1 = parcel.readString()
        addressLine2 = parcel.readString()
        cityLGDCode = parcel.readString()
        districtLGDCode = parcel.readString()
        stateLGDCode = parcel.readString()
        branchIFSC = parcel.readString()
        ruralUrban = parcel.readString()
        occupation = parcel.readString()
    }


    /**
     * Writes every property, null or not, so exactly 37 slots are always written. Parcel records a
     * null string so that readString returns null rather than an empty string. The flags argument
     * is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(schemeType)
        parcel.writeString(CIF)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(doB)
        parcel.writeString(mobileNo)
        parcel.writeString(fatherName)
        parcel.writeString(addressDetails)
        parcel.writeString(PinCode)
        parcel.writeString(Idtype1)
        parcel.writeString(Idtype2)
        parcel.writeString(ID_number1)
        parcel.writeString(ID_number2)
        parcel.writeString(cKYC)
        parcel.writeString(selectedAccNo)
        parcel.writeString(isPhysicallyHandicap)
        parcel.writeString(disabilityDetails)
        parcel.writeString(statusOfAccount)
        parcel.writeString(rrn)
        parcel.writeString(urn)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(state)
        parcel.writeString(ruralCategory)
        parcel.writeString(bankCode)
        parcel.writeString(email)
        parcel.writeString(branchCode)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(cityLGDCode)
        parcel.writeString(districtLGDCode)
        parcel.writeString(stateLGDCode)
        parcel.writeString(branchIFSC)
        parcel.writeString(ruralUrban)
        parcel.writeString(occupation)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which matches the fact that
     * only strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<JansurakshaKYCInfoModel> {
        override fun createFromParcel(parcel: Parcel): JansurakshaKYCInfoModel {
            return JansurakshaKYCInfoModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null; no objects are created
         * here.
         */
        override fun newArray(size: Int): Array<JansurakshaKYCInfoModel?> {
            return arrayOfNulls(size)
        }
    }


}
