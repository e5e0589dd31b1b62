/*
 * Pairs the text of one redemption step with an image string and moves both through a Parcel, text
 * first and then image. The setters allow building steps in code. The Parcel constructor must stay
 * in step with writeToParcel.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class RedeemStepsModel implements Parcelable {

    String text;
    String image;

    public RedeemStepsModel(Parcel in) {
        text = in.readString();
        image = in.readString();
    }

    public static final Creator<RedeemStepsModel> CREATOR = new Creator<RedeemStepsModel>() {
        @Override
        public RedeemStepsModel createFromParcel(Parcel in) {
            return new RedeemStepsModel(in);
        }

        @Override
        public RedeemStepsModel[] newArray(int size) {
            return new RedeemStepsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(image);
    }
}
