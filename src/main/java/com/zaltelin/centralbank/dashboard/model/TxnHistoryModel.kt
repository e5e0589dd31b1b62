/*
 * Holds one transaction-history row as plain string properties, each starting as an empty string
 * rather than null, and can be passed through Java serialization.
 */
package com.zaltelin.centralbank.dashboard.model

import java.io.Serializable

/**
 * With no serialVersionUID declared, Java computes one from the class shape, so changing the
 * properties alters it.
 */
class TxnHistoryModel : Serializable {
    var dateTime: String = ""
    var amount: String = ""
    var payeeAddr: String = ""
    var payeeAccount: String = ""
    var payerAccount: String = ""
    var processingCode: String = ""
    var errorCode: String = ""
    var trnStatus: String = ""
    var rrn: String = ""
    var errorMsg: String = ""
    var payerMobile: String = ""
    var payeeName: String = ""
    var payerAddr: String = ""
    var payeeIfsc: String = ""
    var payerName: String = ""
    var trnType: String = ""
    var payeeMobile: String = ""
    var remarks: String = ""
    var txnId: String = ""
    var payeeAccountType: String = ""
}
