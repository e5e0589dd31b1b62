/*
 * Carries an account's details, term deposit, advance, holding and transaction fields as nullable
 * strings so they can be passed between Android components through a Parcel. writeToParcel
 * flattens the properties in one fixed sequence, and the private constructor's init block reads
 * them back in that same sequence when CREATOR.createFromParcel rebuilds the object. The two lists
 * share no names or tags, so their order is the only link between a written value and the property
 * it lands in.
 */
package com.zaltelin.centralbank.account.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The only constructor is private, so code outside the class gets instances solely through
 * CREATOR.createFromParcel; there is no public way to build an empty one.
 */
class AccountDetails// this is used to regenerate your object. All Parcelables must have a CREATOR that implements these two methods
    private constructor(`in`: Parcel) : Parcelable {
    // Every property starts as null and is then overwritten by the init block. Property
    // initialisers and init blocks run in declaration order, so a property declared below init
    // would have its parcel value replaced by its own null initialiser.
    var accNum: String?=null
    var accStatus: String?=null
    var accFrezCode: String?=null
    var accTypeCode: String?=null
    var accType: String?=null
    var accSubType: String?=null
    var balance: String?=null
    var customerName: String?=null
    var mbeba: String?=null
    var aeba: String?=null
    var aadhaar: String?=null
    var mmid: String?=null
    var ledgerBalance: String?=null
    var prodDescription: String?=null
    var accountNo: String? = null
    var accountName: String? = null
    var branchCode: String? = null
    var currencyCode: String? = null
    var ifsc : String? = null
    var micrCode: String? = null
    var availableBal: String? = null

    var unclearedBal : String? = null
    var currentBal: String? = null

    //Term Deposit Detail
    var amountDeposited : String? = null
    var period : String? = null
    var termDeposit : String? = null
    var termOfAccount : String? = null
    var interestRate : String? = null
    var interestAccount : String? = null
    var maturityDate: String? = null
    var depositDate: String?=null;

    //Advances
    var installmentAmount : String?= null
    var totalNoOfInstallmentPaid  : String?= null
    var noOfInstallmentPaid : String? = null
    var disbursementAmount : String? = null
    var limitAmount : String?= null
    var form15 : String? = null
    var noOfOverDueInstallment : String? = null

    //Remaining Details
    var accountOpeningDate : String? = null
    var holdAmount : String? = null
    var customerId : String? = null
    var holdingType : String? = null
    var modeOfOperation: String? = null
    var branch : String? = null
    var nomination : String? = null
    var isFavourite : String? = null
    var nickName : String? = null
    var noOfLeafs : String? = null
    var accTypeFlag: String? = null

    var sequenceNo : String? = null
    var txnDate : String? = null
    var txnAmount  : String? = null
    var txnType : String? = null
    var narration : String? = null
    var postTxnBalance : String? = null

    // Zero means the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Writes all 55 properties as strings, and this order must mirror the init block exactly,
    // because the parcel keeps only positions. For example, swapping the ifsc and micrCode writes
    // would put the IFSC value into micrCode on the receiving side. A null property is written as
    // null and read back as null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accNum)
        dest.writeString(accStatus)
        dest.writeString(accFrezCode)
        dest.writeString(accTypeCode)
        dest.writeString(accType)
        dest.writeString(accSubType)
        dest.writeString(balance)
        dest.writeString(customerName)
        dest.writeString(mbeba)
        dest.writeString(aeba)
        dest.writeString(aadhaar)
        dest.writeString(mmid)
        dest.writeString(ledgerBalance)
        dest.writeString(prodDescription)
        dest.writeString(accountNo)
        dest.writeString(accountName)
        dest.writeString(branchCode)
        dest.writeString(currencyCode)
        dest.writeString(ifsc)
        dest.writeString(micrCode)
        dest.writeString(availableBal)
        dest.writeString(unclearedBal)
        dest.writeString(currentBal)
        dest.writeString(amountDeposited)
        dest.writeString(period)
        dest.writeString(termDeposit)
        dest.writeString(termOfAccount)
        dest.writeString(interestRate)
        dest.writeString(interestAccount)
        dest.writeString(maturityDate)
        dest.writeString(depositDate)
        dest.writeString(installmentAmount)
        dest.writeString(totalNoOfInstallmentPaid)
        dest.writeString(noOfInstallmentPaid)
        dest.writeString(disbursementAmount)
        dest.writeString(limitAmount)
        dest.writeString(form15)
        dest.writeString(noOfOverDueInstallment)
        dest.writeString(accountOpeningDate)
        dest.writeString(holdAmount)
        dest.writeString(customerId)
        dest.writeString(holdingType)
        dest.writeString(modeOfOperation)
        dest.writeString(branch)
        dest.writeString(nomination)
        dest.writeString(isFavourite)
        dest.writeString(nickName)
        dest.writeString(noOfLeafs)
        dest.writeString(accTypeFlag)

        // The transaction fields come last in both lists. A new property must be added at the same
        // position here and in the init block.
        dest.writeString(sequenceNo)
        dest.writeString(txnDate)
        dest.writeString(txnAmount)
        dest.writeString(txnType)
        dest.writeString(narration)
        dest.writeString(postTxnBalance)
    }

    // Each readString consumes the next entry, so the number of reads must match the number of
    // writes. Leaving out one read shifts every later property by one place and leaves the last
    // entry unread.
    init {
        this.accNum = `in`.readString()
        this.accStatus = `in`.readString()
        this.accFrezCode = `in`.readString()
        this.accTypeCode = `in`.readString()
        this.accType = `in`.readString()
        this.accSubType = `in`.readString()
        this.balance = `in`.readString()
        this.customerName = `in`.readString()
        this.mbeba = `in`.readString()
        this.aeba = `in`.readString()
        this.aadhaar = `in`.readString()
        this.mmid = `in`.readString()
        this.ledgerBalance = `in`.readString()
        this.prodDescription = `in`.readString()
        this.accountNo = `in`.readString()
        this.accountName = `in`.readString()
        this.branchCode = `in`.readString()
        this.currencyCode = `in`.readString()
        this.ifsc = `in`.readString()
        this.micrCode = `in`.readString()
        this.availableBal = `in`.readString()
        this.unclearedBal = `in`.readString()
        this.currentBal = `in`.readString()
        this.amountDeposited = `in`.readString()
        this.period = `in`.readString()
        this.termDeposit = `in`.readString()
        this.termOfAccount = `in`.readString()
        this.interestRate = `in`.readString()
        this.interestAccount = `in`.readString()
        this.maturityDate = `in`.readString()
        this.depositDate = `in`.readString()

        this.installmentAmount = `in`.readString()
        this.totalNoOfInstallmentPaid = `in`.readString()
        this.noOfInstallmentPaid = `in`.readString()
        this.disbursementAmount = `in`.readString()
        this.limitAmount = `in`.readString()
        this.form15 = `in`.readString()
        this.noOfOverDueInstallment = `in`.readString()
        this.accountOpeningDate = `in`.readString()
        this.holdAmount = `in`.readString()
        this.customerId = `in`.readString()
        this.holdingType = `in`.readString()
        this.modeOfOperation = `in`.readString()
        this.branch = `in`.readString()
        this.nomination = `in`.readString()
        this.isFavourite = `in`.readString()
        this.nickName = `in`.readString()
        this.noOfLeafs = `in`.readString()
        this.accTypeFlag = `in`.readString()

        this.sequenceNo = `in`.readString()
        this.txnDate = `in`.readString()
        this.txnAmount = `in`.readString()
        this.txnType = `in`.readString()
        this.narration = `in`.readString()
        this.postTxnBalance = `in`.readString()
    }

    // The @JvmField annotation exposes this as a static field named CREATOR, which is the name
    // Android's Parcel looks up when it unparcels the object.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountDetails> = object : Parcelable.Creator<AccountDetails> {
            // Delegates to the private constructor, which can be reached from here because the
            // companion object sits inside the class.
            override fun createFromParcel(`in`: Parcel): AccountDetails {
                return AccountDetails(`in`)
            }

            // Returns an array of the requested size filled with nulls; the caller fills in the
            // elements afterwards.
            override fun newArray(size: Int): Array<AccountDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
