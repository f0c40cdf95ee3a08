/*
 * Single entry point for creating video players; each create call is delegated to the replaceable
 * factory field.
 */
package com.kakao.adfit.common.media

import android.content.Context
import com.kakao.adfit.player.VideoPlayerFactories

internal object AdFitVideoAdPlayerFactory : AdFitVideoAdPlayer.Factory {
    /**
     * Assigning a new factory changes the implementation used by every later create call.
     */
    var factory: AdFitVideoAdPlayer.Factory = VideoPlayerFactories.DefaultFactory()

    override fun create(context: Context, path: String): AdFitVideoAdPlayer {
        return factory.create(context, path)
    }
}
