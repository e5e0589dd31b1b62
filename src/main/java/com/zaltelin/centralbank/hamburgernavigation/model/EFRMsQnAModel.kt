/*
 * Holds a question, its answer and a selection flag, and moves them through an Android Parcel in
 * that order so the object can be passed between components.
 */
package com.zaltelin.centralbank.hamburgernavigation.model

import android.os.Parcel
import android.os.Parcelable

class EFRMsQnAModel() : Parcelable {
    var question:String?=null
    var answer:String?=null
    var isselected:Boolean = false

    constructor(parcel: Parcel) : this() {
        question = parcel.readString()
        answer = parcel.readString()
        // The Boolean travels as one byte: writeToParcel stores 1 or 0, and any non-zero byte
        // reads back as true.
        isselected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(answer)
        parcel.writeByte(if (isselected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EFRMsQnAModel> {
        override fun createFromParcel(parcel: Parcel): EFRMsQnAModel {
            return EFRMsQnAModel(parcel)
        }

        override fun newArray(size: Int): Array<EFRMsQnAModel?> {
            return arrayOfNulls(size)
        }
    }

}
