/*
 * Holds the result of a flight price check. It records whether booking may continue, whether the
 * price changed, the old and updated prices, and a provider message. Its only constructor takes a
 * Parcel, so in this class instances are built through CREATOR, and the setters adjust fields
 * afterwards. writeToParcel writes the two flags as bytes, then the two floats, then the message,
 * and the constructor reads them back in the same order.
 */
package com.pelrolia.cboi.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightPriceCheckResponseModel implements Parcelable {

    public boolean IsBookingContinue;
    public boolean IsPriceChanged;
    /**
     * OldPrice and UpdatedPrice are floats, which keep only about seven significant digits. For
     * example, 1234567.89 is stored as 1234567.875, because the spacing between adjacent floats in
     * that range is 0.125.
     */
    public float OldPrice;
    public float UpdatedPrice;
    public String ProviderMessage;

    /**
     * Each flag byte is decoded as nonzero meaning true, matching the 1 or 0 that writeToParcel
     * writes.
     */
    public FlightPriceCheckResponseModel(Parcel in) {
        IsBookingContinue = in.readByte() != 0;
        IsPriceChanged = in.readByte() != 0;
        OldPrice = in.readFloat();
        UpdatedPrice = in.readFloat();
        ProviderMessage = in.readString();
    }

    public static final Creator<FlightPriceCheckResponseModel> CREATOR = new Creator<FlightPriceCheckResponseModel>() {
        @Override
        public FlightPriceCheckResponseModel createFromParcel(Parcel in) {
            return new FlightPriceCheckResponseModel(in);
        }

        @Override
        public FlightPriceCheckResponseModel[] newArray(int size) {
            return new FlightPriceCheckResponseModel[size];
        }
    };

    public static Creator<FlightPriceCheckResponseModel> getCREATOR() {
        return CREATOR;
    }

    public boolean isBookingContinue() {
        return IsBookingContinue;
    }

    public boolean isPriceChanged() {
        return IsPriceChanged;
    }

    public float getOldPrice() {
        return OldPrice;
    }

    public float getUpdatedPrice() {
        return UpdatedPrice;
    }

    public String getProviderMessage() {
        return ProviderMessage;
    }

    public void setBookingContinue(boolean bookingContinue) {
        IsBookingContinue = bookingContinue;
    }

    public void setPriceChanged(boolean priceChanged) {
        IsPriceChanged = priceChanged;
    }

    public void setOldPrice(float oldPrice) {
        OldPrice = oldPrice;
    }

    public void setUpdatedPrice(float updatedPrice) {
        UpdatedPrice = updatedPrice;
    }

    public void setProviderMessage(String providerMessage) {
        ProviderMessage = providerMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (IsBookingContinue ? 1 : 0));
        parcel.writeByte((byte) (IsPriceChanged ? 1 : 0));
        parcel.writeFloat(OldPrice);
        parcel.writeFloat(UpdatedPrice);
        parcel.writeString(ProviderMessage);
    }
}
