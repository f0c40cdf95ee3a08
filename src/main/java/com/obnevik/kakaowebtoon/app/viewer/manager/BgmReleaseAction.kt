/*
 * A no-argument callable that releases the player, then clears the fragment's reference to it.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import com.obnevik.kakaowebtoon.app.viewer.BgmMediaPlayer

class BgmReleaseAction(private val player: BgmMediaPlayer, private val fragment: ViewerManagerFragment) : () -> Unit {
    override fun invoke() {
        player.release()
        fragment.mediaPlayer = null
    }
}
