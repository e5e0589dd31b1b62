/*
 * Parcelable pairing of a template id with an optional definition that can be set after creation.
 */
package io.zalnero.anubhav.configuration

import android.os.Parcelable

import io.zalnero.anubhav.configuration.consent.ConsentTemplateDef

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentTemplate(val id: String, var def: ConsentTemplateDef? = null) : Parcelable
