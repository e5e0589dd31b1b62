/*
 * Holds a beneficiary's details as fourteen nullable string fields and lets Android pass them
 * between components as a Parcelable. writeToParcel writes the fields in a fixed sequence. The
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence, so the two
 * lists must stay aligned. The class is open, so subclasses inherit this parcel layout.
 */
package com.zaltelin.centralbank.fundTransfer.model

import android.os.Parcel
import android.os.Parcelable

open class AddBeneficiaryDataModel() : Parcelable {
    var payeeType: String? = null
    var payeeTypeValue: String? = null
    var accountNumber: String? = null
    var payeeName: String? = null
    var payeeNickName: String? = null
    var payeeAccountType: String? = null
    var payeeIfscCode: String? = null
    var payeeMMID: String? = null
    var payeeMobileNo: String? = null
    var payeeCreatedDate: String? = null
    var successMsg: String? = null
    var favourite: String? = null
    var groupId: String? = null
    var payeeId: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field on only one side shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        payeeType = parcel.readString()
        payeeTypeValue = parcel.readString()
        accountNumber = parcel.readString()
        payeeName = parcel.readString()
        payeeNickName = parcel.readString()
        payeeAccountType = parcel.readString()
        payeeIfscCode = parcel.readString()
        payeeMMID = parcel.readString()
        payeeMobileNo = parcel.readString()
        payeeCreatedDate = parcel.readString()
        successMsg = parcel.readString()
        favourite = parcel.readString()
        groupId = parcel.readString()
        payeeId = parcel.readString()
    }

    /**
     * Zero signals that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(payeeType)
        dest.writeString(payeeTypeValue)
        dest.writeString(accountNumber)
        dest.writeString(payeeName)
        dest.writeString(payeeNickName)
        dest.writeString(payeeAccountType)
        dest.writeString(payeeIfscCode)
        dest.writeString(payeeMMID)
        dest.writeString(payeeMobileNo)
        dest.writeString(payeeCreatedDate)
        dest.writeString(successMsg)
        dest.writeString(favourite)
        dest.writeString(groupId)
        dest.writeString(payeeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddBeneficiaryDataModel> = object : Parcelable.Creator<AddBeneficiaryDataModel> {
            override fun createFromParcel(parcel: Parcel): AddBeneficiaryDataModel {
                return AddBeneficiaryDataModel(parcel)
            }

            override fun newArray(size: Int): Array<AddBeneficiaryDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
