/*
 * A no-argument callable that starts asynchronous preparation of the given background-music
 * player.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import com.obnevik.kakaowebtoon.app.viewer.BgmMediaPlayer

class BgmPrepareAction(private val player: BgmMediaPlayer) : () -> Unit {
    override fun invoke() {
        player.prepareAsync()
    }
}
