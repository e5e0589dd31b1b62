package com.talletor.merchandise.models;

import java.util.ArrayList;
import android.os.Parcel;
import android.os.Parcelable;

/** Category as its callers use it. */
public class Category implements Parcelable {
    private String Name;

    public Category() {
    }

    protected Category(Parcel in) {
        Name = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
    }

    public String getName() {
        return Name;
    }
}
