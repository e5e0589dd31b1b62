/*
 * Holds fixed name, locality and address strings, with distance and coordinates stored as mutable
 * strings.
 */
package com.zaltelin.centralbank.nli.model

class LocateUsPincodeWiseSearchViewModel (val name:String="", val locality:String = "",val address:String = "",var distance:String = "",var lat:String = "",var long:String = "")
