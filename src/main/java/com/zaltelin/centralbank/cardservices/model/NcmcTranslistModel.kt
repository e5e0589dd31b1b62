/*
 * Holds one transaction row: isCredit defaults to false and the other fields default to null.
 */
package com.zaltelin.centralbank.cardservices.model

class NcmcTranslistModel(
    var  transDate:String?=null,
    var  transId:String?=null,
    var  transAmt:String?=null,
    var isCredit:Boolean = false
)
