/*
 * Holds a name and a symbol plus a mutable isselected flag that has no default.
 */
package com.zaltelin.centralbank.nli.model

class LanguageModel (val name:String="",
                 val symbol:String="",
var isselected: Boolean)
