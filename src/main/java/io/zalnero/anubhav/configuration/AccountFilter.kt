/*
 * Parcelable filter naming a FIP by fipId, optionally narrowed by FI type and account number, with
 * required and hide flags.
 */
package io.zalnero.anubhav.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountFilter(
    val fipId: String,
    val fiType: String? = null,
    val accountNumber: String? = null,
    val required: Boolean? = null,
    val hide: Boolean? = null
) : Parcelable
