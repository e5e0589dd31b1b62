/*
 * Holds one account's details as nullable strings plus four UI-state flags, and moves them between
 * Android components as a Parcelable. writeToParcel flattens every field in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must always change together. toString builds a display label from accTypeCode and accNum.
 * The companion constants supply string keys spelled like the property names.
 */
package com.zaltelin.centralbank.dashboard.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * The empty primary constructor leaves every string null and every flag false, so callers fill the
 * vars afterwards.
 */
class AccountModel() : Parcelable {
    var accNum: String? = null
    var balance: String? = null
    var ledgerCRDR: String? = null
    var ledgerBalance: String? = null
    var availableCRDR: String? = null
    var transactionTime: String? = null
    var currencyCode: String? = null
    var rrn: String? = null
    var availableBalance: String? = null
    var netWithdrawalBalance: String? = null
    var accountType: String? = null
    var accStatus: String? = null
    var accFrezCode: String? = null
    var accTypeCode: String? = null
    var accType: String? = null
    var accSubType: String? = null
    var accTypeFlag: String? = null
    var customerName: String? = null
    var nickName: String? = null
    var ifsc: String? = null
    var bbpsOptions: String? = null
    var mbeba: String? = null
    var aeba: String? = null
    var aadhaar: String? = null
    var mmid: String? = null
    var holdingType: String? = null
    var modeOfOperation: String? = null
    var branch: String? = null
    /**
     * These four flags are the only non-string fields, and each travels through the parcel as a
     * single byte, 1 for true and 0 for false.
     */
    var isBalanceUpdateRequired = false
    var isBalanceVisible = false
    var isChecked = false
    var isExpanded = false


    /**
     * Delegates to this() so the defaults are set first, then overwrites each field. Reads must
     * follow writeToParcel's order exactly because a Parcel keeps no field names. A swapped or
     * missing line would shift every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        accNum = parcel.readString()
        balance = parcel.readString()
        ledgerCRDR = parcel.readString()
        ledgerBalance = parcel.readString()
        availableCRDR = parcel.readString()
        transactionTime = parcel.readString()
        currencyCode = parcel.readString()
        rrn = parcel.readString()
        availableBalance = parcel.readString()
        netWithdrawalBalance = parcel.readString()
        accountType = parcel.readString()
        accStatus = parcel.readString()
        accFrezCode = parcel.readString()
        accTypeCode = parcel.readString()
        accType = parcel.readString()
        accSubType = parcel.readString()
        accTypeFlag = parcel.readString()
        customerName = parcel.readString()
        nickName = parcel.readString()
        ifsc = parcel.readString()
        bbpsOptions = parcel.readString()
        mbeba = parcel.readString()
        aeba = parcel.readString()
        aadhaar = parcel.readString()
        mmid = parcel.readString()
        holdingType = parcel.readString()
        modeOfOperation = parcel.readString()
        branch = parcel.readString()
        // Any nonzero byte reads as true, which matches the 1 or 0 written for each flag.
        isBalanceUpdateRequired = parcel.readByte().toInt() != 0
        isBalanceVisible = parcel.readByte().toInt() != 0
        isChecked = parcel.readByte().toInt() != 0
        isExpanded = parcel.readByte().toInt() != 0
    }

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Account number prefixed with a short label for the account type
    override fun toString(): String {
        return when {
            // This is the nullable String equals extension with ignoreCase false. The match is
            // case-sensitive, and a null accTypeCode fails each test, so it falls through to the
            // isNullOrEmpty branch.
            accTypeCode.equals("HSS", false) -> {
                "SA - $accNum"
            }
            accTypeCode.equals("CAA", false) -> {
                "CA - $accNum"
            }
            accTypeCode.equals("CCA", false) -> {
                "CC - $accNum"
            }
            accTypeCode.equals("LNA", false) -> {
                "LA - $accNum"
            }
            // Term deposits split on accSubType. With accNum 123, accTypeCode TDA and accSubType
            // Recurring Deposit gives RD - 123, and any other subtype, null included, gives FD -
            // 123.
            accTypeCode.equals("TDA", false) -> {
                if (accSubType.equals("Recurring Deposit", false)) {
                    "RD - $accNum"
                } else {
                    "FD - $accNum"
                }
            }
            // This is reached only when no known code matched, and a null or empty code yields the
            // bare account number. Any other code is used as its own prefix, so XYZ with 123 gives
            // XYZ - 123.
            accTypeCode.isNullOrEmpty() -> accNum.toString()
            else -> {
                "$accTypeCode - $accNum"
            }
        }
    }

    /**
     * Writes all strings first, then the four flags as bytes, in the order the Parcel constructor
     * reads them. writeString accepts null, so unset fields come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accNum)
        dest.writeString(balance)
        dest.writeString(ledgerCRDR)
        dest.writeString(ledgerBalance)
        dest.writeString(availableCRDR)
        dest.writeString(transactionTime)
        dest.writeString(currencyCode)
        dest.writeString(rrn)
        dest.writeString(availableBalance)
        dest.writeString(netWithdrawalBalance)
        dest.writeString(accountType)
        dest.writeString(accStatus)
        dest.writeString(accFrezCode)
        dest.writeString(accTypeCode)
        dest.writeString(accType)
        dest.writeString(accSubType)
        dest.writeString(accTypeFlag)
        dest.writeString(customerName)
        dest.writeString(nickName)
        dest.writeString(ifsc)
        dest.writeString(bbpsOptions)
        dest.writeString(mbeba)
        dest.writeString(aeba)
        dest.writeString(aadhaar)
        dest.writeString(mmid)
        dest.writeString(holdingType)
        dest.writeString(modeOfOperation)
        dest.writeString(branch)
        dest.writeByte((if (isBalanceUpdateRequired) 1 else 0).toByte())
        dest.writeByte((if (isBalanceVisible) 1 else 0).toByte())
        dest.writeByte((if (isChecked) 1 else 0).toByte())
        dest.writeByte((if (isExpanded) 1 else 0).toByte())
    }

    companion object {
        /**
         * These keys are spelled like the matching property names, and only some of the fields
         * have one.
         */
        const val ACCOUNT_NUMBER = "accNum"
        const val BALANCE = "balance"
        const val CURRENCY_CODE = "currencyCode"
        const val ACCOUNT_STATUS = "accStatus"
        const val ACC_FREZ_CODE = "accFrezCode"
        const val ACC_TYPE_CODE = "accTypeCode"
        const val ACC_TYPE = "accType"
        const val ACC_SUB_TYPE = "accSubType"
        const val CUSTOMER_NAME = "customerName"
        const val IFSC = "ifsc"
        const val AADHAAR = "aadhaar"
        const val MMID = "mmid"
        const val MBEBA = "mbeba"
        const val AEBA = "aeba"

        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR: Parcelable.Creator<AccountModel> = object : Parcelable.Creator<AccountModel> {
            override fun createFromParcel(parcel: Parcel): AccountModel {
                return AccountModel(parcel)
            }

            // Returns an array of nulls for the framework to fill when it reads a typed array.
            override fun newArray(size: Int): Array<AccountModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
