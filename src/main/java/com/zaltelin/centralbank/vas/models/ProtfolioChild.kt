/*
 * Mutable holder for one account entry's balance, number and type, plus redirect details; every
 * value defaults to null or false.
 */
package com.zaltelin.centralbank.vas.models

class ProtfolioChild(
    var accBalance: Double? = null,
    var accNo: String? = null,
    var act_type: String? = null,
    var isredirect: Boolean = false,
    var url: String? = null,
    var identifierTag: String? = null
) {

}
