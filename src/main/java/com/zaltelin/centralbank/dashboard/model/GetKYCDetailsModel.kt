/*
 * Holds one customer's profile record as mutable text: present and permanent addresses, proof
 * types and numbers, identity, income, occupation and related values. Every field starts as an
 * empty string rather than null, so any field can be read without a null check. Because the class
 * implements Serializable, the whole object can be saved and restored through standard Java
 * serialization.
 */
package com.zaltelin.centralbank.dashboard.model

import java.io.Serializable

class GetKYCDetailsModel : Serializable {
    /**
     * Each address is split into lines Add1 to Add4 plus a state and a PIN code field, once for
     * the present address and once for the permanent one.
     */
    var State_Present_address: String = ""
    var Customer_Name: String = ""
    var Present_address_Add4: String = ""
    var Present_address_Add3: String = ""
    var PIN_code_Present_address: String = ""
    var Present_address_Add2: String = ""
    var Permanent_address_proof_number: String = ""
    var Present_Address_proof_type: String = ""
    var ID1_type: String = ""
     var ReKYC_due_date: String = ""
     var Annual_Income: String = ""
     var Education_Qualification: String = ""
     var PIN_code_Permanent_address: String = ""
     var CIF: String = ""
     var Expected_credit_amount_per_year: String = ""
     var rekycflag: String = ""
     var Religion: String = ""
     var Present_address_proof_number: String = ""
     var Permanent_address_Add1: String = ""
     var Permanent_address_Add2: String = ""
     var Permanent_address_Add3: String = ""
     var Permanent_address_Add4: String = ""
     var rrn: String = ""
     var ID_number: String = ""
     var Occupation: String = ""
     var State_Permanent_address: String = ""
     var Present_address_Add1: String = ""
     var Permanent_Address_proof_type: String = ""
}
