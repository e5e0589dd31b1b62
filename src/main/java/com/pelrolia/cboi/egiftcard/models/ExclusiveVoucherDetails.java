/*
 * Describes one exclusive voucher offer: names, claim instructions, a display position, three
 * prices and its images. It is Parcelable: the Parcel constructor and writeToParcel move the same
 * ten fields in the same order, and the images are rebuilt through ExclusiveVoucherImages.CREATOR.
 * The nested comparator sorts offers by DisplayOrder, and ExclusiveVoucherResponse holds a list of
 * these objects.
 */
package com.pelrolia.cboi.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Comparator;

public class ExclusiveVoucherDetails implements Parcelable {
  public String Id;
  public String Name;
  public String SKU;
  public String ShortDescription;
  public String HowToClaim;
  /**
   * Sort key for ExclusiveVouchersComparator; lower values come first.
   */
  public int DisplayOrder;
  public double MRP;
  public double NetPrice;
  public double RetailPrice;

  public ArrayList<ExclusiveVoucherImages> getImages() {
    return Images;
  }

  /**
   * Declared after its getter, but still written and read last in the parcel.
   */
  public ArrayList<ExclusiveVoucherImages> Images;

  /**
   * The only constructor. Its reads must mirror writeToParcel exactly, including the int and
   * double types, or every later field receives shifted bytes.
   */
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
    Images = in.createTypedArrayList(ExclusiveVoucherImages.CREATOR);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int i) {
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

  public static final Creator<ExclusiveVoucherDetails> CREATOR =
      new Creator<ExclusiveVoucherDetails>() {
        @Override public ExclusiveVoucherDetails createFromParcel(Parcel in) {
          return new ExclusiveVoucherDetails(in);
        }

        @Override public ExclusiveVoucherDetails[] newArray(int size) {
          return new ExclusiveVoucherDetails[size];
        }
      };

  public String getHowToClaim() {
    return HowToClaim;
  }

  public String getId() {
    return Id;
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

  public int getDisplayOrder() {
    return DisplayOrder;
  }

  /**
   * Sorts in ascending DisplayOrder, so orders 3, 1, 2 become 1, 2, 3. Integer.compare avoids the
   * overflow that subtracting two large ints could cause. Ties keep their relative order under a
   * stable sort such as Collections.sort.
   */
  public static class ExclusiveVouchersComparator
      implements Comparator<ExclusiveVoucherDetails> {
    @Override public int compare(ExclusiveVoucherDetails input1, ExclusiveVoucherDetails input2) {
      return Integer.compare(input1.getDisplayOrder(), input2.getDisplayOrder());
    }
  }
}
