/*
 * Gson model for one Sukanya account entry, mapping capitalised JSON keys such as "AccountStatus"
 * and "TotalBalance" onto camel-case properties.
 */
package com.zaltelin.centralbank.fundTransfer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every value, including both balances, is kept as a String. Gson fills fields by reflection, so a
 * key absent from the JSON leaves that field null despite the non-null type.
 */
data class SukanyaAccountDetail(
    @SerializedName("AccountStatus")
    @Expose
    val accountStatus: String,
    @SerializedName("TotalBalance")
    @Expose
    val totalBalance: String,
    @SerializedName("AvailableBalance")
    @Expose
    val availableBalance: String,
    @SerializedName("AccountNo")
    @Expose
    val accountNo: String,
    @SerializedName("ProductCode")
    @Expose
    val productCode: String,
    @SerializedName("Currency")
    @Expose
    val currency: String,
    @SerializedName("ProductDescription")
    @Expose
    val productDescription: String,
    @SerializedName("ModeOfOperation")
    @Expose
    val modeOfOperation: String,
    @SerializedName("Link")
    @Expose
    val link: String
)
