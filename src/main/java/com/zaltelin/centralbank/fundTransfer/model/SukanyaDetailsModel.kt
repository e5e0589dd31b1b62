/*
 * Gson response wrapper pairing a list of SukanyaAccountDetail entries with transactionTime and
 * rrn strings.
 */
package com.zaltelin.centralbank.fundTransfer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SukanyaDetailsModel(
    @SerializedName("sukanyaAccountDetails")
    @Expose
    val sukanyaAccountDetails: List<SukanyaAccountDetail>,
    @SerializedName("transactionTime")
    @Expose
    val transactionTime: String,
    @SerializedName("rrn")
    @Expose
    val rrn: String
)
