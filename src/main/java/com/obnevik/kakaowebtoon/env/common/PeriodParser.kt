/*
 * Parses ISO-8601 style duration text such as "P1DT2H" into six component values and a total in
 * seconds. parseDuration matches the whole text against PATTERN and takes seconds first. It then
 * converts years through minutes with secondsPerList (30-day months, 365-day years) via
 * multiplyExact and sums them with addExact. A bit mask records which components appeared, and
 * text that does not match or names no component raises ParseException.
 */
package com.obnevik.kakaowebtoon.env.common

import java.text.ParseException
import java.util.regex.Pattern

/**
 * Parser for ISO-8601 like period/duration strings (e.g. "P1DT2H").
 */
object PeriodParser {
    const val SECONDS_PER_MINUTE = 60
    const val SECONDS_PER_HOUR = 3600
    const val SECONDS_PER_DAY = SECONDS_PER_HOUR * 24
    const val SECONDS_PER_MONTH = SECONDS_PER_DAY * 30
    const val SECONDS_PER_YEAR = SECONDS_PER_DAY * 365

    /**
     * Groups 2 to 7 are years, months, days, hours, minutes and seconds, each optionally signed. M
     * before T means months and M after T means minutes, and since there is no week designator,
     * "P2W" does not match.
     */
    private val PATTERN = Pattern.compile(
        "([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)D)?" +
            "(?:T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)S)?)?",
        Pattern.CASE_INSENSITIVE
    )
    /**
     * Entry i converts the component in group i + 2, so seconds have no entry and count one each.
     */
    val secondsPerList = listOf(
        SECONDS_PER_YEAR,
        SECONDS_PER_MONTH,
        SECONDS_PER_DAY,
        SECONDS_PER_HOUR,
        SECONDS_PER_MINUTE
    )

    fun addExact(x: Long, y: Int): Long {
        val r = x + y
        // Overflow iff both arguments have the opposite sign of the result
        if (r xor x and (r xor y.toLong()) < 0) {
            throw ArithmeticException("long overflow")
        }
        return r
    }

    fun multiplyExact(x: Int, y: Int): Int {
        val r = x.toLong() * y
        val ri = r.toInt()
        if (ri.toLong() != r) {
            throw ArithmeticException("integer overflow")
        }
        return ri
    }

    fun parseDuration(text: CharSequence): KWPeriodDuration {
        val matcher = PATTERN.matcher(text)
        if (matcher.matches()) {
            var duration = 0L
            var query = 0
            // Slots 0 to 5 hold years through seconds; absent components stay 0, and values are
            // kept raw even when their seconds contribution is capped below.
            val parsed = arrayListOf<Int?>(0, 0, 0, 0, 0, 0)
            if (matcher.group(7) != null) {
                duration = try {
                    parsed[5] = matcher.group(7).toInt()
                    parsed[5]!!.toLong()
                } catch (e: NumberFormatException) {
                    throw Exception(
                        "Text cannot be parsed to Seconds, non-numeric seconds : $text",
                        e
                    )
                }
                // Bit i of query marks component i as present, with bit 5 for seconds; "P1DT2H"
                // sets bits 2 and 3, so query is 12 and duration is 86,400 + 7,200 = 93,600.
                query = query or (1 shl 5)
            }
            for (i in 0 until 5) {
                val entry = matcher.group(i + 2)
                if (entry == null) {
                    continue
                } else {
                    try {
                        parsed[i] = entry.toInt()
                    } catch (e: NumberFormatException) {
                        throw Exception(
                            "Text cannot be parsed to Seconds, non-numeric seconds : $text",
                            e
                        )
                    }

                    val seconds = try {
                        multiplyExact(
                            parsed[i]!!,
                            secondsPerList[i]
                        )
                    } catch (ex: Exception) {
                        // A component too large for Int is capped. For example, 100Y is
                        // 3,153,600,000 seconds, which exceeds Int.MAX_VALUE, so it counts as
                        // 2,147,483,647; a negative component is capped at Int.MIN_VALUE instead.
                        if (parsed[i]!! < 0) Integer.MIN_VALUE else Integer.MAX_VALUE
                    }
                    try {
                        duration = addExact(duration, seconds)
                        query = query or (1 shl i)
                    } catch (e: NumberFormatException) {
                        throw Exception(
                            "Text cannot be parsed to Seconds, non-numeric seconds : $text",
                            e
                        )
                    }
                }
            }
            // True only when days is the sole component and equals 0, as in "P0D"; isOnlyDays
            // likewise needs hours alone with value 0, as in "PT0H".
            val isOnlyWeeks: Boolean = parsed[2] == 0 && query == 4
            val isOnlyDays: Boolean = parsed[3] == 0 && query == 8
            // "P" and "PT" match the pattern but set no bit, so they fall through to the
            // ParseException.
            if (query != 0) {
                return KWPeriodDuration(
                    isOnlyWeeks,
                    isOnlyDays,
                    parsed[0]!!,
                    parsed[1]!!,
                    parsed[2]!!,
                    parsed[3]!!,
                    parsed[4]!!,
                    parsed[5]!!,
                    duration
                )
            }
        }
        throw ParseException("Text cannot be parsed to a Duration : $text", 0)
    }
}
