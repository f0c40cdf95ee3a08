/*
 * Builds a motion ad's drawable layers from its bitmaps and limits how often an ad with the same
 * interval key may be shown. Intervals are kept in a shared preferences file as
 * "duration;endTime". isAllowed refuses display while a stored interval is running, and
 * recordAndPrune starts a new interval and trims the file once it holds 50 or more keys.
 */
package com.kakao.adfit.nativead

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import com.kakao.adfit.util.TimeSource

internal class MotionAdController(
    context: Context,
    motion: NativeAd2.Motion,
    videoImageBitmap: Bitmap,
    backgroundImageBitmap: Bitmap,
    textImageBitmap: Bitmap,
    objectImageBitmaps: List<Bitmap>
) : AssetRenderer {

    /**
     * Active while endTime − now is from 1 to value; with value 60000 and endTime 100000, now
     * 50000 is active, now 100000 is not, and now 30000 leaves 70000 > value, so it is also
     * inactive.
     */
    private class TimeInterval(val value: Long, val endTime: Long) {
        fun isActiveAt(currentTime: Long = TimeSource.instance.currentTimeMillis()): Boolean {
            return (endTime - currentTime).let { it in 1..value }
        }
    }

    constructor(context: Context, imageAsset: MotionImageAsset) : this(
        context,
        imageAsset.motion,
        imageAsset.videoImageBitmap,
        imageAsset.backgroundImageBitmap,
        imageAsset.textImageBitmap,
        imageAsset.objectImageBitmaps
    )

    val motionTransform = VideoFactory.create(motion.video)
    /**
     * motion.video.image must be non-null here.
     */
    val videoImage = DrawableImage(context, videoImageBitmap, motion.video.image!!)
    val backgroundImage = DrawableImage(context, backgroundImageBitmap, motion.backgroundImage)
    val textImage = DrawableImage(context, textImageBitmap, motion.textImage)
    /**
     * Bitmaps are matched to motion.objectImages by index, so that list needs at least as many
     * entries.
     */
    val objectImages = objectImageBitmaps.mapIndexed { i, bitmap ->
        DrawableImage(context, bitmap, motion.objectImages[i])
    }

    private val durationMillis = motion.interval
    private val adKey = motion.intervalKey

    private val intervalPrefs =
        context.getSharedPreferences(PREF_KEY_MOTION_INTERVAL, Context.MODE_PRIVATE)

    /**
     * A blank or unstored key allows display; an expired or unparsable interval is removed and
     * display is allowed.
     */
    fun isAllowed(): Boolean {
        return when {
            adKey.isNullOrBlank() -> true // `intervalKey`가 없으면 항상 허용
            !intervalPrefs.contains(adKey) -> true
            loadInterval(intervalPrefs, adKey)?.isActiveAt() == true -> false // 동작중인 경우: 노출 불가
            else -> {
                removeInterval(intervalPrefs, adKey) // 종료된 경우: 정리후 노출
                true
            }
        }
    }

    fun recordAndPrune() {
        if (adKey.isNullOrBlank() || durationMillis <= 0) {
            return
        }

        val currentTime = TimeSource.instance.currentTimeMillis()
        saveInterval(intervalPrefs, adKey, TimeInterval(durationMillis, currentTime + durationMillis))

        // Read after the save, so the new interval counts toward the threshold and survives
        // pruning.
        val map = intervalPrefs.all
        if (map.size >= 50) {
            val invalid = hashMapOf<String, String?>()
            for (entry in map) {
                val value = entry.value as? String
                val item = value?.let(this::parseInterval)
                // The map collects the entries to keep: those that parse and are still active at
                // currentTime.
                if (item?.isActiveAt(currentTime) == true) {
                    invalid[entry.key] = value
                }
            }

            intervalPrefs.edit().clear().also {
                invalid.forEach { entry -> it.putString(entry.key, entry.value) }
            }.apply()
        }
    }

    /** value;endTime 형식의 문자열 파싱 */
    private fun parseInterval(text: String): TimeInterval? {
        // Needs exactly two ';'-separated positive longs; "60000;1700" parses, while "60000" or
        // "0;5" gives null.
        return text.split(';').takeIf { it.size == 2 }?.let { values ->
            try {
                val duration = values[0].toLong()
                val endTime = values[1].toLong()
                if (duration > 0 && endTime > 0) TimeInterval(duration, endTime) else null
            } catch (e: NumberFormatException) {
                null
            }
        }
    }

    /** 지정한 키의 정보 삭제 */
    private fun removeInterval(prefs: SharedPreferences, key: String) {
        prefs.edit().remove(key).apply()
    }

    /** value;endTime 문자열로 저장 */
    private fun saveInterval(prefs: SharedPreferences, key: String, interval: TimeInterval) {
        val value = "${interval.value};${interval.endTime}"
        prefs.edit().putString(key, value).apply()
    }

    /** 지정한 키의 저장된 정보 로드 */
    private fun loadInterval(prefs: SharedPreferences, key: String): TimeInterval? {
        return prefs.getString(key, null)?.let(this::parseInterval)
    }

    companion object {
        const val PREF_KEY_MOTION_INTERVAL = "com.kakao.adfit.preference.motionbizboard.interval"
    }
}
