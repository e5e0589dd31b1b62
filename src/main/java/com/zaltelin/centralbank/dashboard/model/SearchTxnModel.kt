/*
 * Holds one transaction record as flat, mutable String properties with no behaviour of its own.
 * Each property starts as an empty string, so reads never yield null, and callers fill it by plain
 * assignment in any order.
 */
package com.zaltelin.centralbank.dashboard.model

import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming a property changes that value and stops instances serialized earlier from being read
 * back.
 */
class SearchTxnModel: Serializable {
    var id: String = ""
    var entityId: String = ""
    var processingCode: String = ""
    var trnDateTime: String = ""
    var trnStatus: String = ""
    var rrn: String = ""
    var trnType: String = ""
    /**
     * Numeric-looking values such as this one, the coordinates and the offset are kept as text.
     * Callers must parse them and handle the empty default.
     */
    var amount: String = ""
    var remarks: String = ""
    var paymentMode: String = ""
    var transactionId: String = ""
    var refId: String = ""
    var refUrl: String = ""
    var responseCode: String = ""
    var errorCode: String = ""
    var errorMessage: String = ""
    var payerName: String = ""
    var payerCode: String = ""
    var payerType: String = ""
    var payerIfsc: String = ""
    var payerAccount: String = ""
    var payerAccountType: String = ""
    var payerMobile: String = ""
    var payeeAddress: String = ""
    var payeeName: String = ""
    var payeeCode: String = ""
    var payeeType: String = ""
    var payeeIfsc: String = ""
    var payeeAccount: String = ""
    var payeeAccountType: String = ""
    var payeeMobile: String = ""
    var location: String = ""
    var longitude: String = ""
    var latitude: String = ""
    var deviceId: String = ""
    var channel: String = ""
    var operator: String = ""
    var orgTxnId: String = ""
    var reversalType: String = ""
    var cbsRequestDateTime: String = ""
    var cbsResponseDateTime: String = ""
    var requestType: String = ""
    var initiationMode: String = ""
    var offset: String = ""
    var partitionNo: String = ""
    var versionNo: String = ""
    var cbsRrn: String = ""
    var payerAddress: String = ""
    var customerId: String = ""
    var branchId: String = ""
    var txnId: String = ""
}
