/*
 * Holds hotel policy text and a list of accepted cards, and passes it between Android components
 * by flattening it into a Parcel. writeToParcel writes four strings and then a string list, and
 * the Parcel constructor reads them back in that same order when CREATOR calls it. The two
 * sequences form one format, so a field added to one must be added to the other at the same
 * position.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class PolicyInfo implements Parcelable
{

    private String CheckInTime;
    private String CheckOutTime;
    private String Guarantee_Policy;
    private String Cancel_Policy;
    private ArrayList<String> CardsAccepted;

    /**
     * Reads in the order writeToParcel wrote. The first four values are all strings, so swapping
     * two reads raises no error; it silently swaps, for example, the check-in and check-out times.
     */
    public PolicyInfo(Parcel in) {
        CheckInTime = in.readString();
        CheckOutTime = in.readString();
        Guarantee_Policy = in.readString();
        Cancel_Policy = in.readString();
        // A null list written by writeStringList comes back as null here, not as an empty list.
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

    public String getCancel_Policy() {
        return Cancel_Policy;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object.
     */
    public ArrayList<String> getCardsAccepted() {
        return CardsAccepted;
    }

    public String getCheckInTime() {
        return CheckInTime;
    }

    public String getCheckOutTime() {
        return CheckOutTime;
    }

    public String getGuarantee_Policy() {
        return Guarantee_Policy;
    }

    public void setCancel_Policy(String cancel_Policy) {
        Cancel_Policy = cancel_Policy;
    }

    public void setCardsAccepted(ArrayList<String> cardsAccepted) {
        CardsAccepted = cardsAccepted;
    }

    public void setCheckInTime(String checkInTime) {
        CheckInTime = checkInTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        CheckOutTime = checkOutTime;
    }

    public void setGuarantee_Policy(String guarantee_Policy) {
        Guarantee_Policy = guarantee_Policy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CheckInTime);
        dest.writeString(CheckOutTime);
        dest.writeString(Guarantee_Policy);
        dest.writeString(Cancel_Policy);
        dest.writeStringList(CardsAccepted);
    }
}
