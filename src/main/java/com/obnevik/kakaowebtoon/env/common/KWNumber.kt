/*
 * Formats numbers for display in the current region's locale: grouped integers, prices, currency
 * symbols and abbreviated counts. Each read of decimalFormat builds a new formatter, so the
 * applyPattern calls in one method do not carry over into another.
 */
package com.obnevik.kakaowebtoon.env.common

import android.annotation.SuppressLint
import java.text.DecimalFormat
import java.text.NumberFormat

object KWNumber {

    /**
     * Falls back to a default DecimalFormat if the locale's number instance cannot be cast to
     * DecimalFormat.
     */
    val decimalFormat: DecimalFormat
        get() = try {
            NumberFormat.getNumberInstance(KWRegion.currentLocale) as DecimalFormat
        } catch (e: Exception) {
            DecimalFormat()
        }

    fun formatToThousandCommaString(i: Int): String {
        return formatToThousandCommaString(i.toLong())
    }

    fun formatToThousandCommaString(l: Long): String {
        // "#,###" groups digits in threes and keeps no fraction. The separator character comes
        // from the locale's symbols.
        return decimalFormat.apply { applyPattern("#,###") }.format(l)
    }

    fun formatToThousandCommaString(d: Double): String {
        // The fraction is rounded away using DecimalFormat's default half-even mode, so 2.5
        // becomes "2".
        return decimalFormat.apply { applyPattern("#,###") }.format(d)
    }

    fun formatToThousandCommaString(s: String?): String {
        var result = "0"
        if (s != null) {
            try {
                // NumberFormatException is a subclass of IllegalArgumentException. Text like
                // "12.5", "abc" or a value beyond Int range leaves the result at "0", and so does
                // null.
                result = decimalFormat.apply { applyPattern("#,###") }.format(Integer.parseInt(s))
            } catch (ex: IllegalArgumentException) {
                // do nothing
            }
        }
        return result
    }

    fun priceFormatToThousandCommaString(d: Double): String {
        return decimalFormat.apply {
            applyPattern(
                when {
                    // France shows up to two optional decimals, so 9.9 prints as 9.9 rather than
                    // 9.90. Other regions drop the fraction.
                    KWRegion.isFrance -> "#,###.##"
                    else -> "#,###"
                }
            )
        }.format(d)
    }

    /**
     * Null or any unlisted code gives an empty string.
     */
    fun getCurrencySymbol(priceCode: String?): String = when (priceCode) {
        "KRW" -> Char(0x20A9).toString()
        "TWD" -> "NT\$"
        "EUR" -> Char(0x20AC).toString()
        "IDR" -> "Rp"
        "THB" -> Char(0x0E3F).toString()
        else -> ""
    }

    @SuppressLint("DefaultLocale")
    fun getTextNum(fl:Long):String{
        // Korea abbreviates counts in units of 만 (10^4) and 억 (10^8). Other regions use K and M.
        return if(KWRegion.isKorea){
            when{
                fl < 10000->{
                    DecimalFormat("#,###").format(fl).toString()
                }
                // The upper bound 99999499 is the last count whose 만 value, 9999.9499, still
                // rounds to one decimal below 10000. For example, 12345 becomes 1.2345 and prints
                // "1.2만".
                fl in 10000..99999499->{
                    val data=fl/10000.0f
                    "${DecimalFormat("###,###,###.#").format(data)}만"
                }
                fl > 99999499->{
                    val data=fl/100000000.0f
                    when{
                        // Counts of 10000억 (10^12) or more are capped at the text "+9999억".
                        data>=10000-> "+9999억"
                        else->
                            "${DecimalFormat("###,###,###.#").format(data)}억"
                    }
                }
                else->{
                    ""
                }
            }
        } else {
            when {
                fl < 1000 -> {
                    fl.toString()
                }
                // 999949 divides to 999.949, which still shows as "999.9K". For example, 1,234,567
                // falls into the next branch and prints "1.2M".
                fl in 1000..999949 -> {
                    val data=fl/1000.0f
                    "${DecimalFormat("###,###,###.#").format(data)}K"
                }
                fl > 999949 -> {
                    val data=fl/1000000.0f
                    when {
                        // Counts from 10^9 up are capped at "+999M".
                        data >= 1000 -> "+999M"
                        else ->
                            "${DecimalFormat("###,###,###.#").format(data)}M"
                    }
                }
                else -> {
                    ""
                }
            }
        }
    }
}
