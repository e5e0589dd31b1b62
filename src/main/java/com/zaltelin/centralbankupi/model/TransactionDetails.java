package com.zaltelin.centralbankupi.model;

public class TransactionDetails {
    /**
     * Only mobile, deviceId and token start as empty strings. Every other field starts as null.
     */
    public String amount,txnNote, responseCode,refId, mcc, txnId, payeeVpa,
            payeeName,payerVpa, payerName, remarks, currency,
            mobile = "",deviceId="", status,message,token = "";

    public TransactionDetails() {
    }

    /**
     * Stores the argument in status, whatever the parameter is called.
     */
    public final void setStatus(String payeeVpa) {
        this.status = payeeVpa;
    }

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
     * Stores the argument in txnId, whatever the parameter is called.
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
}
