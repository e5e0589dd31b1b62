package com.zaltelin.centralbank.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Amounts the Indian way: in words (lakh, crore) and with 2-2-3 digit grouping. */
object IndianCurrency {

    private val ones = arrayOf(
        "", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
        "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"
    )
    private val tens = arrayOf("", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety")

    private fun belowHundred(n: Int): String =
        if (n < 20) ones[n] else (tens[n / 10] + " " + ones[n % 10]).trim()

    private fun belowThousand(n: Int): String {
        val hundreds = n / 100
        val rest = n % 100
        val parts = ArrayList<String>()
        if (hundreds > 0) parts.add(ones[hundreds] + " Hundred")
        if (rest > 0) parts.add(belowHundred(rest))
        return parts.joinToString(" ")
    }

    private fun words(number: Long): String {
        if (number == 0L) return "Zero"
        var n = number
        val parts = ArrayList<String>()
        val crore = n / 10000000; n %= 10000000
        val lakh = n / 100000; n %= 100000
        val thousand = n / 1000; n %= 1000
        if (crore > 0) parts.add(words(crore) + " Crore")
        if (lakh > 0) parts.add(belowHundred(lakh.toInt()) + " Lakh")
        if (thousand > 0) parts.add(belowHundred(thousand.toInt()) + " Thousand")
        if (n > 0) parts.add(belowThousand(n.toInt()))
        return parts.joinToString(" ")
    }

    /**
     * "1500.50" -> "One Thousand Five Hundred Rupees and Fifty Paise Only"; text that is no
     * amount gives "".
     */
    @JvmStatic
    fun convertToWords(amount: String): String {
        val value = amount.replace(",", "").trim().toBigDecimalOrNull() ?: return ""
        val rounded = value.setScale(2, RoundingMode.DOWN)
        val rupees = rounded.toBigInteger().toLong()
        val paise = rounded.subtract(BigDecimal(rupees)).movePointRight(2).toInt()
        val text = StringBuilder(words(rupees)).append(" Rupees")
        if (paise > 0) text.append(" and ").append(belowHundred(paise)).append(" Paise")
        return text.append(" Only").toString()
    }

    /** "1234567.5" -> "12,34,567.50". */
    @JvmStatic
    fun getInCurrencyFormatINR(amount: String?): String {
        val value = amount?.replace(",", "")?.trim()?.toBigDecimalOrNull() ?: return amount ?: ""
        return format(value)
    }

    /** Two decimals, the last three digits grouped, then groups of two. */
    @JvmStatic
    fun format(value: BigDecimal): String {
        val plain = value.setScale(2, RoundingMode.HALF_UP).abs().toPlainString()
        val whole = plain.substringBefore('.')
        val grouped = StringBuilder()
        val head = whole.dropLast(3)
        head.reversed().chunked(2).joinToString(",").reversed().let { if (it.isNotEmpty()) grouped.append(it).append(',') }
        grouped.append(whole.takeLast(3))
        return (if (value.signum() < 0) "-" else "") + grouped + "." + plain.substringAfter('.')
    }
}
