/*
 * Carries one exclusive voucher: ids, name, SKU, descriptive texts, a display position, three
 * prices and image paths. The Parcel constructor rebuilds these in the order writeToParcel writes
 * them. The nested comparator orders vouchers by DisplayOrder so a list can be sorted before
 * display. There are only getters, so values come from Gson or a Parcel alone.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Comparator;

public class ExclusiveVoucherDetails implements Parcelable {

    String Id, Name, SKU, ShortDescription, HowToClaim;
    int DisplayOrder;
    /**
     * MRP, NetPrice and RetailPrice are independent doubles; nothing here relates them or checks
     * them against each other.
     */
    double MRP, NetPrice, RetailPrice;

    ArrayList<ExclusiveVoucherImages> Images;

    public ExclusiveVoucherDetails(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        SKU = in.readString();
        ShortDescription = in.readString();
        HowToClaim = in.readString();
        DisplayOrder = in.readInt();
        MRP = in.readDouble();
        NetPrice = in.readDouble();
        RetailPrice = in.readDouble();
        // Uses ExclusiveVoucherImages.CREATOR, so each image is the single Path string that class
        // writes.
        Images = in.createTypedArrayList(ExclusiveVoucherImages.CREATOR);
    }

    public static final Creator<ExclusiveVoucherDetails> CREATOR = new Creator<ExclusiveVoucherDetails>() {
        @Override
        public ExclusiveVoucherDetails createFromParcel(Parcel in) {
            return new ExclusiveVoucherDetails(in);
        }

        @Override
        public ExclusiveVoucherDetails[] newArray(int size) {
            return new ExclusiveVoucherDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public String getHowToClaim() {
        return HowToClaim;
    }

    public String getId() {
        return Id;
    }

    public ArrayList<ExclusiveVoucherImages> getImages() {
        return Images;
    }

    public double getMRP() {
        return MRP;
    }

    public String getName() {
        return Name;
    }

    public double getNetPrice() {
        return NetPrice;
    }

    public double getRetailPrice() {
        return RetailPrice;
    }

    public String getSKU() {
        return SKU;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(SKU);
        dest.writeString(ShortDescription);
        dest.writeString(HowToClaim);
        dest.writeInt(DisplayOrder);
        dest.writeDouble(MRP);
        dest.writeDouble(NetPrice);
        dest.writeDouble(RetailPrice);
        dest.writeTypedList(Images);
    }

    /**
     * Sorts in ascending order. For DisplayOrder values 3 and 1, Integer.compare(3, 1) is
     * positive, so the voucher with 1 comes first. Equal orders return 0 and keep their relative
     * order under a stable sort such as Collections.sort.
     */
    public static class ExclusiveVouchersComparator implements Comparator<ExclusiveVoucherDetails> {

        @Override
        public int compare(ExclusiveVoucherDetails o1, ExclusiveVoucherDetails o2) {
            return Integer.compare(o1.getDisplayOrder(),o2.DisplayOrder);
        }
    }
}
