/*
 * Holds a parsed period and duration with its parts and total seconds. parse normalizes the text
 * and hands it to PeriodParser. The convert methods derive whole units from fullSeconds alone,
 * using fixed 30-day months and 365-day years.
 */
package com.obnevik.kakaowebtoon.env.common

import java.util.Locale

data class KWPeriodDuration(
    val isZeroDays: Boolean,
    val isZeroHours: Boolean,
    val years: Int,
    val months: Int,
    val days: Int,
    val hours: Int,
    val minutes: Int,
    val seconds: Int,
    val fullSeconds: Long,
) {

    companion object {
        fun parse(text: CharSequence): KWPeriodDuration {
            // Upper-casing with Locale.ENGLISH avoids locale-specific case rules. Any leading sign
            // is then stripped, so "-P1D" parses the same as "P1D".
            var duration = text.toString().toUpperCase(Locale.ENGLISH)
            if (duration.startsWith("+") || duration.startsWith("-")) {
                duration = duration.substring(1)
            }
            return PeriodParser.parseDuration(duration)
        }
    }

    fun convertSecondsToDays(): Int {
        // Integer division truncates, so 90000 seconds gives 1 day here and 25 from
        // convertSecondsToHours.
        return (this.fullSeconds / (3600 * 24)).toInt()
    }

    fun convertSecondsToHours(): Int {
        return (this.fullSeconds / 3600).toInt()
    }

    fun convertSecondsToMinutes(): Int {
        return (this.fullSeconds / 60).toInt()
    }

    fun convertSecondsToMonths(): Int {
        return (this.fullSeconds / (30 * 3600 * 24)).toInt()
    }

    fun convertSecondsToYears(): Int {
        return (this.fullSeconds / (365 * 3600 * 24)).toInt()
    }

}
