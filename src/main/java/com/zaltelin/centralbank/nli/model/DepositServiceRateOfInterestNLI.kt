/*
 * Holds one maturity period and its interest rate as nullable strings, and parcels them so that
 * lists of these entries can be written inside DepositServiceInterestRateNLIModel.
 */
package com.zaltelin.centralbank.nli.model

import android.os.Parcel
import android.os.Parcelable

class DepositServiceRateOfInterestNLI() : Parcelable
{
    var maturityPeriod: String? = null
    var interest_Rate: String? = null

    // Reads fields in the order writeToParcel writes them, maturityPeriod and then interest_Rate;
    // swapping the order on either side swaps the two values after a round trip.
    constructor(parcel: Parcel) : this() {
        maturityPeriod = parcel.readString()
        interest_Rate = parcel.readString()
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maturityPeriod)
        parcel.writeString(interest_Rate)
    }

    companion object CREATOR : Parcelable.Creator<DepositServiceRateOfInterestNLI> {
        override fun createFromParcel(parcel: Parcel): DepositServiceRateOfInterestNLI {
            return DepositServiceRateOfInterestNLI(parcel)
        }

        override fun newArray(size: Int): Array<DepositServiceRateOfInterestNLI?> {
            return arrayOfNulls(size)
        }
    }
}
