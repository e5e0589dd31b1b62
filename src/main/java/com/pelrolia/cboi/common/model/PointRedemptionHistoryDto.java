/*
 * Holds one points-redemption history row and passes it between components as a Parcelable. The
 * row has member, order and request identifiers, a creation string, a transaction date,
 * description, status, module and channel strings, an isHeader flag with a title, and optional
 * point and money amounts. The Parcel constructor and writeToParcel share one fixed field order,
 * and the two nullable numbers each travel behind a presence byte.
 */
package com.pelrolia.cboi.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PointRedemptionHistoryDto implements Parcelable {
    public String MemberIdentitfier, OrderId, RequestId, OrderNo, SuperPnr, CreatedOn, Description, Status, ModuleId, Channel, title;
    /**
     * TransactionDate is a primitive long, so it is never null and defaults to 0. It is written
     * with a plain writeLong and no marker byte.
     */
    public long TransactionDate;
    /**
     * Amount and pointsAmount are boxed so that an absent value stays null. writeToParcel marks
     * each one with a leading byte.
     */
    public Double Amount;
    public Integer pointsAmount;
    public boolean isHeader;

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
     * Read order is MemberIdentitfier, OrderId, RequestId, isHeader, title, the remaining strings,
     * TransactionDate, and then the two optional numbers on either side of Channel. It must mirror
     * writeToParcel step for step, because a Parcel holds no field names and one mismatch shifts
     * every later value.
     */
    public PointRedemptionHistoryDto(Parcel in) {
        MemberIdentitfier = in.readString();
        OrderId = in.readString();
        RequestId = in.readString();
        isHeader = in.readByte() != 0;
        title = in.readString();
        OrderNo = in.readString();
        SuperPnr = in.readString();
        CreatedOn = in.readString();
        TransactionDate = in.readLong();
        Description = in.readString();
        Status = in.readString();
        ModuleId = in.readString();
        // Byte 0 means pointsAmount was null and no int follows; otherwise the int comes next. For
        // example, a pointsAmount of 250 is written as 1 then 250 and read back as 250.
        if (in.readByte() == 0) {
            pointsAmount = null;
        } else {
            pointsAmount = in.readInt();
        }
        Channel = in.readString();
        // Amount, which follows Channel, uses the same marker scheme, but its payload is a double.
        if (in.readByte() == 0) {
            Amount = null;
        } else {
            Amount = in.readDouble();
        }
    }

    public static Creator<PointRedemptionHistoryDto> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MemberIdentitfier);
        dest.writeString(OrderId);
        dest.writeString(RequestId);
        // isHeader goes out as a byte, 1 or 0, and is read back with != 0.
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(title);
        dest.writeString(OrderNo);
        dest.writeString(SuperPnr);
        dest.writeString(CreatedOn);
        dest.writeLong(TransactionDate);
        dest.writeString(Description);
        dest.writeString(Status);
        dest.writeString(ModuleId);
        // A null Integer cannot be unboxed for writeInt. The 0 marker stands for null and the
        // value is skipped, which is why the reader checks the marker before calling readInt.
        if (pointsAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pointsAmount);
        }
        dest.writeString(Channel);
        if (Amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(Amount);
        }
    }
}
