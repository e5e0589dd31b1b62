/*
 * Carries a hotel's check-in and check-out times, guarantee and cancellation texts, and accepted
 * card names as strings, and makes them Parcelable. writeToParcel writes the four strings and then
 * the card list. The Parcel constructor reads them back in the same order, and CREATOR calls that
 * constructor when Android rebuilds the object.
 */
package com.pelrolia.cboi.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PolicyInfo implements Parcelable {

    public String CheckInTime;
    public String CheckOutTime;
    public String Guarantee_Policy;
    public String Cancel_Policy;
    public ArrayList<String> CardsAccepted;

    /**
     * Each read must match the write order in writeToParcel. createStringArrayList gives null when
     * a null list was written.
     */
    public PolicyInfo(Parcel in) {
        CheckInTime = in.readString();
        CheckOutTime = in.readString();
        Guarantee_Policy = in.readString();
        Cancel_Policy = in.readString();
        CardsAccepted = in.createStringArrayList();

    }

    public static final Creator<PolicyInfo> CREATOR = new Creator<PolicyInfo>() {
        @Override
        public PolicyInfo createFromParcel(Parcel in) {
            return new PolicyInfo(in);
        }

        @Override
        public PolicyInfo[] newArray(int size) {
            return new PolicyInfo[size];
        }
    };

    public String getCheckInTime() {
        return CheckInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.CheckInTime = checkInTime;
    }

    public String getCheckOutTime() {
        return CheckOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.CheckOutTime = checkOutTime;
    }

    public String getGuarantee_Policy() {
        return Guarantee_Policy;
    }

    public void setGuarantee_Policy(String guarantee_Policy) {
        this.Guarantee_Policy = guarantee_Policy;
    }

    public String getCancel_Policy() {
        return Cancel_Policy;
    }

    public void setCancel_Policy(String cancel_Policy) {
        this.Cancel_Policy = cancel_Policy;
    }

    public ArrayList<String> getCardsAccepted() {
        return CardsAccepted;
    }

    public void setCardsAccepted(ArrayList<String> cardsAccepted) {
        this.CardsAccepted = cardsAccepted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings are written first, then the list. A new field must go in at the same position in
     * both this method and the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CheckInTime);
        dest.writeString(CheckOutTime);
        dest.writeString(Guarantee_Policy);
        dest.writeString(Cancel_Policy);
        dest.writeStringList(CardsAccepted);
    }
}
