/*
 * Holds per-account nominee details as Serializable strings that start empty rather than null, so
 * reads need no null checks.
 */
package com.zaltelin.centralbank.vas.models

import java.io.Serializable

class NomineeAccListModel :Serializable
{
    var accType = ""
    var accountNo = ""
    var nomineeReg =""
    var title =""
    var nomineeName = ""
    var relationship = ""
    var nomineeAddress = ""
    var nomineeDob =""
    var guardianNameAddress = ""
    var accSubType =""
    var viewFlag =""
}
