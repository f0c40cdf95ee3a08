// Stand-in for the ad SDK's VAST time parser (com.kakao.adfit.vast.VastTimeParser), written from
// NativeAdModel: a VAST time "HH:MM:SS" or "HH:MM:SS.mmm" in milliseconds, 0 when absent or malformed.
// The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.vast

object VastTimeParser {
    @JvmStatic
    fun parseTime(time: String?): Long {
        val parts = time?.trim()?.split(':') ?: return 0L
        if (parts.size != 3) return 0L
        val hours = parts[0].toLongOrNull() ?: return 0L
        val minutes = parts[1].toLongOrNull() ?: return 0L
        val seconds = parts[2].toDoubleOrNull() ?: return 0L
        return (hours * 3600 + minutes * 60) * 1000 + Math.round(seconds * 1000)
    }
}
