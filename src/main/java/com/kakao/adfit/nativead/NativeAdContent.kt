/*
 * An AdLifecycle that also exposes an optional rating, a reset that returns a nullable string, and
 * a track action.
 */
package com.kakao.adfit.nativead

interface NativeAdContent : AdLifecycle {

    val rating: Int?

    fun reset(): String?

    fun track()
}
