package io.zalnero.anubhav.configuration.consent

import android.os.Parcelable

import io.zalnero.anubhav.configuration.consent.template.DataDateRange

import kotlinx.parcelize.Parcelize

/**
 * Only consentMode and fetchType have defaults, STORE and ONETIME. They apply only when the
 * argument is omitted, and an explicit null stays null. Every other parameter has no default and
 * must be passed, even as null.
 */
@Parcelize
data class ConsentTemplateDef(
        /**
         * Define starting time for consent
         */

        val consentStartOffset: String?,
        /**
         * Primary filters for FI applicable within the consent duration
         */
        val consentExpiryDuration: String?,
        /**
         * Primary filters for FI applicable within the consent mode
         */
        val consentMode: ConsentMode? = ConsentMode.STORE,
        /**
         * Primary filters for FI applicable that describes the consent type in which FIU is asking for.
         */
        val consentTypes: List<String>?,
        /**
         * Primary filters for FI applicable that describes the FIU is asking FITypes
         */
        val fiTypes: List<String>?,
        /**
         * Primary filters for FI applicable that describes the consent purpose in which FIU is asking for.
         */
        val purposeCode: String?,
        /**
         * Primary filters for FI applicable that describes FetchType.
         */
        val fetchType: FetchType? = FetchType.ONETIME,
        /**
         * Primary filters for FI applicable that describes in case of PERIODIC consent, then frequency.
         */
        val frequency: String?,
        /**
         * data life for consent request
         */
        val dataLife: String?,
        /**
         * extend data range for consent request
         */
        val consentTemplateDataRange: DataDateRange?
) : Parcelable
