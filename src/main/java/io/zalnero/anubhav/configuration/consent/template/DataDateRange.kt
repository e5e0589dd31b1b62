/*
 * Parcelable value pairing a DateRangeType with optional year, from and to strings.
 */
package io.zalnero.anubhav.configuration.consent.template

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataDateRange(
        val type: DateRangeType,
        val year: String?,
        val from: String?,
        val to: String?,
) : Parcelable
