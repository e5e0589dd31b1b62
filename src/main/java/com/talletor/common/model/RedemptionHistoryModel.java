/*
 * One page of redemption history as parsed by Gson: page number, page size, total count and a list
 * of PointRedemptionHistoryDto entries. It is also parceled so it can be handed between Android
 * components.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedemptionHistoryModel implements Parcelable {

    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("size")
    @Expose
    private Integer size;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("redemptionDtos")
    @Expose
    private List<PointRedemptionHistoryDto> redemptionDtos;

    /**
     * Each nullable Integer is read as a presence byte followed, only when that byte is nonzero,
     * by the int. For page = 5 the Parcel holds 1 then 5; for page = null it holds just 0.
     */
    public RedemptionHistoryModel(Parcel in) {
        if (in.readByte() == 0) {
            page = null;
        } else {
            page = in.readInt();
        }
        if (in.readByte() == 0) {
            size = null;
        } else {
            size = in.readInt();
        }
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readInt();
        }
        // createTypedArrayList uses the element CREATOR directly, because writeTypedList stores no
        // class names. A null list written by writeTypedList reads back as null.
        redemptionDtos = in.createTypedArrayList(PointRedemptionHistoryDto.CREATOR);
    }

    public static final Creator<RedemptionHistoryModel> CREATOR = new Creator<RedemptionHistoryModel>() {
        @Override
        public RedemptionHistoryModel createFromParcel(Parcel in) {
            return new RedemptionHistoryModel(in);
        }

        @Override
        public RedemptionHistoryModel[] newArray(int size) {
            return new RedemptionHistoryModel[size];
        }
    };

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<PointRedemptionHistoryDto> getRedemptionDtos() {
        return redemptionDtos;
    }

    public void setRedemptionDtos(List<PointRedemptionHistoryDto> redemptionDtos) {
        this.redemptionDtos = redemptionDtos;
    }

    public static Creator<RedemptionHistoryModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor: a 0 byte for null, or a 1 byte followed by the value, so null
        // stays distinct from zero after the round trip.
        if (page == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(page);
        }
        if (size == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(size);
        }
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(total);
        }
        dest.writeTypedList(redemptionDtos);
    }
}
