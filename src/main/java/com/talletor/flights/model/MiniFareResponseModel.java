/*
 * Holds mini fare rules for a fare: whether rules are present, whether the fare is refundable, a
 * nested AdultModel, four fee amounts and a message. None of the fields carry @Expose. The class
 * is Parcelable, and the Parcel constructor and writeToParcel handle two flag bytes, the nested
 * parcelable, four doubles and a string in one fixed order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MiniFareResponseModel implements Parcelable {

    /**
     * Flags go into the parcel as bytes, 1 for true and 0 for false, and any nonzero byte reads
     * back as true.
     */
    boolean IsMiniRulesPresent;
    boolean IsRefundable;
    /**
     * Written with writeParcelable, which stores the class name before the content, so a null
     * adult is recorded and read back as null.
     */
    AdultModel adult;
    /**
     * Fees are primitive doubles with no presence marker, so a fee that was never set travels as
     * 0.0 and cannot be told apart from a real zero fee.
     */
    double CleartripAmendmentFee;
    double CleartripCancellationFee;
    double OtherChargesAmendmentFee;
    double OtherChargesCancellationFee;
    String Messsage;


    public MiniFareResponseModel(Parcel in) {
        IsMiniRulesPresent = in.readByte() != 0;
        IsRefundable = in.readByte() != 0;
        // The AdultModel class loader lets the parcel find and instantiate the nested class named
        // in the data.
        adult = in.readParcelable(AdultModel.class.getClassLoader());
        CleartripAmendmentFee = in.readDouble();
        CleartripCancellationFee = in.readDouble();
        OtherChargesAmendmentFee = in.readDouble();
        OtherChargesCancellationFee = in.readDouble();
        Messsage = in.readString();
    }

    public static final Creator<MiniFareResponseModel> CREATOR = new Creator<MiniFareResponseModel>() {
        @Override
        public MiniFareResponseModel createFromParcel(Parcel in) {
            return new MiniFareResponseModel(in);
        }

        @Override
        public MiniFareResponseModel[] newArray(int size) {
            return new MiniFareResponseModel[size];
        }
    };

    public static Parcelable.Creator<MiniFareResponseModel> getCREATOR() {
        return CREATOR;
    }

    public AdultModel getAdult() {
        return adult;
    }

    public double getCleartripAmendmentFee() {
        return CleartripAmendmentFee;
    }

    public double getCleartripCancellationFee() {
        return CleartripCancellationFee;
    }

    public String getMesssage() {
        return Messsage;
    }

    public double getOtherChargesAmendmentFee() {
        return OtherChargesAmendmentFee;
    }

    public double getOtherChargesCancellationFee() {
        return OtherChargesCancellationFee;
    }

    public boolean isMiniRulesPresent() {
        return IsMiniRulesPresent;
    }

    public boolean isRefundable() {
        return IsRefundable;
    }

    public void setAdult(AdultModel adult) {
        this.adult = adult;
    }

    public void setCleartripAmendmentFee(double cleartripAmendmentFee) {
        CleartripAmendmentFee = cleartripAmendmentFee;
    }

    public void setCleartripCancellationFee(double cleartripCancellationFee) {
        CleartripCancellationFee = cleartripCancellationFee;
    }

    public void setMesssage(String messsage) {
        Messsage = messsage;
    }

    public void setMiniRulesPresent(boolean miniRulesPresent) {
        IsMiniRulesPresent = miniRulesPresent;
    }

    public void setOtherChargesAmendmentFee(double otherChargesAmendmentFee) {
        OtherChargesAmendmentFee = otherChargesAmendmentFee;
    }

    public void setOtherChargesCancellationFee(double otherChargesCancellationFee) {
        OtherChargesCancellationFee = otherChargesCancellationFee;
    }

    public void setRefundable(boolean refundable) {
        IsRefundable = refundable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsMiniRulesPresent ? 1 : 0));
        dest.writeByte((byte) (IsRefundable ? 1 : 0));
        // Passes the caller's flags down so the nested object is written under the same
        // conditions.
        dest.writeParcelable(adult, flags);
        dest.writeDouble(CleartripAmendmentFee);
        dest.writeDouble(CleartripCancellationFee);
        dest.writeDouble(OtherChargesAmendmentFee);
        dest.writeDouble(OtherChargesCancellationFee);
        dest.writeString(Messsage);
    }
}
