/*
 * Plain Serializable holder for statement query values, each defaulting to an empty string.
 */
package com.zaltelin.centralbank.account.model

import java.io.Serializable

class StatementModel : Serializable {

    var from_date: String = ""
    var to_date: String = ""
    var trntype: String = ""
    var credit2: String = ""
    var narration: String = ""
    var credit1: String = ""

}
