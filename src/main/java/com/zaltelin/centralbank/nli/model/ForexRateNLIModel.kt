/*
 * Holds one currency code with its ttRate, cashRate and billsRate strings.
 */
package com.zaltelin.centralbank.nli.model

class ForexRateNLIModel(val cuurencyCode:String="",
                    val ttRate:String="",
                    val cashRate:String="",
                    val billsRate:String="")
