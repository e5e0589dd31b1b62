/*
 * Plain holder for one child row: label, redirect flag, url and tag.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.models

class Child(var childName: String?=null, var isredirect: Boolean=false, var url: String?=null, var identifierTag: String?=null)
