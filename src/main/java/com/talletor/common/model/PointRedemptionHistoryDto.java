/*
 * Holds one entry of a point-redemption history and moves it between Android components by writing
 * it to a Parcel and reading it back. writeToParcel and the Parcel constructor handle the same
 * fields in the same order, so the two must change together. Boxed numbers are preceded by a
 * presence byte so that null survives the round trip. The nested payment details travel as a typed
 * list rebuilt through PaymentTransactionsModel.CREATOR.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PointRedemptionHistoryDto implements Parcelable {

    private String MemberIdentitfier;
    private String OrderId;
    private String RequestId;
    private boolean isHeader;
    private String title;
    private String OrderNo;
    private String SuperPnr;
    private String CreatedOn;
    private long TransactionDate;
    private String Description;
    private String Status;
    private String ModuleId;
    /**
     * Boxed rather than int so that "no value" can be told apart from zero; the Parcel format
     * marks the null case with a leading 0 byte.
     */
    private Integer pointsAmount;
    private String Channel;
    private Double Amount;
    /**
     * Package-private and exposed only through a getter; after a round trip it is null when null
     * was written, because the typed-list format records a null list separately from an empty one.
     */
    ArrayList<PaymentTransactionsModel> OrderPaymentDetails;

    /**
     * Reads fields in exactly the sequence writeToParcel writes them; a Parcel has no field names,
     * so adding, removing or reordering one read without the matching write shifts every later
     * value.
     */
    public PointRedemptionHistoryDto(Parcel in) {
        MemberIdentitfier = in.readString();
        OrderId = in.readString();
        RequestId = in.readString();
        // Any nonzero byte reads as true, although writeToParcel only ever writes 1 or 0.
        isHeader = in.readByte() != 0;
        title = in.readString();
        OrderNo = in.readString();
        SuperPnr = in.readString();
        CreatedOn = in.readString();
        TransactionDate = in.readLong();
        Description = in.readString();
        Status = in.readString();
        ModuleId = in.readString();
        // A 0 presence byte means null and no int follows; only a 1 is followed by the four-byte
        // value.
        if(in.readByte() == 0) {
            pointsAmount = null;
        } else {
            pointsAmount = in.readInt();
        }
        Channel = in.readString();
        if(in.readByte() == 0) {
            Amount = null;
        } else {
            Amount = in.readDouble();
        }
        // Each element is built with PaymentTransactionsModel.CREATOR, so that class must read its
        // own fields in the order its writeToParcel writes them.
        OrderPaymentDetails = in.createTypedArrayList(PaymentTransactionsModel.CREATOR);
    }

    /**
     * Leaves every reference field null, TransactionDate at 0 and isHeader false until setters are
     * called.
     */
    public PointRedemptionHistoryDto() {
    }

    public String getMemberIdentitfier() {
        return MemberIdentitfier;
    }

    public void setMemberIdentitfier(String memberIdentitfier) {
        MemberIdentitfier = memberIdentitfier;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getSuperPnr() {
        return SuperPnr;
    }

    public void setSuperPnr(String superPnr) {
        SuperPnr = superPnr;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public long getTransactionDate() {
        return TransactionDate;
    }

    public void setTransactionDate(long transactionDate) {
        TransactionDate = transactionDate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        ModuleId = moduleId;
    }

    public Integer getPointsAmount() {
        return pointsAmount;
    }

    public void setPointsAmount(Integer pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public Double getAmount() {
        return Amount;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public ArrayList<PaymentTransactionsModel> getOrderPaymentDetails() {
        return OrderPaymentDetails;
    }

    /**
     * Writes the layout the Parcel constructor expects: strings, a long, presence-flagged boxed
     * numbers and finally the typed list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MemberIdentitfier);
        dest.writeString(OrderId);
        dest.writeString(RequestId);
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(title);
        dest.writeString(OrderNo);
        dest.writeString(SuperPnr);
        dest.writeString(CreatedOn);
        dest.writeLong(TransactionDate);
        dest.writeString(Description);
        dest.writeString(Status);
        dest.writeString(ModuleId);
        // For example, pointsAmount 250 writes byte 1 then int 250, while null writes a single 0
        // byte and nothing else.
        if(pointsAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pointsAmount);
        }
        dest.writeString(Channel);
        if(Amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(Amount);
        }
        // Each element is written through its own writeToParcel; a null list is recorded so that
        // the reader gets null back.
        dest.writeTypedList(OrderPaymentDetails);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray gives a typed
     * array whose slots are all null.
     */
    public static final Creator<PointRedemptionHistoryDto> CREATOR = new Creator<PointRedemptionHistoryDto>() {
        @Override
        public PointRedemptionHistoryDto createFromParcel(Parcel in) {
            return new PointRedemptionHistoryDto(in);
        }

        @Override
        public PointRedemptionHistoryDto[] newArray(int size) {
            return new PointRedemptionHistoryDto[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance rather than a new one.
     */
    public static Creator<PointRedemptionHistoryDto> getCREATOR() {
        return CREATOR;
    }

}
