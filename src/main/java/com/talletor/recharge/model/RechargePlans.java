/*
 * Groups a category name with its list of Plans so the whole category can cross Android components
 * as one Parcel. The list is written with writeTypedList and read back with createTypedArrayList
 * using the Plans CREATOR. Each entry is rebuilt through its own Parcel constructor.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RechargePlans implements Parcelable {

    public String CategoryName;
    public ArrayList<Plans> Plans;

    public RechargePlans(Parcel in) {
        CategoryName = in.readString();
        // Inside this class the field named Plans hides the type, so Plans.CREATOR would resolve
        // against the list field. The fully qualified name reaches the type instead.
        Plans = in.createTypedArrayList(com.talletor.recharge.model.Plans.CREATOR);
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public ArrayList<com.talletor.recharge.model.Plans> getPlans() {
        return Plans;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setPlans(ArrayList<com.talletor.recharge.model.Plans> plans) {
        Plans = plans;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CategoryName);
        dest.writeTypedList(Plans);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RechargePlans> CREATOR = new Creator<RechargePlans>() {
        @Override
        public RechargePlans createFromParcel(Parcel in) {
            return new RechargePlans(in);
        }

        @Override
        public RechargePlans[] newArray(int size) {
            return new RechargePlans[size];
        }
    };
}
