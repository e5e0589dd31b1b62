/*
 * Holds a fixed name and address, with distance, lat and long stored as mutable strings.
 */
package com.zaltelin.centralbank.nli.model

class NULocateUsBranchATMModel(
    val name: String = "",
    val address: String = "",
    var distance: String = "",
    var lat: String = "",
    var long: String = ""
)
