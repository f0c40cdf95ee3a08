/*
 * Combines native ad content and observer roles, adding an image state plus pause and resume.
 */
package com.kakao.adfit.nativead

interface AdController : NativeAdContent, AdObserver {
    val adContent: ImageAdState

    fun pause()

    fun resume()
}
