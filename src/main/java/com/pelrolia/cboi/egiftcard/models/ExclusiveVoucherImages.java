/*
 * Wraps the path of one exclusive voucher image so that a list of them can be parcelled inside
 * ExclusiveVoucherDetails. The single string is written and read back in the same slot.
 */
package com.pelrolia.cboi.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ExclusiveVoucherImages implements Parcelable {
  public String Path;

  public ExclusiveVoucherImages(Parcel in) {
    Path = in.readString();
  }

  public static final Creator<ExclusiveVoucherImages> CREATOR = new Creator<ExclusiveVoucherImages>() {
    @Override public ExclusiveVoucherImages createFromParcel(Parcel in) {
      return new ExclusiveVoucherImages(in);
    }

    @Override public ExclusiveVoucherImages[] newArray(int size) {
      return new ExclusiveVoucherImages[size];
    }
  };

  public String getPath() {
    return Path;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int i) {
    dest.writeString(Path);
  }
}
