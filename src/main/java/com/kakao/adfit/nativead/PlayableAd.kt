package com.kakao.adfit.nativead

public interface PlayableAd : MediaAd, VideoPlayer {

    /**
     * Playable ads report priority 2 unless an implementation overrides it.
     */
    override fun getPriority(): Int {
        return 2
    }

    /**
     * Prepare media player.
     */
    public fun prepare()

    /**
     * Reset playing position.
     */
    public fun resetPosition()
}
