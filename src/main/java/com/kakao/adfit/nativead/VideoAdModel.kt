/*
 * Combines ad content with player controls and forwards remaining-time queries to VideoPlayer's
 * PlaybackHelper.
 */
package com.kakao.adfit.nativead

internal interface VideoAdModel : NativeAdContent, VideoPlayer {

    object PlaybackHelperAlt {
        @JvmStatic
        fun getRemaining(model: VideoAdModel): Int {
            return VideoPlayer.PlaybackHelper.getRemaining(model)
        }
    }
}
