/*
 * Holds one payment card's details and its domestic and international limit values as nullable,
 * mutable properties, and lets the whole object pass through an Android Parcel. The parcel
 * constructor and writeToParcel form a matched pair: one writes 42 values in a fixed order and the
 * other reads them back in that same order. The values carry no keys, so the two sequences must
 * stay aligned. CREATOR is the entry point Android uses to rebuild instances and arrays, and
 * toString gives the masked card number for display.
 */
package com.zaltelin.centralbank.cardservices.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty primary constructor leaves every property at null (showCvvDetails at false), so an
 * instance can be built blank and filled through its setters; the parcel constructor starts from
 * that state and then overwrites each field.
 */
class CardModel() : Parcelable {
    /**
     * Limits are kept as text exactly as supplied; nothing in this class parses, compares or
     * validates them. A null value survives a parcel round trip as null.
     */
    var domesticFundTransferLimit: String? = null
    var internationalCashProductLimit: String? = null
    var card_number: String? = null
    var internationalEcomFundTransferLimit: String? = null
    var internationalMOTOLimit: String? = null
    var card_flag: String? = null
    var domesticCashProductLimit: String? = null
    var masked_card_number: String? = null
    var domesticPurchaseLimit: String? = null
    var domesticFundTransferProductLimit: String? = null
    var domesticEcomFundTransferProductLimit: String? = null
    var domesticMOTOProductLimit: String? = null
    var internationalPurchaseLimit: String? = null
    var internationalContactLessFundTransferLimit: String? = null
    var internationalFundTransferLimit: String? = null
    var internationalFundTransferProductLimit: String? = null
    var domesticContactLessFundTransferProductLimit: String? = null
    var internationalPurchaseProductLimit: String? = null
    var domesticEcomFundTransferLimit: String? = null
    var domesticMOTOLimit: String? = null
    var internationalContactLessFundTransferProductLimit: String? = null
    var internationalCashLimit: String? = null
    var internationalEcomFundTransferProductLimit: String? = null
    var internationalMOTOProductLimit: String? = null
    var domesticPurchaseProductLimit: String? = null
    var domesticContactLessFundTransferLimit: String? = null
    var domesticCashLimit: String? = null
    var card_type: String? = null
    var cardName: String? = null
    var cardNum: String? = null
    var accountno: String? = null
    var cardAccNum: String? = null
    var cardAccType: String? = null
    /**
     * This is the only non-string field; it defaults to false and travels through the parcel as a
     * single byte rather than a string.
     */
    var showCvvDetails: Boolean = false
    var cardExpDate: String? = null
    var carCvv: String? = null
    var card_img: String? = null
    var card_bin: String? = null
    var internationalEnable: String? = null
    var internationalEnableProductLimit: String? = null
    var domesticEnable: String? = null
    var domesticEnableProductLimit: String? = null

    /**
     * Reads are positional, so this sequence must match writeToParcel line for line. Swapping two
     * reads does not fail; each value silently lands in its neighbour's field. For example,
     * swapping the first two reads would put internationalCashProductLimit's text into
     * domesticFundTransferLimit.
     */
    constructor(parcel: Parcel) : this() {
        domesticFundTransferLimit = parcel.readString()
        internationalCashProductLimit = parcel.readString()
        card_number = parcel.readString()
        internationalEcomFundTransferLimit = parcel.readString()
        internationalMOTOLimit = parcel.readString()
        card_flag = parcel.readString()
        domesticCashProductLimit = parcel.readString()
        masked_card_number = parcel.readString()
        domesticPurchaseLimit = parcel.readString()
        domesticFundTransferProductLimit = parcel.readString()
        domesticEcomFundTransferProductLimit = parcel.readString()
        domesticMOTOProductLimit = parcel.readString()
        internationalPurchaseLimit = parcel.readString()
        internationalContactLessFundTransferLimit = parcel.readString()
        internationalFundTransferLimit = parcel.readString()
        internationalFundTransferProductLimit = parcel.readString()
        domesticContactLessFundTransferProductLimit = parcel.readString()
        internationalPurchaseProductLimit = parcel.readString()
        domesticEcomFundTransferLimit = parcel.readString()
        domesticMOTOLimit = parcel.readString()
        internationalContactLessFundTransferProductLimit = parcel.readString()
        internationalCashLimit = parcel.readString()
        internationalEcomFundTransferProductLimit = parcel.readString()
        internationalMOTOProductLimit = parcel.readString()
        domesticPurchaseProductLimit = parcel.readString()
        domesticContactLessFundTransferLimit = parcel.readString()
        domesticCashLimit = parcel.readString()
        card_type = parcel.readString()
        cardName = parcel.readString()
        cardNum = parcel.readString()
        accountno = parcel.readString()
        cardAccNum = parcel.readString()
        cardAccType = parcel.readString()
        // Any nonzero byte reads as true, so the 1 written for true and the 0 written for false
        // restore the original flag.
        showCvvDetails = parcel.readByte() != 0.toByte()
        cardExpDate = parcel.readString()
        carCvv = parcel.readString()
        card_img = parcel.readString()
        card_bin = parcel.readString()
        internationalEnable = parcel.readString()
        internationalEnableProductLimit = parcel.readString()
        domesticEnable = parcel.readString()
        domesticEnableProductLimit = parcel.readString()
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which is true because only
     * strings and a byte are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The masked number is returned so this object can be shown directly as text. When
     * masked_card_number is null, Kotlin's nullable toString yields the four-character text "null"
     * rather than throwing.
     */
    override fun toString(): String {
        return masked_card_number.toString()
    }

    /**
     * Any new field has to be added here and in the parcel constructor at the same position.
     * Otherwise every field after it is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domesticFundTransferLimit)
        parcel.writeString(internationalCashProductLimit)
        parcel.writeString(card_number)
        parcel.writeString(internationalEcomFundTransferLimit)
        parcel.writeString(internationalMOTOLimit)
        parcel.writeString(card_flag)
        parcel.writeString(domesticCashProductLimit)
        parcel.writeString(masked_card_number)
        parcel.writeString(domesticPurchaseLimit)
        parcel.writeString(domesticFundTransferProductLimit)
        parcel.writeString(domesticEcomFundTransferProductLimit)
        parcel.writeString(domesticMOTOProductLimit)
        parcel.writeString(internationalPurchaseLimit)
        parcel.writeString(internationalContactLessFundTransferLimit)
        parcel.writeString(internationalFundTransferLimit)
        parcel.writeString(internationalFundTransferProductLimit)
        parcel.writeString(domesticContactLessFundTransferProductLimit)
        parcel.writeString(internationalPurchaseProductLimit)
        parcel.writeString(domesticEcomFundTransferLimit)
        parcel.writeString(domesticMOTOLimit)
        parcel.writeString(internationalContactLessFundTransferProductLimit)
        parcel.writeString(internationalCashLimit)
        parcel.writeString(internationalEcomFundTransferProductLimit)
        parcel.writeString(internationalMOTOProductLimit)
        parcel.writeString(domesticPurchaseProductLimit)
        parcel.writeString(domesticContactLessFundTransferLimit)
        parcel.writeString(domesticCashLimit)
        parcel.writeString(card_type)
        parcel.writeString(cardName)
        parcel.writeString(cardNum)
        parcel.writeString(accountno)
        parcel.writeString(cardAccNum)
        parcel.writeString(cardAccType)
        // Written as 1 or 0 because Parcel has no boolean writer in this form; the constructor
        // reverses this with its nonzero test.
        parcel.writeByte(if (showCvvDetails) 1 else 0)
        parcel.writeString(cardExpDate)
        parcel.writeString(carCvv)
        parcel.writeString(card_img)
        parcel.writeString(card_bin)
        parcel.writeString(internationalEnable)
        parcel.writeString(internationalEnableProductLimit)
        parcel.writeString(domesticEnable)
        parcel.writeString(domesticEnableProductLimit)
    }

    /**
     * Android finds this object through the name CREATOR, which is why the companion carries that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<CardModel> {
        override fun createFromParcel(parcel: Parcel): CardModel {
            return CardModel(parcel)
        }

        /**
         * The returned array has size slots, all null, which the caller fills in.
         */
        override fun newArray(size: Int): Array<CardModel?> {
            return arrayOfNulls(size)
        }
    }


}
