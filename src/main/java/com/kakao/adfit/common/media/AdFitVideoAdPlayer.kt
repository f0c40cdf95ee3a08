/*
 * Defines the contract for a video ad player. It covers playback control, read-only media
 * properties, a State machine and listener properties for state, progress, error and buffering
 * changes. A Factory creates players from a context and a path. isPlaying and isPrepared are
 * computed from state rather than stored.
 */
package com.kakao.adfit.common.media

import android.content.Context
import android.view.Surface

/**
 * AdFit 플레이어 API
 */
internal interface AdFitVideoAdPlayer {
    val path: String

    val duration: Int

    val position: Int

    val videoWidth: Int

    val videoHeight: Int

    val state: State

    val isBuffering: Boolean

    val isPlaying: Boolean
        get() = state == State.STARTED

    var volume: Float

    var surface: Surface?

    val hasAudioTrack: Boolean

    fun prepare()

    fun play()

    fun pause()

    fun stop()

    fun release()

    fun seekTo(ms: Int)

    var onStateChanged: ((AdFitVideoAdPlayer, State) -> Unit)?

    var onProgressChanged: ((AdFitVideoAdPlayer, Int) -> Unit)?

    var onErrorOccurred: ((AdFitVideoAdPlayer, ErrorType) -> Unit)?

    var onBufferingStateChanged: ((AdFitVideoAdPlayer, Boolean) -> Unit)?

    val isPrepared: Boolean
        get() = when (state) {
            // STOPPED, RELEASED and ERROR count as not prepared, and so do IDLE, INITIALIZED and
            // PREPARING.
            State.PREPARED, State.STARTED, State.PAUSED, State.COMPLETED -> true
            else -> false
        }

    enum class State {
        IDLE,
        INITIALIZED,
        PREPARING,
        PREPARED,
        STARTED,
        PAUSED,
        COMPLETED,
        STOPPED,
        RELEASED,
        ERROR
    }

    enum class ErrorType {
        CONNECTION_ERROR,
        TIMEOUT_ERROR,
        UNKNOWN_INPUT_FORMAT_ERROR,
        UNKNOWN_ERROR
    }

    interface Factory {
        fun create(context: Context, path: String): AdFitVideoAdPlayer
    }
}
