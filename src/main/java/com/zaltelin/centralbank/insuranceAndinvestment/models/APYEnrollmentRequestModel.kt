/*
 * Carries the twenty-two nullable string fields of an enrollment request and makes it Parcelable
 * so it can be handed across Android components. The fields cover account, contribution, nominee,
 * spouse, guardian and contact details. writeToParcel emits them in one fixed sequence, and the
 * Parcel constructor reads them back in that same sequence, which is not the declaration order.
 * CREATOR rebuilds single instances and arrays for the framework.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.models

import android.os.Parcel
import android.os.Parcelable

class APYEnrollmentRequestModel() : Parcelable {
    /**
     * Every field, flags and amounts included, is kept as a nullable String; nothing here parses
     * or validates it.
     */
    var accountno: String? = null
    var contrbtnPeriodLabel: String? = null
    var contribution_period_amt: String? = null
    var subscription_flag: String? = null
    var emailId: String? = null
    var mobileNo: String? = null
    var customerDob: String? = null
    var nomineeDOB: String? = null
    var guardianName: String? = null
    var married_flag: String? = null
    var spouse_name: String? = null
    var nominee_name: String? = null
    var relationship_with_subscriber: String? = null
    var contrbtnPeriod: String? = null
    var pensionAmount: String? = null
    var pensionAmountlabl: String? = null
    var minorFlag: String? = null
    var available_balance: String? = null
    var beneficiary_soc: String? = null
    var income_tax_payer: String? = null
    var contribution_debit_day: String? = null
    var customername: String? = null


    /**
     * CREATOR calls this constructor. It starts from the empty primary constructor, so any field
     * left unread here stays null, and then fills all twenty-two fields by position.
     */
    constructor(parcel: Parcel) : this() {
        accountno = parcel.readString()
        customername = parcel.readString()
        pensionAmount = parcel.readString()
        pensionAmountlabl = parcel.readString()
        contrbtnPeriod = parcel.readString()
        contrbtnPeriodLabel = parcel.readString()
        available_balance = parcel.readString()
        this.contribution_period_amt = parcel.readString()
        emailId = parcel.readString()
        married_flag = parcel.readString()
        spouse_name = parcel.readString()
        nominee_name = parcel.readString()
        relationship_with_subscriber = parcel.readString()
        mobileNo = parcel.readString()
        minorFlag = parcel.readString()
        nomineeDOB = parcel.readString()
        beneficiary_soc = parcel.readString()
        income_tax_payer = parcel.readString()
        contribution_debit_day = parcel.readString()
        subscription_flag = parcel.readString()
        guardianName = parcel.readString()
        customerDob = parcel.readString()
    }

    /**
     * Field order is the wire format: a new field must go at the same position here and in the
     * Parcel constructor. If one extra write before guardianName had no matching read,
     * guardianName would get that value and customerDob would get guardianName's. Null fields
     * round-trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountno)
        parcel.writeString(customername)
        parcel.writeString(pensionAmount)
        parcel.writeString(pensionAmountlabl)
        parcel.writeString(contrbtnPeriod)
        parcel.writeString(contrbtnPeriodLabel)
        parcel.writeString(available_balance)
        parcel.writeString(this.contribution_period_amt)
        parcel.writeString(emailId)
        parcel.writeString(married_flag)
        parcel.writeString(spouse_name)
        parcel.writeString(nominee_name)
        parcel.writeString(relationship_with_subscriber)
        parcel.writeString(mobileNo)
        parcel.writeString(minorFlag)
        parcel.writeString(nomineeDOB)
        parcel.writeString(beneficiary_soc)
        parcel.writeString(income_tax_payer)
        parcel.writeString(contribution_debit_day)
        parcel.writeString(subscription_flag)
        parcel.writeString(guardianName)
        parcel.writeString(customerDob)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<APYEnrollmentRequestModel> {
        override fun createFromParcel(parcel: Parcel): APYEnrollmentRequestModel {
            return APYEnrollmentRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<APYEnrollmentRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}
