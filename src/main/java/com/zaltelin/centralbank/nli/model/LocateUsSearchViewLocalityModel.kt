/*
 * Has the same six string fields as LocateUsPincodeWiseSearchViewModel, but every field here is
 * mutable and defaults to empty.
 */
package com.zaltelin.centralbank.nli.model

class LocateUsSearchViewLocalityModel(var name: String = "", var locality: String = "", var address: String = "", var distance: String = "", var lat: String = "", var long: String = "")
