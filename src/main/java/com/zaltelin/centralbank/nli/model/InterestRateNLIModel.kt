/*
 * Pairs a maturity period with its rate in roi, both strings that default to empty.
 */
package com.zaltelin.centralbank.nli.model

class InterestRateNLIModel(
    val maturityPeriod: String = "",
    val roi:String = ""

)
