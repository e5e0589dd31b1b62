/*
 * Holds one BeforeDepartureRuleModel, filled by Gson from the JSON key beforeDepartureRules and
 * carried between components as a Parcelable. The Parcel constructor reads exactly the single
 * value that writeToParcel writes, using the rule model's class loader.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdultModel implements Parcelable {

  @SerializedName("beforeDepartureRules")
  @Expose
  public BeforeDepartureRuleModel beforeDepartureRuleModel;

  public AdultModel(Parcel in) {
    beforeDepartureRuleModel = in.readParcelable(BeforeDepartureRuleModel.class.getClassLoader());
  }

  public static final Creator<AdultModel> CREATOR = new Creator<AdultModel>() {
    @Override
    public AdultModel createFromParcel(Parcel in) {
      return new AdultModel(in);
    }

    @Override
    public AdultModel[] newArray(int size) {
      return new AdultModel[size];
    }
  };

  public static Creator<AdultModel> getCREATOR() {
    return CREATOR;
  }

  public BeforeDepartureRuleModel getBeforeDepartureRuleModel() {
    return beforeDepartureRuleModel;
  }

  public void setBeforeDepartureRuleModel(BeforeDepartureRuleModel beforeDepartureRuleModel) {
    this.beforeDepartureRuleModel = beforeDepartureRuleModel;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Writes the rule model, which may be null, with the caller's flags; readParcelable in the
    // constructor must stay its exact mirror.
    parcel.writeParcelable(beforeDepartureRuleModel, i);
  }
}
