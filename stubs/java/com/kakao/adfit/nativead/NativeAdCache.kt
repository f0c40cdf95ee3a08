// Stand-in for the ad SDK's response cache (com.kakao.adfit.nativead.NativeAdCache), written from
// NativeAdLoader: ads of one response kept per client id until their expiry time.
// The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.nativead

import android.os.SystemClock

internal class NativeAdCache private constructor() {

    class Entry(
        val clientId: String,
        val responseId: String,
        val ads: List<NativeAdModel>,
        private val expiresAt: Long
    ) {
        val isExpired: Boolean
            get() = SystemClock.elapsedRealtime() >= expiresAt

        companion object {
            private val entries = HashMap<String, Entry>()

            @Synchronized
            fun find(clientId: String): Entry? {
                val entry = entries[clientId] ?: return null
                if (entry.isExpired) {
                    entries.remove(clientId)
                    return null
                }
                return entry
            }

            /** [expiredTime] is the lifetime in milliseconds. */
            @Synchronized
            fun put(clientId: String, responseId: String, ads: List<NativeAdModel>, expiredTime: Long) {
                entries[clientId] = Entry(clientId, responseId, ads, SystemClock.elapsedRealtime() + expiredTime)
            }

            /** Removes the cached response only when it is still the one with [responseId]. */
            @Synchronized
            fun remove(clientId: String, responseId: String) {
                if (entries[clientId]?.responseId == responseId) entries.remove(clientId)
            }
        }
    }
}
