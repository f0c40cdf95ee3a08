/*
 * Formats byte counts as short size strings with a unit letter and a locale-aware number.
 * calculateFileSize either uses the caller's unit index or, when the index is -1, picks one from
 * the base-1024 logarithm of the size, then divides the size for that unit. The three public
 * formatters differ only in how many decimals they print.
 */
package com.obnevik.kakaowebtoon.env.common

import kotlin.math.pow

object KWFileSize {

    private fun calculateFileSize(size: Long, unit: Int): Pair<Double, Int> {
        // A unit of -1 means pick one automatically; any other value is used as given and must
        // index into "KKMGTPE" (0 to 6).
        val newUnit = if (unit == -1) getFileSizeUnit(size) else unit
        // Unit 0 still divides by 1024, so sizes under 1 KB come out as fractions of a kilobyte:
        // 512 gives 0.5 with letter K.
        return Pair(
            size / if (newUnit == 0) 1024.0 else 1024.0.pow(newUnit.toDouble()),
            newUnit
        )
    }

    private fun getFileSizeUnit(size: Long): Int {
        // Takes the floor of log base 1024. For example, 5,000,000 gives 2.22, so unit 2 (M), and
        // the size becomes about 4.77.
        return if (size <= 0) 0 else (kotlin.math.log10(size.toDouble()) / kotlin.math.log10(1024.0)).toInt()
    }

    fun getFileSize(size: Long, unit: Int = -1): String {
        val (calculateSize, newUnit) = calculateFileSize(size, unit)
        // toInt() truncates rather than rounds, so 1.9 KB prints as "1KB".
        return String.format(
            KWRegion.currentLocale,
            "%d%sB",
            calculateSize.toInt(),
            "KKMGTPE"[newUnit]
        )
    }

    fun getFileSizeUntilPoint1(size: Long, unit: Int = -1): String {
        val (calculateSize, newUnit) = calculateFileSize(size, unit)
        return String.format(
            KWRegion.currentLocale,
            "%.1f%sB",
            calculateSize,
            "KKMGTPE"[newUnit]
        )
    }

    fun getFileSizeUntilPoint2(size: Long, unit: Int = -1): String {
        val (calculateSize, newUnit) = calculateFileSize(size, unit)
        return String.format(
            KWRegion.currentLocale,
            "%.2f%sB",
            calculateSize,
            "KKMGTPE"[newUnit]
        )
    }

    /**
     * The argument is already in megabytes and is not divided here. Zero or negative values print
     * as "0MB".
     */
    fun getMBSize(size: Float) = if (size <= 0f) {
        "0MB"
    } else {
        String.format(KWRegion.currentLocale, "%.1fMB", size)
    }
}
