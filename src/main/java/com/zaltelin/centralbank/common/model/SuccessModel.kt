/*
 * Carries the content of a success screen: a message, a reference id, three flags for which
 * actions to show, and a list of label-value rows whose labels come from the Fields enum.
 * Instances are Parcelable, so they can be written to and restored from an Android Parcel. For
 * that to work, writeToParcel and the Parcel constructor must handle the values in the same order.
 * Only message, refId and the three flags go into a Parcel, so a copy rebuilt through CREATOR
 * always has data set to null.
 */
package com.zaltelin.centralbank.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * All properties are var, so callers may change them after construction; data may be null, and
 * only this primary constructor can set it.
 */
class SuccessModel(var message: String?, var refId: String?, var isShowHome: Boolean, var isShowDownload: Boolean, var isShowsendEmail: Boolean, var data: List<Data>?) : Parcelable {

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them: two strings,
     * then one byte per flag. Any nonzero byte reads as true, so a written 1 gives true and 0
     * gives false. Data is passed as null because it is never written.
     */
    constructor(`in`: Parcel) : this(`in`.readString(), `in`.readString(), `in`.readByte() != 0.toByte(), `in`.readByte() != 0.toByte(), `in`.readByte() != 0.toByte(),  null) {

    }


    /**
     * One row of the success screen: fields selects the label and value holds the text shown
     * beside it, so Data(Fields.AMOUNT, "100") pairs the label Amount with 100.
     */
    class Data(name: Fields, var value: String) {
        /**
         * The constructor parameter is stored under the name fields, so callers read row.fields
         * rather than row.name.
         */
        var fields: Fields = name
    }

    /**
     * Each constant carries the display label for a row. Labels are not unique: FROM_ACCOUNT and
     * KEY_FROM_ACCOUNT both give From Account, and RATE_OF_INTEREST and KEY_RATE_OF_INTEREST both
     * give Rate of Interest. Compare rows by constant, not by label.
     */
    enum class Fields(val label: String) {
        PAYEE_TYPE("Payee Type"), USAGE_TYPE("Usage Type"),
        ATM("ATM"), POS("POS"), ECOMMERCE("E-Commerce"), CONTACTLESS("Contactless"), BENE_NAME("Beneficiary Name"), BENE_TYPE("Beneficiary Type"),
        BENE_ADDRESS("Address"), BENE_PINCODE("Pincode"), BENE_NICK_NAME("Nick Name"), ACCOUNT_NUMBER("Account Number"),
        DEBIT_AMOUNT("Debit Amount"), NOMINEE_TITLE("Nominee Title"),
        NOMINEE_MINOR("Whether Nominee is Minor?"), NOMINEE_RELATIONSHIP("Nominee Relationship"), NOMINEE_ADDRESS("Nominee Address"), DEPOSIT_PERIOD_YEARS("Deposit Period(Years)"),
        MMID("MMID"), MMID_NUMBER("MMID Number"), BENE_MOBILE_NUMBER("Beneficiary Mobile Number"), BENE_BANK_NAME("Bank Name"), PAYEE_NAME("Payee Name"), PAYEE_NICK_NAME("Payee Nick Name"), IFSC_CODE("IFSC Code"), ACCOUNT_TYPE("Account Type"),
        MOBILE_NUMBER("Mobile Number"), FROM_ACCOUNT("From Account"), FROM("From"),
        TO_ACCOUNT("To Account"), TO("To"), AMOUNT("Amount"),
        PAYER_NAME("Payer Name"), PAYMENT_DESCRIPTION("Payment Description"), DATE("Date"), DATE_AND_TIME("Date & Time"),
        TXN_EXP_DATE_And_TIME("Transaction Expiry Date & Time"), TXN_DATE_And_TIME("Transaction Date & Time"), TRANSACTION_ID("Transaction ID"), TRANSACTION_TYPE("Transaction Type"),
        PER_TRANSACTION_LIMIT("Per Transaction Limit"), NUMBER_OF_TRANSACTION_PER_DAY("Number of Transaction Per Day"), DAILY_LIMIT("Daily Limit"),
        DEPOSIT_NUMBER("Deposit Number"), DEPOSIT_TYPE("Deposit Type"), FIXED_DEPOSIT_TYPE("Fixed Deposit Type"),
        DEPOSIT_PERIOD("Deposit Period"), DEPOSIT_AMOUNT("Deposit Amount"), RATE_OF_INTEREST("Rate of Interest"), DEBIT_ACCOUNT("Debit Account"),
        REASON("Reason"), SELECT_REASON("Select Reason"), STOP_INSTRUCTION_DATE("Stop Instruction Date"), REMARKS("Remarks"), DEBIT_CARD_NUMBER("Debit Card Number"), ACTION("Action"),
        COMMUNICATION_ADDRESS("Communication Address"), CHEQUE_NUMBER("Cheque Number"), STATUS("Status"), NUMBER_OF_LEAVES("Number of Leaves"), NOMINEE_NAME("Nominee Name"), NOMINEE_DOB("Nominee DOB"),
        GUARDIAN_NAME("Guardian Name"), GUARDIAN_MOBILE_NO("Guardian Mobile Number"), DAUGHTER_NAME("Daughter's Name"), DAUGHTER_DOB("Daughter's Date Of Birth"),
        RELATIONSHIP_WITH_DEPOSITOR("Relationship with Depositor"),
        BILLER_ID("Biller ID"), BILLER_NAME("Biller Name"), CONSUMER_MOBILE_NO("Consumer Mobile Number"),
        COMPLAINT_ID("Complaint ID"), COMPLAINT_STATUS("Complaint Status"), COMPLAINT_REASON("Complaint Reason"), COMPLAINT_DESCRIPTION("Complaint Description"),
        TRANSFER_TYPE("Transfer Type"), AADHAAR_NUMBER("Aadhaar Number"), PAN_NUMBER("PAN Number"), CARD_NUMBER("Card Number"), CARD_TYPE("Card Type"), CUSTOMER_ID("Customer ID"),
    DOMESTIC_PAYMENT_CHANNEL("Domestic Payment Channel"), INTERNATIONAL_PAYMENT_CHANNEL("International Payment Channel"), APPLICATION_NAME("Application Name"), CUSTOMER_TYPE("Customer Type"),
        KYC_TYPE("KYC Type"), KEY_INSURED_CUST_NAME("Insured/Customer Name"), KEY_FROM_ACCOUNT("From Account"), PREMIUM_AMOUNT("Premium Amount"),
        EMAIL("Email"), EMAIL_ID("Email Id"),
        REGION("Region"), PHYSICALLY_HANDICAPPED("Physically Handicapped"), HEALTH_STATUS("Health Status"), CONTRIBUTION_PEROIDICITY("Contribution Peroidicity"), PENSION_AMOUNT("Pension Amount"), CONTRIBUTION_AMOUNT("Contribution Amount"),
        CUSTOMER_DOB("Customer Date of Birth"), VOTER_ID("Voter ID"), OCCUPATION_TYPE("Occupation Type"), INCOME_TYPE("Income Type"), GROSS_INCOME("Gross Income"), VIRTUAL_DEBIT_CARD_VARIANT("Virtual Debit Card Variant"),
        ACCOUNT("Account"), KEY_PAYMENT_TYPE("Payment Type"), FREQUENCY("Frequency"), KEY_NO_OF_TRANSFERS("No of Transfers"), KEY_SI_STARTDATE_ENDDATE("SI Start Date - SI End Date"), PAYMENT_MODE("Payment Mode"),
        /**
         * Both bank reference labels contain a newline, so they span two lines wherever the label
         * text is shown as is.
         */
        CHEQUE_BOOK_ORDER_DATE("Cheque book order date"), CHEQUE_BOOK_START_NO("Cheque book start No"), KEY_NO_OF_CHEQUE_LEAVES("Number of Cheque leaves"), BANK_REFERENCE_NO("Bank Reference No \n(UTR Number)"), BANK_REFERENCE_NO_UAT("Bank Reference No. \n(UAT Number)"),
        BENE_MMID("Beneficiary MMID"), REMITTER_MMID("Remitter MMID"), TRANSACTION_AMOUNT("Transaction Amount"), TRANSACTION_DATE("Transaction Date"), TRANSACTION_DATE_TIME("Transaction Date & Time"), ACCOUNT_HOLDER_NAME("Account Holder Name"), RRN_DETAILS("RRN details"), URN_DETAILS("URN details"), URC_Number("URC Number"),
        Enterprise_Type("Enterprise Type"), Enterprise_Activity("Enterprise Activity"), NIC_Code("NIC Code"), Investment_Amount("Investment Amount"), Turnover_Amount("Turnover Amount"),
        LOAN_ACCOUNT("Loan Account"), GSTIN_NUMBER("GSTIN Number"), ADDRESS_LINE_1("Address Line 1"), ADDRESS_LINE_2("Address Line 2"), PRIMARY("Primary"), APPLICATION_AMOUNT("Application Amount"), REFERENCE_NUMBER("Reference Number"), RRN("RRN"), PURPOSE("Purpose"), SETTLEMENT_ACCOUNT("Settlement Account"),
        SETTLEMENT_AMOUNT("Settlement Amount"), CURRENCY_TYPE("Currency Type"), CREDIT_ACCOUNT("Credit Account"), TOTAL_AMOUNT("Total Amount"), PLANNED_DATE_OF_DEPOSIT("Planned Date of Deposit"), LOAN_AMOUNT("Loan Amount"),
        RETAIL_LOAN_CATEGORY("Retail Loan Category"), UTR_NUMBER("UTR Number"), AEPS_TXN_CONTROL("AEPS Transaction Control"), EXISTING_DEDUCTION("Existing Deduction"), LOAN_PRODUCT("Loan Product"), AMOUNT_REQUESTED("Amount Requested"), TO_VPA("To VPA"), FROM_VPA("From VPA"), TO_IFSC("To IFSC"),
        DRAWEE_TYPE("Drawee Type"), CHEQUE_DATE("Cheque Date"), ISSUE_DRAWER_ACC("Issuer/Drawer A/c"), COLLECTION_TYPE("Collection Type"),
        KEY_PPF_ACCOUNT_NO("PPF Account Number"), KEY_CHANNEL_NAME("Channel Name"), KEY_MOBILE_BANKING_STATUS("Mobile Banking Status"), KEY_INTERNET_BANKING_STATUS("Internet Banking Status"), KEY_RATE_OF_INTEREST("Rate of Interest"),
        KEY_LOAN_ELIGIBILITY("Loan Eligibility"), KEY_REQUEST_LOAN_AMOUNT("Request Loan Amount"),KEY_RATE_OF_INTEREST_ON_LOAN("Rate of Interest on Loan"), KEY_LOAN_TENURE("Loan Tenure(in Months)"), KEY_DISBURSEMENT_ACCOUNT("Disbursement Account")
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes message and refId as nullable strings, then each Boolean as a byte of 1 or 0; the
     * flags argument is not used. Any change here must be mirrored in the Parcel constructor,
     * since reads follow this exact order.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(message)
        parcel.writeString(refId)
        parcel.writeByte((if (isShowHome) 1 else 0).toByte())
        parcel.writeByte((if (isShowDownload) 1 else 0).toByte())
        parcel.writeByte((if (isShowsendEmail) 1 else 0).toByte())
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field of SuccessModel, which is where Android's
         * Parcelable support looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessModel?> = object : Parcelable.Creator<SuccessModel?> {
            override fun createFromParcel(`in`: Parcel): SuccessModel? {
                return SuccessModel(`in`)
            }

            // Returns an array of the requested size filled with null, used when unparceling
            // arrays of SuccessModel.
            override fun newArray(size: Int): Array<SuccessModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
