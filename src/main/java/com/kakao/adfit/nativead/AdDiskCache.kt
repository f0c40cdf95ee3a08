/*
 * Stores one downloaded ad response per ad unit in a private SharedPreferences file and rebuilds
 * it later as a CachedAd. save wipes the file and writes the id, raw response, optional inspection
 * flag and download time. The mark methods then add each event time once, and only while the given
 * id is still the stored one. load parses the response, takes its first parsable ad, and checks
 * that every stored event time is not in the future and comes after the events it depends on. Any
 * inconsistency clears the file and yields null, and because all data shares one prefs instance, a
 * save discards earlier marks.
 */
package com.kakao.adfit.nativead

import android.content.Context
import android.content.SharedPreferences
import com.kakao.adfit.util.TimeSource
import com.kakao.adfit.policy.AdEventTimestamps
import com.kakao.adfit.policy.AdPolicy
import com.kakao.adfit.policy.optAdPolicy
import org.json.JSONObject

/**
 * The constructor is private; instances come from the two factories, which use separate preference
 * files so regular and house ads for the same unit never overwrite each other.
 */
internal class AdDiskCache private constructor(context: Context, fileName: String) {

    companion object {
        fun create(context: Context, adUnitId: String): AdDiskCache {
            return AdDiskCache(
                context,
                "com.kakao.adfit.preference.diskbasedcache.$adUnitId"
            )
        }

        fun createHouseAd(context: Context, adUnitId: String): AdDiskCache {
            return AdDiskCache(
                context,
                "com.kakao.adfit.preference.diskbasedcache.housead.$adUnitId"
            )
        }
    }

    /**
     * Holds every key this class uses: id, response, hasAdInspectionHeader, downloadedTime and the
     * event-time strings.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        fileName,
        Context.MODE_PRIVATE
    )

    /**
     * Returns null when the key is missing or the stored text is not valid JSON, so callers treat
     * a corrupt response like an absent one.
     */
    private fun loadJson(sharedPrefs: SharedPreferences, key: String?): JSONObject? {
        return loadString(sharedPrefs, key)?.let {
            try {
                return JSONObject(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun loadString(sharedPrefs: SharedPreferences, key: String?): String? {
        return sharedPrefs.getString(key, null)
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    /**
     * Records only the first expandable exposure time; later calls, or calls with an id other than
     * the stored one, leave the file unchanged.
     */
    fun markExpandableExposed(id: String) {
        if (id == loadString(prefs, "id")) {
            if (!prefs.contains("expandableExposedTime")) {
                prefs.edit().putString(
                    "expandableExposedTime",
                    TimeSource.instance.currentTimeMillis().toString()
                ).apply()
            }
        }
    }

    /**
     * Replaces whatever was cached; the editor is cleared first so event times from a previous ad
     * cannot attach to the new one.
     */
    fun save(id: String, response: String, hasAdInspectionHeader: Boolean) {
        val editor = prefs.edit()

        editor.clear()
            .putString("id", id)
            .putString("response", response)
        // The flag is written only when true; load reads a missing key as false, so both cases
        // round-trip.
        if (hasAdInspectionHeader) {
            editor.putBoolean("hasAdInspectionHeader", hasAdInspectionHeader)
        }
        // Times are stored as decimal strings of TimeSource milliseconds and parsed back with
        // toLongOrNull in load.
        editor.putString(
            "downloadedTime",
            TimeSource.instance.currentTimeMillis().toString()
        ).apply()
    }

    /**
     * Returns null without clearing when no id is stored; every other invalid state clears the
     * file before returning null.
     */
    fun load(): CachedAd? {
        // id
        val adId = loadString(prefs, "id")

        if (adId.isNullOrEmpty()) {
            return null
        }

        // ad
        val adResponse = loadJson(prefs, "response")

        // An unparsable or empty response object makes the cached data unusable, so the whole file
        // is dropped.
        if (adResponse == null || adResponse.length() == 0) {
            clear()
            return null
        }

        // The stored id must equal the id inside the response; for example, id "a" with a response
        // whose id is "b" is treated as stale.
        if (adId != adResponse.optString("id")) {
            clear()
            return null
        }

        // Takes the first entry of "ads" that AdParser turns into a NativeAd2 and skips entries
        // that fail; a missing or empty array leaves ad null.
        val ads = adResponse.optJSONArray("ads")
        var ad: NativeAd2? = null
        val adArraySize = ads?.length() ?: 0
        for (i in 0 until adArraySize) {
            val ad2 = ads?.optJSONObject(i)?.let(AdParser::parseNativeAd)
            if (ad2 != null) {
                ad = ad2
                break
            }
        }

        // From here on, clearing goes through clearIfIdMatches, which re-reads the stored id and
        // clears only when it still equals adId.
        if (ad == null) {
            clearIfIdMatches(adId)
            return null
        }

        // Policy
        val policy = adResponse.optAdPolicy("options")

        // 광고 검수 헤더 여부
        var hasAdInspectionHeader = false
        // Guarded so that a value of another type under this key falls back to false instead of
        // failing the load.
        try {
            hasAdInspectionHeader = prefs.getBoolean("hasAdInspectionHeader", false)
        } catch (e: Exception) {
            // ignore
        }

        // event timestamp
        val downloadedTime = loadString(prefs, "downloadedTime")?.toLongOrNull()
        // downloadedTime is required, since every later check uses it as the lower bound.
        if (downloadedTime == null) {
            clearIfIdMatches(adId)
            return null
        }
        // A download time later than now makes the stored times inconsistent, so the cache is
        // dropped.
        if (downloadedTime > TimeSource.instance.currentTimeMillis()) {
            clearIfIdMatches(adId)
            return null
        }

        val renderedTime = loadString(prefs, "renderedTime")?.toLongOrNull()
        // Rendered time is optional but, if present, must lie between download and now; for
        // example, downloaded 1000 with rendered 900 fails because 1000 > 900.
        if (renderedTime != null && (renderedTime > TimeSource.instance.currentTimeMillis() || downloadedTime > renderedTime)) {
            clearIfIdMatches(adId)
            return null
        }

        val exposedTime = loadString(prefs, "exposedTime")?.toLongOrNull()
        // An exposure needs a rendered time no later than itself; for example, rendered null with
        // exposed 2000 clears the cache.
        if (exposedTime != null && (exposedTime > TimeSource.instance.currentTimeMillis() || downloadedTime > exposedTime || renderedTime == null || renderedTime > exposedTime)) {
            clearIfIdMatches(adId)
            return null
        }

        val viewableTime = loadString(prefs, "viewableTime")?.toLongOrNull()
        // Viewable needs rendered and exposed both present, in the order download ≤ rendered ≤
        // exposed ≤ viewable ≤ now.
        if (viewableTime != null && (viewableTime > TimeSource.instance.currentTimeMillis() || downloadedTime > viewableTime || renderedTime == null || renderedTime > viewableTime || exposedTime == null || exposedTime > viewableTime)) {
            clearIfIdMatches(adId)
            return null
        }

        val firstClickTime = loadString(prefs, "firstClickTime")?.toLongOrNull()
        // A first click needs a prior render but, unlike viewable, no exposure.
        if (firstClickTime != null && (firstClickTime > TimeSource.instance.currentTimeMillis() || downloadedTime > firstClickTime || renderedTime == null || renderedTime > firstClickTime)) {
            clearIfIdMatches(adId)
            return null
        }

        val timestamps = AdEventTimestamps(
            downloadedTime = downloadedTime,
            renderedTime = renderedTime,
            exposedTime = exposedTime,
            viewableTime = viewableTime,
            firstClickTime = firstClickTime,
        )

        // Ads without an expandable part skip the expandable keys entirely and return with
        // expandableTimestamps null.
        if (ad.expandable == null) {
            return CachedAd(
                id = adId,
                nativeAd = ad,
                options = policy,
                hasAdInspectionHeader = hasAdInspectionHeader,
                timestamps = timestamps,
                expandableTimestamps = null
            )
        }

        // The expandable times follow the same ordering rules as the main ones, with the shared
        // downloadedTime as base and expandableRenderedTime in place of renderedTime.
        val expandableRenderedTime = loadString(prefs, "expandableRenderedTime")?.toLongOrNull()
        if (expandableRenderedTime != null && (expandableRenderedTime > TimeSource.instance.currentTimeMillis() || downloadedTime > expandableRenderedTime)) {
            clearIfIdMatches(adId)
            return null
        }

        val expandableExposedTime = loadString(prefs, "expandableExposedTime")?.toLongOrNull()
        if (expandableExposedTime != null && (expandableExposedTime > TimeSource.instance.currentTimeMillis() || downloadedTime > expandableExposedTime || expandableRenderedTime == null || expandableRenderedTime > expandableExposedTime)) {
            clearIfIdMatches(adId)
            return null
        }

        val expandableViewableTime = loadString(prefs, "expandableViewableTime")?.toLongOrNull()
        if (expandableViewableTime != null && (expandableViewableTime > TimeSource.instance.currentTimeMillis() || downloadedTime > expandableViewableTime || expandableRenderedTime == null || expandableRenderedTime > expandableViewableTime || expandableExposedTime == null || expandableExposedTime > expandableViewableTime)) {
            clearIfIdMatches(adId)
            return null
        }

        // firstClickTime is always null here because no expandable click time is stored.
        val expandableTimestamps = AdEventTimestamps(
            downloadedTime = downloadedTime,
            renderedTime = expandableRenderedTime,
            exposedTime = expandableExposedTime,
            viewableTime = expandableViewableTime,
            firstClickTime = null,
        )

        return CachedAd(
            id = adId,
            nativeAd = ad,
            options = policy,
            hasAdInspectionHeader = hasAdInspectionHeader,
            timestamps = timestamps,
            expandableTimestamps = expandableTimestamps
        )
    }

    /**
     * Same once-only, id-guarded write as markExpandableExposed, for the expandable rendered time.
     */
    fun markExpandableRendered(id: String) {
        if (id == loadString(prefs, "id")) {
            if (!prefs.contains("expandableRenderedTime")) {
                prefs.edit().putString(
                    "expandableRenderedTime",
                    TimeSource.instance.currentTimeMillis().toString()
                ).apply()
            }
        }
    }

    fun markExpandableViewable(id: String) {
        if (id == loadString(prefs, "id")) {
            if (!prefs.contains("expandableViewableTime")) {
                prefs.edit().putString(
                    "expandableViewableTime",
                    TimeSource.instance.currentTimeMillis().toString()
                ).apply()
            }
        }
    }

    fun markExposed(id: String) {
        if (id == loadString(prefs, "id")) {
            if (!prefs.contains("exposedTime")) {
                prefs.edit().putString(
                    "exposedTime",
                    TimeSource.instance.currentTimeMillis().toString()
                ).apply()
            }
        }
    }

    fun markFirstClick(id: String) {
        if (id == loadString(prefs, "id")) {
            if (!prefs.contains("firstClickTime")) {
                prefs.edit().putString(
                    "firstClickTime",
                    TimeSource.instance.currentTimeMillis().toString()
                ).apply()
            }
        }
    }

    fun markRendered(id: String) {
        if (id == loadString(prefs, "id")) {
            if (!prefs.contains("renderedTime")) {
                prefs.edit().putString(
                    "renderedTime",
                    TimeSource.instance.currentTimeMillis().toString()
                ).apply()
            }
        }
    }

    fun markViewable(id: String) {
        if (id == loadString(prefs, "id")) {
            if (!prefs.contains("viewableTime")) {
                prefs.edit().putString(
                    "viewableTime",
                    TimeSource.instance.currentTimeMillis().toString()
                ).apply()
            }
        }
    }

    /**
     * Clears the file only when the stored id still equals the given one, leaving a different ad's
     * data in place.
     */
    fun clearIfIdMatches(id: String) {
        if (id == loadString(prefs, "id")) {
            prefs.edit().clear().apply()
        }
    }

    /**
     * Result of load: the parsed ad, its policy from "options", the inspection flag and the
     * checked event times; expandableTimestamps is set only when the ad has an expandable part.
     */
    class CachedAd(
        val id: String,
        val nativeAd: NativeAd2,
        val options: AdPolicy?,
        val hasAdInspectionHeader: Boolean,
        val timestamps: AdEventTimestamps,
        val expandableTimestamps: AdEventTimestamps? = null
    )
}
