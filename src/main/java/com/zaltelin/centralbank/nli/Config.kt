package com.zaltelin.centralbank.nli

/**
 * Numbers the missed-call service dials (MissedCallServiceFragment): a missed call to the first
 * is answered by an SMS with the balance, to the second by one with the last transactions.
 */
object Config {
    const val MJ_BAL_ENQ = "9555244442"
    const val MJ_LAST_TRANS = "9555144441"
}
