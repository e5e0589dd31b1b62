/*
 * A mutable holder for one account's details, which can be sent between Android components as a
 * Parcelable. Every field is nullable and starts as null, so callers can fill in only the fields
 * they have. writeToParcel flattens the fields in one fixed order, and the Parcel constructor
 * reads them back in exactly that order. Android uses the CREATOR companion to rebuild an instance
 * or an array from a Parcel.
 */
package com.zaltelin.centralbank.vas.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty primary constructor lets code build an instance and assign fields one by one, and the
 * Parcel constructor delegates to it before it reads anything.
 */
class AccountDetailsModel() : Parcelable {
    var accNum: String? = null
    var accStatus: String? = null
    var accFrezCode: String?= null
    var accTypeCode: String? = null
    var accType: String? = null
    var accSubType: String? = null
    var balance: String? = null //Balance
    var customerName: String? = null
    var mbeba: String? = null
    var aeba: String? = null
    var aadhaar: String? = null
    var mmid: String? = null
    var ledgerBalance: String? = null
    var prodDescription: String? = null
    /**
     * The numeric fields are boxed nullable types, so they go through writeValue and readValue,
     * which can carry null; readInt or readDouble could not.
     */
    var accountNo: Int? = null
    var accountName: String? = null
    var branchCode: String? = null
    var currencyCode: String? = null
    var ifsc: String? = null
    var micrCode: Int? = null
    var availableBal: Double? = null
    var unclearedBal: Double? = null
    var currentBal: Double? = null
    var amountDeposited: Double? = null
    var period: String? = null
    var termDeposit: String? = null
    var termOfAccount: String? = null
    var interestRate: String? = null
    var interestAccount: Double? = null
    var maturityDate: String? = null
    var depositDate: String? = null
    var installmentAmount: Double? = null
    var totalNoOfInstallmentPaid: String? = null
    var noOfInstallmentPaid: Int? = null
    var disbursementAmount: Double? = null
    var limitAmount: Double? = null
    var form15: String? = null
    var noOfOverDueInstallment: Int? = null
    var accountOpeningDate: String? = null
    var holdAmount: Double? = null
    var customerId: Int? = null
    var holdingType: String? = null
    var modeOfOperation: String? = null
    var branch: String? = null
    var nomination: String? = null
    var isFavourite: String? = null
    var nickName: String? = null
    var noOfLeafs: String? = null
    var accTypeFlag: String? = null
    var sequenceNo: String? = null
    var txnDate: String? = null
    var txnAmount: String? = null
    var txnType: String? = null
    var narration: String? = null
    var postTxnBalance: String? = null

    /**
     * This reads fields by position, not by name, so the order here must match writeToParcel line
     * for line. If one field is moved, added or dropped on only one side, every later field gets
     * the wrong bytes or the wrong type. When adding a field, put it at the same position in both
     * methods.
     */
    constructor(parcel: Parcel) : this() {
        // readString gives back null when writeString was given null, so a missing value stays
        // missing after the round trip.
        accNum = parcel.readString()
        accStatus = parcel.readString()
        accFrezCode = parcel.readString()
        accTypeCode = parcel.readString()
        accType = parcel.readString()
        accSubType = parcel.readString()
        balance = parcel.readString()
        customerName = parcel.readString()
        mbeba = parcel.readString()
        aeba = parcel.readString()
        aadhaar = parcel.readString()
        mmid = parcel.readString()
        ledgerBalance = parcel.readString()
        prodDescription = parcel.readString()
        // readValue returns Any?, and the safe cast turns a stored null into null rather than
        // throwing. For example, a null accountNo comes back as null, and 1234 comes back as 1234.
        // The class loader only matters for custom types, because boxed Integer and Double are
        // found from the type tag alone.
        accountNo = parcel.readValue(Int::class.java.classLoader) as? Int
        accountName = parcel.readString()
        branchCode = parcel.readString()
        currencyCode = parcel.readString()
        ifsc = parcel.readString()
        micrCode = parcel.readValue(Int::class.java.classLoader) as? Int
        // The same pattern applies to Double. For example, availableBal 1250.5 is written as a
        // tagged double and read back as the Double 1250.5.
        availableBal = parcel.readValue(Double::class.java.classLoader) as? Double
        unclearedBal = parcel.readValue(Double::class.java.classLoader) as? Double
        currentBal = parcel.readValue(Double::class.java.classLoader) as? Double
        amountDeposited = parcel.readValue(Double::class.java.classLoader) as? Double
        period = parcel.readString()
        termDeposit = parcel.readString()
        termOfAccount = parcel.readString()
        interestRate = parcel.readString()
        interestAccount = parcel.readValue(Double::class.java.classLoader) as? Double
        maturityDate = parcel.readString()
        depositDate = parcel.readString()
        installmentAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        totalNoOfInstallmentPaid = parcel.readString()
        noOfInstallmentPaid = parcel.readValue(Int::class.java.classLoader) as? Int
        disbursementAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        limitAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        form15 = parcel.readString()
        noOfOverDueInstallment = parcel.readValue(Int::class.java.classLoader) as? Int
        accountOpeningDate = parcel.readString()
        holdAmount = parcel.readValue(Double::class.java.classLoader) as? Double
        customerId = parcel.readValue(Int::class.java.classLoader) as? Int
        holdingType = parcel.readString()
        modeOfOperation = parcel.readString()
        branch = parcel.readString()
        nomination = parcel.readString()
        isFavourite = parcel.readString()
        nickName = parcel.readString()
        noOfLeafs = parcel.readString()
        accTypeFlag = parcel.readString()
        sequenceNo = parcel.readString()
        txnDate = parcel.readString()
        txnAmount = parcel.readString()
        txnType = parcel.readString()
        narration = parcel.readString()
        postTxnBalance = parcel.readString()
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, since every field is a
     * String, Int or Double.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is not used, because no field needs special handling for return values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accNum)
        parcel.writeString(accStatus)
        parcel.writeString(accFrezCode)
        parcel.writeString(accTypeCode)
        parcel.writeString(accType)
        parcel.writeString(accSubType)
        parcel.writeString(balance)
        parcel.writeString(customerName)
        parcel.writeString(mbeba)
        parcel.writeString(aeba)
        parcel.writeString(aadhaar)
        parcel.writeString(mmid)
        parcel.writeString(ledgerBalance)
        parcel.writeString(prodDescription)
        // writeValue writes a type tag before the value, and a null tag when the field is null.
        // This keeps the reading side's readValue in step with it.
        parcel.writeValue(accountNo)
        parcel.writeString(accountName)
        parcel.writeString(branchCode)
        parcel.writeString(currencyCode)
        parcel.writeString(ifsc)
        parcel.writeValue(micrCode)
        parcel.writeValue(availableBal)
        parcel.writeValue(unclearedBal)
        parcel.writeValue(currentBal)
        parcel.writeValue(amountDeposited)
        parcel.writeString(period)
        parcel.writeString(termDeposit)
        parcel.writeString(termOfAccount)
        parcel.writeString(interestRate)
        parcel.writeValue(interestAccount)
        parcel.writeString(maturityDate)
        parcel.writeString(depositDate)
        parcel.writeValue(installmentAmount)
        parcel.writeString(totalNoOfInstallmentPaid)
        parcel.writeValue(noOfInstallmentPaid)
        parcel.writeValue(disbursementAmount)
        parcel.writeValue(limitAmount)
        parcel.writeString(form15)
        parcel.writeValue(noOfOverDueInstallment)
        parcel.writeString(accountOpeningDate)
        parcel.writeValue(holdAmount)
        parcel.writeValue(customerId)
        parcel.writeString(holdingType)
        parcel.writeString(modeOfOperation)
        parcel.writeString(branch)
        parcel.writeString(nomination)
        parcel.writeString(isFavourite)
        parcel.writeString(nickName)
        parcel.writeString(noOfLeafs)
        parcel.writeString(accTypeFlag)
        parcel.writeString(sequenceNo)
        parcel.writeString(txnDate)
        parcel.writeString(txnAmount)
        parcel.writeString(txnType)
        parcel.writeString(narration)
        parcel.writeString(postTxnBalance)
    }

    /**
     * Naming the companion CREATOR gives the class a static CREATOR field, which is the field
     * Android looks up to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<AccountDetailsModel> {
        override fun createFromParcel(parcel: Parcel): AccountDetailsModel {
            // This delegates to the Parcel constructor, so the read order is defined in that one
            // place.
            return AccountDetailsModel(parcel)
        }

        /**
         * This returns an array of the requested length with every slot null, for the framework to
         * fill in.
         */
        override fun newArray(size: Int): Array<AccountDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
