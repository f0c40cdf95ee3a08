/*
 * Keeps at most one loaded ad per ad unit ID in memory, with a lifetime counted on the
 * elapsed-realtime clock. An entry is dropped when it is read after it has expired, or on request
 * when its id matches.
 */
package com.kakao.adfit.nativead

import android.os.SystemClock

internal object AdCache {
	private val cache = HashMap<String, CacheEntry>()

	fun getCached(adUnitId: String): CacheEntry? {
		val entry = cache[adUnitId]
		if (entry == null) {
			return null
		}
		if (entry.isExpired) {
			cache.remove(adUnitId)
			return null
		}

		return entry
	}

	/**
	 * A null id removes the entry for the unit outright; otherwise the entry is removed only if it
	 * still holds that id, so a newer ad stored for the same unit is kept.
	 */
	fun removeIfIdMatches(adUnitId: String, id: String?) {
		if (id != null) {
			val entry = cache[adUnitId]
			if (entry?.id != id) {
				return
			}
		}
		cache.remove(adUnitId)
	}

	fun put(adUnitId: String, id: String, ad: BizBoardNativeAd, expiredTime: Long) {
		cache[adUnitId] = CacheEntry(id, ad, expiredTime)
	}

	class CacheEntry(val id: String, val ad: BizBoardNativeAd, expiredTime: Long) {
		val name = ad.name

		private val expiresAt = SystemClock.elapsedRealtime() + expiredTime

		/**
		 * An entry also counts as expired when either tracker list is empty, not only once its
		 * time has passed.
		 */
		val isExpired
			get() = ad.tracker.viewableTrackers.isEmpty() || ad.tracker.hideTrackers.isEmpty() || expiresAt <= SystemClock.elapsedRealtime()
	}
}
