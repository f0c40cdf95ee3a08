/*
 * Declares a video player contract: setup and playback calls, readiness and completion checks,
 * positions, video size, volume and an output surface, with PlayerState naming the player's
 * status.
 */
package com.kakao.adfit.nativead

import android.graphics.drawable.Drawable
import android.view.Surface

interface VideoPlayer {
	val placeholder: Drawable?

	fun initialize()
	fun prepare()

	fun isPrepared(): Boolean
	fun isReady(): Boolean

	fun play()
	fun stop()
	fun pause()
	fun rewind()
	fun release()

	fun isCompleted(): Boolean

	val bufferedPosition: Int
	val duration: Int
	val currentPosition: Int

	val state: PlayerState

	fun getVideoWidth(): Int
	fun getVideoHeight(): Int

	val volume: Float
	fun setVolume(volume: Float)

	fun setSurface(surface: Surface?)

	fun reset()

	enum class PlayerState {
		IDLE, INITIALIZED, LOADING, PLAYING, PAUSED, COMPLETED, ERROR
	}

	object PlaybackHelper {
		@JvmStatic
		fun getRemaining(player: VideoPlayer): Int {
			// Remaining time is duration minus current position, for example 30000 - 12000 =
			// 18000, in whatever units those two values use.
			return player.duration - player.currentPosition
		}
	}
}
