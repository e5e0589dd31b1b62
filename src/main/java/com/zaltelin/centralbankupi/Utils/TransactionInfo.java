/*
 * Holds one transaction's summary values, flags and detail rows, and lets Android pass it between
 * components as a Parcelable. Instances come from the nine-argument constructor or from a parcel
 * through CREATOR. writeToParcel and the Parcel constructor must keep the same field order, seven
 * strings then ten flag bytes. The items list of TransactionDetail rows is not written to the
 * parcel.
 */
package com.zaltelin.centralbankupi.Utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TransactionInfo implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<TransactionInfo> CREATOR = new TransactionParcelCreator();

    public String reference;
    public final String name;
    public final String type;
    public final boolean verified;

    public final String date;
    public final boolean flagged;
    public final boolean active;
    public final boolean enabled;

    public final boolean editable;
    public final String status;
    public final boolean visible;
    public final String value;
    public String note;

    public boolean pending;
    public List items;
    public boolean shared;
    public boolean selected;
    public boolean verifiedVpa;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, value, note, date,
     * status, type and reference, then the ten flags from selected to verifiedVpa. Adding or
     * moving a field means changing both methods together, or later values land in the wrong
     * fields. items is not read, so it stays null here.
     */
    public TransactionInfo(Parcel in) {
        name = in.readString();
        value = in.readString();
        note = in.readString();
        date = in.readString();
        status = in.readString();
        type = in.readString();
        reference = in.readString();
        // Each flag is one byte, and any non-zero byte reads as true.
        selected = in.readByte() != 0;
        enabled = in.readByte() != 0;
        flagged = in.readByte() != 0;
        active = in.readByte() != 0;
        verified = in.readByte() != 0;
        visible = in.readByte() != 0;
        editable = in.readByte() != 0;
        pending = in.readByte() != 0;
        shared = in.readByte() != 0;
        verifiedVpa = in.readByte() != 0;
    }

    /**
     * The pending argument is stored in flagged, and the pending field keeps its default false;
     * note, selected, shared and verifiedVpa also stay at their defaults. Example: pending=true
     * gives flagged=true and pending=false.
     */
    public TransactionInfo(String name, String value,String type, String date, String status, String referenceNo, boolean pending, boolean verified,ArrayList items) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.date = date;
        this.status = status;
        this.reference = referenceNo;
        this.flagged=pending;
        // These four flags are fixed here rather than taken as arguments: active, visible and
        // editable true, enabled false.
        this.active=true;
        this.enabled=false;
        this.visible=true;
        this.editable=true;
        this.verified = verified;
        this.items=items;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(note);
        dest.writeString(date);
        dest.writeString(status);
        dest.writeString(type);
        dest.writeString(reference);
        // Booleans are written as single bytes, 1 for true and 0 for false, and the Parcel
        // constructor reads them back in this same order.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (flagged ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeByte((byte) (pending ? 1 : 0));
        dest.writeByte((byte) (shared ? 1 : 0));
        dest.writeByte((byte) (verifiedVpa ? 1 : 0));
    }

    /**
     * One label/value row of a transaction's details, as DetailAdapter displays it.
     */
    public static class TransactionDetail {
        public final DetailLabel label;
        public final String value;

        public TransactionDetail(DetailLabel label, String value) {
            this.label=label;
            this.value=value;
        }
    }

    /**
     * Fixed row captions; getText returns the readable caption that DetailAdapter puts in the
     * label view.
     */
    public enum DetailLabel {

        FROM_UPI_ID("From UPI ID"),
        RECEIVED_FROM("Received From"),
        RECEIVED_FROM_UPI_ID("Received From UPI ID"),
        FROM_UPI_ACCOUNT("From UPI Account"),
        REQUEST_FROM_UPI_ID("Request From UPI ID" ),
        LINKED_ACCOUNT("Linked Account"),
        ACCOUNT("Account"),
        LINKED_BANK("Linked Bank"),
        TO_PAYEE("To Payee"),
        UPI_ID("UPI ID"),
        TO_UPI_ID("To UPI ID"),
        TO_UPI_NUMBER("To UPI Number"),
        TO_MMID("To MMID"),
        TO_MOBILE("To Mobile"),
        TO_ACCOUNT_NO("To Account Number"),
        TO_IFSC_CODE("To IFSC Code"),
        DEPOSITE_TO_UPI_ID("Deposit To UPI ID"),
        AMOUNT("Amount"),
        REMARKS("Remarks"),
        TXN_NOTE("Transaction Note"),
        DATE_AND_TIME("Date & Time"),
        EXPIRY_DATE_AND_TIME("Expiry Date & Time"),
        SNOOZE_DATE_AND_TIME("Snooze Date & Time"),
        MMID("MMID"),
        COLLECT_FROM_UPI_ID("Collect From UPI ID"),
        DEPOSIT_TO_UPI_ID("Deposit to UPI ID"),
        PAYER_NAME("Payer Name"),
        PAYER_UPI_ID("Payer UPI ID"),
        PAYER_UPI_NUMBER("Payer UPI Number"),
        MY_UPI_ID("My UPI ID"),
        PAID_TO("Paid to"),
        COLLECT_REQUEST_TO("Collect Request to"),
        COLLECT_REQUEST_UPI_ID("Collect Request UPI ID"),
        COLLECT_REQUEST_UPI_NUMBER("Collect Request UPI Number"),
        FROM_PAYER_NAME("From Payer Name"),
        PAYEE_NAME("Payee Name"),
        PAYEE_TYPE("Payee Type"),
        PAYEE_NICK_NAME("Payee Nick Name"),
        MOBILE_NUMBER("Mobile Number"),
        ACCOUNT_NUMBER("Account Number"),
        IFSC_CODE("IFSC Code"),
        STATUS("Status"),
        NEW_UPI_ID("New UPI ID"),
        UPINUMBER("UPI Number"),
        TYPE("Type"),
        REJECT_REASON("Reject Reason"),
        REPORTED_AS_SPAM("Reported as SPAM"),
        COMPLAINT_ID("Complaint ID"),
        TRANSACTION_ID("Transaction ID"),
        EMAIL_ID("Email-ID"),
        RRN_NUM_AND_REF_ID("RRN Number/Reference ID"),
        RRN_NO_AND_REF_ID("RRN No/Reference ID"),
        TRANSACTION_TYPE("Transaction Type"),
        MODE("Mode"),
        RRN("RRN"),
        SUBJECT("Subject"),
        DESCRIPTION("Description"),
        START_DATE("Start Date"),
        END_DATE("End Date"),
        UMN("UMN"),
        FREQUENCY("Frequency"),
        EXPIRY("Expiry (valid upto)"),
        CURRENT_LIMIT("Current Limit"),
        ACCOUNT_TYPE("Account Type"),
        BANK_NAME("Bank Name"),
        BLOCK_FREQUENCY("Block Frequency"),
        VALIDITY("Validity"),
        DEBIT_DAY("Debit Day");

        /**
         * Set once from the constant's argument and not changed afterwards.
         */
        private String text;

        DetailLabel(String text) {
            this.text=text;
        }

        public String getText() {
            return text;
        }
    }
}
