/*
 * Holds one beneficiary record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Gson matches each property to the key in its @SerializedName. The
 * parcel constructor and writeToParcel copy 32 of the string properties in one fixed order.
 * Properties outside that list are not written to the parcel: id, every Any? property, beneBankId,
 * beneMmid, beneMobile, color and validationTime. A copy rebuilt from a parcel therefore holds
 * their defaults. toString reports only the nickname.
 */
package com.zaltelin.centralbank.fundTransfer.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Beneficiary() : Parcelable {


    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("entityId")
    var entityId: String? = null

    @Expose
    @SerializedName("aadharNumber")
    var aadharNumber: String? = null

    @Expose
    @SerializedName("mobileNo")
    var mobileNo: String? = null

    @Expose
    @SerializedName("transactionType")
    var transactionType: String? = null

    @Expose
    @SerializedName("beneIfsc")
    var beneIfsc: String? = null

    @Expose
    @SerializedName("beneAccNo")
    var beneAccNo: String? = null

    @Expose
    @SerializedName("beneAccountType")
    var beneAccountType: String? = null

    @Expose
    @SerializedName("beneName")
    var beneName: String? = null

    @Expose
    @SerializedName("beneNickName")
    var beneNickName: String? = null

    @Expose
    @SerializedName("isFavourite")
    var isFavourite: String? = null

    /**
     * The JSON key is beneficiaryStatus while the property is named isActive, so renaming the
     * property keeps the mapping, but editing the annotation string changes which JSON key fills
     * it.
     */
    @Expose
    @SerializedName("beneficiaryStatus")
    var isActive: String? = null

    @Expose
    @SerializedName("isValidated")
    var isValidated: String? = null

    @Expose
    @SerializedName("accountType")
    var accountType: String? = null

    @Expose
    @SerializedName("payeeId")
    var payeeId: String? = null

    @Expose
    @SerializedName("partyId")
    var partyId: String? = null

    @Expose
    @SerializedName("groupId")
    var groupId: String? = null

    @Expose
    @SerializedName("userCategory")
    var userCategory: String? = null

    @Expose
    @SerializedName("beneBankId")
    var beneBankId: String? = null

    @Expose
    @SerializedName("beneMmid")
    var beneMmid: String? = null

    /**
     * Declared as Any? so Gson accepts any JSON value for this key; with no concrete type, a JSON
     * number arrives as a Double and a JSON object as a map rather than a String.
     */
    @Expose
    @SerializedName("beneAadhaarNo")
    var beneAadhaarNo: Any? = null

    @Expose
    @SerializedName("beneMobileNo")
    var beneMobile: String? = null

    @Expose
    @SerializedName("beneCreditCardNo")
    var beneCreditCardNo: Any? = null

    @Expose
    @SerializedName("beneDebitCardNo")
    var beneDebitCardNo: Any? = null

    @Expose
    @SerializedName("beneIinNo")
    var beneIinNo: Any? = null

    @Expose
    @SerializedName("beneBranchId")
    var beneBranchId: Any? = null

    @Expose
    @SerializedName("currencyCode")
    var currencyCode: Any? = null

    @Expose
    @SerializedName("schemeCode")
    var schemeCode: Any? = null

    @Expose
    @SerializedName("beneVpa")
    var beneVpa: Any? = null

    @Expose
    @SerializedName("beneficiaryIFSC")
    var beneficiaryIFSC: String? = null

    @Expose
    @SerializedName("beneficiaryFlag")
    var beneficiaryFlag: String? = null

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
    @SerializedName("beneficiary_nick_name")
    var beneficiary_nick_name: String? = null

    @Expose
    @SerializedName("beneficiary_account_no")
    var beneficiary_account_no: String? = null

    @Expose
    @SerializedName("beneficiary_status")
    var beneficiary_status: String? = null

    @Expose
    @SerializedName("beneficiaryAddress")
    var beneficiaryAddress: String? = null

    @Expose
    @SerializedName("beneficiaryMobileNo")
    var beneficiaryMobileNo: String? = null

    @Expose
    @SerializedName("beneficiary_branch_name")
    var beneficiary_branch_name: String? = null

    @Expose
    @SerializedName("setName")
    var setName: String? = null

    @Expose
    @SerializedName("beneficiaryActivatedOn")
    var beneficiaryActivatedOn: String? = null

    @Expose
    @SerializedName("benLimit")
    var benLimit: String? = null

  var color: Int=0

    /**
     * Stays at 0 when the JSON has no validationTime key, and is also 0 after a parcel round trip
     * because it is not written.
     */
    @Expose
    @SerializedName("validationTime")
    var validationTime: Long = 0

    /**
     * Calls the empty constructor first so every property starts at its default, then reads
     * strings in exactly the order writeToParcel writes them. Adding, removing or reordering a
     * line on one side only shifts every later value into the wrong property: skipping the
     * mobileNo read would put the mobileNo string into transactionType, and so on down the list.
     */
    constructor(parcel: Parcel) : this() {
        entityId = parcel.readString()
        aadharNumber = parcel.readString()
        mobileNo = parcel.readString()
        transactionType = parcel.readString()
        beneIfsc = parcel.readString()
        beneAccNo = parcel.readString()
        beneAccountType = parcel.readString()
        beneName = parcel.readString()
        beneNickName = parcel.readString()
        isFavourite = parcel.readString()
        isActive = parcel.readString()
        isValidated = parcel.readString()
        accountType = parcel.readString()
        payeeId = parcel.readString()
        partyId = parcel.readString()
        groupId = parcel.readString()
        userCategory = parcel.readString()
        beneficiaryIFSC = parcel.readString()
        beneficiaryFlag = parcel.readString()
        benefName = parcel.readString()
        beneficiary_bank_name = parcel.readString()
        beneficiaryAccType = parcel.readString()
        beneficiaryMMID = parcel.readString()
        beneficiary_nick_name = parcel.readString()
        beneficiary_account_no = parcel.readString()
        beneficiary_status = parcel.readString()
        beneficiaryAddress = parcel.readString()
        beneficiaryMobileNo = parcel.readString()
        beneficiary_branch_name = parcel.readString()
        setName = parcel.readString()
        beneficiaryActivatedOn = parcel.readString()
        benLimit = parcel.readString()
    }

    /**
     * Parcel.writeString accepts null and readString gives it back as null, so unset properties
     * survive the round trip as null; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entityId)
        parcel.writeString(aadharNumber)
        parcel.writeString(mobileNo)
        parcel.writeString(transactionType)
        parcel.writeString(beneIfsc)
        parcel.writeString(beneAccNo)
        parcel.writeString(beneAccountType)
        parcel.writeString(beneName)
        parcel.writeString(beneNickName)
        parcel.writeString(isFavourite)
        parcel.writeString(isActive)
        parcel.writeString(isValidated)
        parcel.writeString(accountType)
        parcel.writeString(payeeId)
        parcel.writeString(partyId)
        parcel.writeString(groupId)
        parcel.writeString(userCategory)
        parcel.writeString(beneficiaryIFSC)
        parcel.writeString(beneficiaryFlag)
        parcel.writeString(benefName)
        parcel.writeString(beneficiary_bank_name)
        parcel.writeString(beneficiaryAccType)
        parcel.writeString(beneficiaryMMID)
        parcel.writeString(beneficiary_nick_name)
        parcel.writeString(beneficiary_account_no)
        parcel.writeString(beneficiary_status)
        parcel.writeString(beneficiaryAddress)
        parcel.writeString(beneficiaryMobileNo)
        parcel.writeString(beneficiary_branch_name)
        parcel.writeString(setName)
        parcel.writeString(beneficiaryActivatedOn)
        parcel.writeString(benLimit)
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses Kotlin's nullable toString, so a missing nickname yields the text "null" instead of
     * throwing; any list or spinner that shows this object with toString displays just the
     * nickname.
     */
    override fun toString(): String {
        return beneficiary_nick_name.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Beneficiary> = object : Parcelable.Creator<Beneficiary> {
            override fun createFromParcel(parcel: Parcel): Beneficiary {
                return Beneficiary(parcel)
            }

            // Returns an array of the requested size with every slot null, for the parcel
            // machinery to fill.
            override fun newArray(size: Int): Array<Beneficiary?> {
                return arrayOfNulls(size)
            }
        }
    }

}
