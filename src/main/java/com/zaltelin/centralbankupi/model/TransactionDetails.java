/*
 * Mutable bag of transaction and pending-request fields, filled through setters or by writing the
 * public fields directly.
 */
package com.zaltelin.centralbankupi.model;

public class TransactionDetails {
    /**
     * Only mobile, deviceId and token start as empty strings. Every other field in these
     * declarations starts null, so readers must allow for null.
     */
    public String amount,txnNote, responseCode,refId, mcc, txnId, payeeVpa,
            payeeName,payerVpa, payerName, remarks, currency,
            mobile = "",deviceId="", status,message,token = "";
    /** A pending collect or mandate request, as the notification list shows it. */
    public String title, expireAfter, txnAmount, payeeAddress, payerAccount, payerAddress, payerIfsc, requestTime, minAmount, refUrl, notificationType, isGst, invoiceName, invoiceNumber;

    /**
     * Leaves every field at its declared default.
     */
    public TransactionDetails() {
    }

    /**
     * Stores its argument in status; the parameter name plays no part.
     */
    public final void setStatus(String payeeVpa) {
        this.status = payeeVpa;
    }

    /**
     * Writes message, not txnNote; setTxnNote is the setter that fills txnNote.
     */
    public final void setMessage(String txnNote) {
        this.message = txnNote;
    }

    public final void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
    public final void setRefId(String refId) {
        this.refId = refId;
    }
    public final void setMcc(String mcc) {
        this.mcc = mcc;
    }

    /**
     * Writes txnId; the argument does not reach payeeName.
     */
    public final void setTxnId(String payeeName) {
        this.txnId = payeeName;
    }

    public final void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public final void setRemarks(String remark) {
        this.remarks = remark;
    }


    public final void setCurrency(String data) {
        this.currency = data;
    }

    public final void setTxnNote(String data) { this.txnNote = data;}

    public final void setMobile(String data) {
        this.mobile = data;
    }

    /**
     * These setters fill the pending-request fields. There is no setter for title, expireAfter,
     * txnAmount, payeeAddress or payerAccount, so those fields are written directly.
     */
    public final void setPayerAddress(String value) {
        this.payerAddress = value;
    }

    public final void setPayerIfsc(String value) {
        this.payerIfsc = value;
    }

    public final void setRequestTime(String value) {
        this.requestTime = value;
    }

    public final void setMinAmount(String value) {
        this.minAmount = value;
    }

    public final void setRefUrl(String value) {
        this.refUrl = value;
    }

    public final void setNotificationType(String value) {
        this.notificationType = value;
    }

    public final void setIsGst(String value) {
        this.isGst = value;
    }

    public final void setInvoiceName(String value) {
        this.invoiceName = value;
    }

    public final void setInvoiceNumber(String value) {
        this.invoiceNumber = value;
    }
}
