package com.zaltelin.centralbank.utils.SimChange

/**
 * Carries an active SIM's carrier name, subscription id and slot index as text.
 */
class SubscriptionInfoModel(private val displayName: String, val subscriptionId: String, val simSlotIndex: String)
