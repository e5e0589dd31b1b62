package io.zalnero.anubhav.configuration

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Webhook class which describes Webhook options
 */
@Parcelize
data class Webhook(
    /**
     * Product webhook that will be hit once consent is approved for FIP
     */
    @SerializedName("consentStatus")
    val consentStatus: String? = null,
    /**
     * Product webhook that will be hit once rawData is available
     */
    @SerializedName("rawDataPush")
    val rawDataPush: String? = null,
    /**
     * Product webhook that will be hit once analyticsData is available
     */
    @SerializedName("analyzedDataPush")
    val analyzedDataPush: String? = null,

    /**
     * Add any additional key-value to webhook body
     */
    @SerializedName("addOnParams")
    val addOnParams: Map<String, String>? = null
) : Parcelable{}
