/*
 * Holds nominee details as eleven nullable strings. Gson fills them from JSON keys, and the class
 * is Parcelable so it can move between Android components. writeToParcel and the Parcel
 * constructor handle the fields in the same order, and that shared order is what puts each value
 * back in its own field.
 */
package com.zaltelin.centralbank.vas.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RegisteredNomineeDetailsResponseModel : Parcelable {
    var nomineeTitle: String?=null
    var nomineeAddress: String?=null
    var nomineeAge: String?=null
    var nomineeRelationCode: String?=null
    var nomineeRelation: String?=null
    var nomineeName: String?=null
    var nomineeDOB: String?=null
    /**
     * Gson reads this field from the JSON key "NomineeFlagRes" rather than from the property name;
     * parcelling ignores the annotation.
     */
    @SerializedName("NomineeFlagRes")
    var nomineeFlagRes: String?=null
    var titleCode: String?=null
    var gurdianNameAndAddress: String?=null
    var rrn: String?=null

    constructor()

    /**
     * The read order mirrors writeToParcel exactly, so rrn is the eleventh string both ways;
     * inserting a field into only one list would shift every later value.
     */
    constructor(parcel: Parcel) : this() {
        nomineeTitle = parcel.readString()
        nomineeAddress = parcel.readString()
        nomineeAge = parcel.readString()
        nomineeRelationCode = parcel.readString()
        nomineeRelation = parcel.readString()
        nomineeName = parcel.readString()
        nomineeDOB = parcel.readString()
        nomineeFlagRes = parcel.readString()
        titleCode = parcel.readString()
        gurdianNameAndAddress = parcel.readString()
        rrn = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nomineeTitle)
        parcel.writeString(nomineeAddress)
        parcel.writeString(nomineeAge)
        parcel.writeString(nomineeRelationCode)
        parcel.writeString(nomineeRelation)
        parcel.writeString(nomineeName)
        parcel.writeString(nomineeDOB)
        parcel.writeString(nomineeFlagRes)
        parcel.writeString(titleCode)
        parcel.writeString(gurdianNameAndAddress)
        parcel.writeString(rrn)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RegisteredNomineeDetailsResponseModel> {
        override fun createFromParcel(parcel: Parcel): RegisteredNomineeDetailsResponseModel {
            return RegisteredNomineeDetailsResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<RegisteredNomineeDetailsResponseModel?> {
            return arrayOfNulls(size)
        }
    }


}
