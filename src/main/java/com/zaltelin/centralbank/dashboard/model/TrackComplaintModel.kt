/*
 * Holds one complaint's details as mutable String properties that each default to an empty string,
 * and is Serializable so the whole object can be transferred.
 */
package com.zaltelin.centralbank.dashboard.model

import java.io.Serializable

class TrackComplaintModel : Serializable {

    var ComplaintNo: String = ""
    var Status: String = ""
    var Emailid: String = ""
    var TxnId: String = ""
    var Description: String = ""
    var Subject: String =""
    var amount: String =""
    var complaintRaisedOn: String =""
    var complaintType: String =""

}
