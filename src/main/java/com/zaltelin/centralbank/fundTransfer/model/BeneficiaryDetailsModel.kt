/*
 * Holds one beneficiary record as nullable properties that Gson fills from the JSON keys named in
 * each @SerializedName, and lets the record pass between Android components as a Parcelable.
 * writeToParcel writes nineteen string properties in a fixed order, the Parcel constructor reads
 * them back in that same order, and CREATOR is what the platform calls to rebuild an instance. A
 * Parcel stores values by position, so both lists must be changed together whenever a property is
 * added, removed or moved.
 */
package com.zaltelin.centralbank.fundTransfer.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BeneficiaryDetailsModel : Parcelable {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("beneficiary_aadhar")
    var beneficiary_aadhar:String? = null


    @Expose
    @SerializedName("aadharNumber")
    var aadharNumber: String? = null

    /**
     * Kept as a String, so any numeric parsing is left to the caller, and null means the key was
     * absent or JSON null.
     */
    @Expose
    @SerializedName("beneficiary_limit")
    var beneficiary_limit: String? = null

    @Expose
    @SerializedName("benefName")
    var benefName: String? = null


    @Expose
    @SerializedName("beneficiary_bank_name")
    var beneficiary_bank_name: String? = null


    @Expose
    @SerializedName("beneficiaryAccType")
    var beneficiaryAccType: String? = null


    @Expose
    @SerializedName("beneficiaryMMID")
    var beneficiaryMMID: String? = null


    @Expose
    @SerializedName("beneficiaryNickName")
    var beneficiaryNickName: String? = null


    @Expose
    @SerializedName("beneficiary_address1")
    var beneficiary_address1: String? = null

    @Expose
    @SerializedName("beneficiaryRelationship")
    var beneficiaryRelationship: String? = null


    @Expose
    @SerializedName("beneficiaryIFSC")
    var beneficiaryIFSC: String? = null


    @Expose
    @SerializedName("beneficiaryEmail")
    var beneficiaryEmail: String? = null


    @Expose
    @SerializedName("beneficiaryAccount")
    var beneficiaryAccount: String? = null


    @Expose
    @SerializedName("benPIN")
    var benPIN: String? = null


    @Expose
    @SerializedName("beneficiary_status")
    var beneficiary_status: String? = null

    @Expose
    @SerializedName("beneficiaryMobileNo")
    var beneficiaryMobileNo: String? = null


    @Expose
    @SerializedName("beneficiary_branch_name")
    var beneficiary_branch_name: String? = null


    @Expose
    @SerializedName("beneficiary_account_no")
    var beneficiary_account_no: String? = null


    @Expose
    @SerializedName("beneficiaryActivatedOn")
    var beneficiaryActivatedOn: String? = null

    // id is not part of the parcel
    constructor(`in`: Parcel) {
        // Each read must match the position of its write in writeToParcel. readString works by
        // position, so swapping two lines would quietly move one field's value into another
        // instead of failing.
        beneficiary_aadhar = `in`.readString()
        aadharNumber = `in`.readString()
        beneficiary_limit = `in`.readString()
        benefName = `in`.readString()
        beneficiary_bank_name = `in`.readString()
        beneficiaryAccType = `in`.readString()
        beneficiaryMMID = `in`.readString()
        beneficiaryNickName = `in`.readString()
        beneficiary_address1 = `in`.readString()
        beneficiaryRelationship = `in`.readString()
        beneficiaryIFSC = `in`.readString()
        beneficiaryEmail = `in`.readString()
        beneficiaryAccount = `in`.readString()
        benPIN = `in`.readString()
        beneficiary_status = `in`.readString()
        beneficiaryMobileNo = `in`.readString()
        beneficiary_branch_name = `in`.readString()
        beneficiary_account_no = `in`.readString()
        beneficiaryActivatedOn = `in`.readString()
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors, since only strings are written.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so unset properties come
        // back as null after the round trip.
        dest.writeString(beneficiary_aadhar)
        dest.writeString(aadharNumber)
        dest.writeString(beneficiary_limit)
        dest.writeString(benefName)
        dest.writeString(beneficiary_bank_name)
        dest.writeString(beneficiaryAccType)
        dest.writeString(beneficiaryMMID)
        dest.writeString(beneficiaryNickName)
        dest.writeString(beneficiary_address1)
        dest.writeString(beneficiaryRelationship)
        dest.writeString(beneficiaryIFSC)
        dest.writeString(beneficiaryEmail)
        dest.writeString(beneficiaryAccount)
        dest.writeString(benPIN)
        dest.writeString(beneficiary_status)
        dest.writeString(beneficiaryMobileNo)
        dest.writeString(beneficiary_branch_name)
        dest.writeString(beneficiary_account_no)
        dest.writeString(beneficiaryActivatedOn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeneficiaryDetailsModel> =
            object : Parcelable.Creator<BeneficiaryDetailsModel> {
                override fun createFromParcel(`in`: Parcel): BeneficiaryDetailsModel {
                    return BeneficiaryDetailsModel(`in`)
                }

                override fun newArray(size: Int): Array<BeneficiaryDetailsModel?> {
                    // Gives the platform an array of nulls that it fills in when unparcelling a
                    // typed array.
                    return arrayOfNulls(size)
                }
            }
    }
}
