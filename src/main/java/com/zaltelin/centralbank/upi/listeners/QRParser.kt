/*
 * Gives each instance a fresh QRModel to fill, plus emptyIfNull, which returns "" for null or
 * empty input.
 */
package com.zaltelin.centralbank.upi.listeners

import android.content.Context
import com.zaltelin.centralbank.upi.model.QRModel

class QRParser(ctx: Context) {

    val model: QRModel

    companion object {
        @JvmStatic
        fun emptyIfNull(str: String?): String {
            return if (str == null || str.isEmpty()) "" else str
        }
    }

    init {
        model = QRModel()
    }
}
