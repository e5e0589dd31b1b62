/*
 * Holds the result of a price check: whether booking can continue, whether the price changed, the
 * old and updated prices as floats, and a provider message. Its only declared constructor reads a
 * Parcel, and the setters let values be changed afterwards. The five values are parcelled in a
 * fixed order that both directions share.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightPriceCheckResponseModel implements Parcelable {

    boolean IsBookingContinue;
    boolean IsPriceChanged;
    String ProviderMessage;
    float OldPrice;
    float UpdatedPrice;

    /**
     * The parcel order is the two flags, then the two prices, then ProviderMessage, which differs
     * from the field declaration order. writeToParcel must keep this same sequence or the floats
     * and the string will be read from the wrong positions.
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

    public float getOldPrice() {
        return OldPrice;
    }

    public String getProviderMessage() {
        return ProviderMessage;
    }

    public float getUpdatedPrice() {
        return UpdatedPrice;
    }

    public boolean isBookingContinue() {
        return IsBookingContinue;
    }

    public boolean isPriceChanged() {
        return IsPriceChanged;
    }

    public void setBookingContinue(boolean bookingContinue) {
        IsBookingContinue = bookingContinue;
    }

    public void setOldPrice(float oldPrice) {
        OldPrice = oldPrice;
    }

    public void setPriceChanged(boolean priceChanged) {
        IsPriceChanged = priceChanged;
    }

    public void setProviderMessage(String providerMessage) {
        ProviderMessage = providerMessage;
    }

    public void setUpdatedPrice(float updatedPrice) {
        UpdatedPrice = updatedPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (IsBookingContinue ? 1 : 0));
        parcel.writeByte((byte) (IsPriceChanged ? 1 : 0));
        // Prices are floats, so a value such as 1999.99 is held to only about seven significant
        // digits.
        parcel.writeFloat(OldPrice);
        parcel.writeFloat(UpdatedPrice);
        parcel.writeString(ProviderMessage);
    }
}
