/*
 * Wraps a list of exclusive voucher offers, exposed through getPageData. Its Parcelable methods
 * write and read nothing, so the parcelled form carries no data.
 */
package com.pelrolia.cboi.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ExclusiveVoucherResponse implements Parcelable {
  public ArrayList<ExclusiveVoucherDetails> PageData;

  // PageData is not carried through the parcel
  public ExclusiveVoucherResponse(Parcel in) {
  }

  public static final Creator<ExclusiveVoucherResponse> CREATOR =
      new Creator<ExclusiveVoucherResponse>() {
        @Override public ExclusiveVoucherResponse createFromParcel(Parcel in) {
          return new ExclusiveVoucherResponse(in);
        }

        @Override public ExclusiveVoucherResponse[] newArray(int size) {
          return new ExclusiveVoucherResponse[size];
        }
      };

  public ArrayList<ExclusiveVoucherDetails> getPageData() {
    return PageData;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Left empty to match the constructor, which reads nothing. Any field written here would need a
   * matching read there.
   */
  @Override public void writeToParcel(Parcel dest, int i) {
  }
}
