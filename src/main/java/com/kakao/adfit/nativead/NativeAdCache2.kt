/*
 * Keeps one slot per ad unit id in process memory, holding a primary and a backup native ad. A
 * slot is created on its first put and is never removed here.
 */
package com.kakao.adfit.nativead

internal object NativeAdCache2 {

    private val slots = hashMapOf<String, AdSlot>()

    fun getNativeAd(adUnitId: String): TalkNativeAdImpl? {
        return slots[adUnitId]?.primary
    }

    fun putNativeAd(adUnitId: String, nativeAd: TalkNativeAdImpl) {
        val slot = slots[adUnitId] ?: AdSlot().also {
            slots[adUnitId] = it
        }
        slot.primary = nativeAd
    }

    /**
     * A null expectedId clears the primary without any check. Otherwise the primary is cleared
     * only when its id matches. The backup is left untouched.
     */
    fun clearNativeAd(adUnitId: String, expectedId: String?) {
        val slot = slots[adUnitId] ?: return
        // ignore if different ad
        if (expectedId != null && slot.primary?.id != expectedId) {
            return
        }
        slot.primary = null
    }

    fun getBackupNativeAd(adUnitId: String): TalkNativeAdImpl? {
        return slots[adUnitId]?.backup
    }

    fun putBackupNativeAd(adUnitId: String, nativeAd: TalkNativeAdImpl) {
        val slot = slots[adUnitId] ?: AdSlot().also {
            slots[adUnitId] = it
        }
        slot.backup = nativeAd
    }

    class AdSlot {
        var primary: TalkNativeAdImpl? = null
        var backup: TalkNativeAdImpl? = null
    }
}
