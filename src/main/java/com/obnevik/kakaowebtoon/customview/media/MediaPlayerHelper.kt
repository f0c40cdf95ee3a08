package com.obnevik.kakaowebtoon.customview.media

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.Surface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.FileDescriptor
import java.io.IOException

/**
 *
 * 음원 재생 시 오류가 발생하는 일이 종종 있는데
 * 이에 대한 예외 처리와 예외 발생 시를
 * 핸들링하기 위해 만들어진 헬퍼 클래스.
 */
open class MediaPlayerHelper {
    /**
     * This flag only gates verbose and debug logs. Refused transitions and server-died errors are
     * always logged.
     */
    private var DEBUG = false  // 수정 필요할 경우 하드코딩 하삼.
    private val TAG = "MediaPlayerHelper"

    // 작업 출처(playing type)
    // 0 은 default
    private var playingType = 0

    /**
     * 현재 MediaPlayerHelper의 재생 상태 값
     * int 값으로 가져오며 여기서 반환된 값을 사용하여 현재 상태를 체크할 수 있습니다.
     * @See MediaPlayerHelper#STATE_ constants
     */
    var state : Int = STATE_IDLE
        private set
    /**
     * One MediaPlayer serves the helper's whole lifetime. After release() it is not recreated.
     */
    private val mediaPlayer: MediaPlayer = MediaPlayer()

    // 에러 여부
    private var onError = false

    private var onPreparedListener: MediaPlayer.OnPreparedListener? = null
    private var onCompletionListener: MediaPlayer.OnCompletionListener? = null
    private var onInfoListener: MediaPlayer.OnInfoListener? = null

  //============================================================  Listener
    /**
     * Register a callback to be invoked when an error has happened
     * during an asynchronous operation.
     */
    private val onErrorListener =
        MediaPlayer.OnErrorListener { mp, what, extra ->
            if (DEBUG) Log.e(TAG, "MediaPlay error : {$what} {$extra}")
            // This must be set before the completion callback runs, so that it does not overwrite
            // ERROR with PLAYBACK_COMPLETED. The external completion listener is still called.
            onError = true
            state = STATE_ERROR
            // The return value tells MediaPlayer whether the error was handled. Returning false,
            // as for MEDIA_ERROR_SERVER_DIED and unlisted codes, makes MediaPlayer call the
            // completion listener next. Returning true for MEDIA_ERROR_UNKNOWN suppresses that
            // callback.
            when (what) {
                MediaPlayer.MEDIA_ERROR_SERVER_DIED -> {
                    Log.e(TAG, "media_error_server_died")
                    false
                }
                MediaPlayer.MEDIA_ERROR_UNKNOWN -> true   // TODO 재생 중지하고 에러 UI 보여주기
                else -> false
            }
        }

    /**
     * Register a callback to be invoked when an info/warning
     * is available.
     */
    private val innerInfoListener = MediaPlayer.OnInfoListener { mp, what, extra ->
        if (DEBUG) Log.e(TAG, "MediaPlay info : {$what} {$extra}")
        // The external listener's return value is ignored. This listener always reports the info
        // as unhandled.
        if (null != onInfoListener) onInfoListener?.onInfo(mp, what, extra)
        false
    }

    /**
     * Define a callback that will be invoked when the media source is exhausted
     * and there are no more frames to display.
     */
    private val innerCompletionListener = MediaPlayer.OnCompletionListener{ mp ->
        if (DEBUG) Log.d(TAG, "재생이 완료되었습니다.")
        // 에러가 아닌상황에서 중지상태가 아닌경우 완료처리, 예상치 못한 상태를 줄이기 위해 Stopped 는 체크처리 한다.
        if (!onError && !isStopped) changePlaybackState(STATE_PLAYBACK_COMPLETED)
        // 외부에서 사용하는 CompletionListener 가 있으면 호출처리
        if (null != onCompletionListener) onCompletionListener?.onCompletion(mp)
    }

    /**
     * Register a callback to be invoked when the status of a network
     * stream's buffer has changed.
     */
    private val onBufferingUpdateListener =
        MediaPlayer.OnBufferingUpdateListener { mp, percent -> // percent => 0 ~ 100
             if (percent != 100) if (DEBUG) Log.d(TAG, "onHttpBufferingUpdate : {$percent}") }

    /**
     * Register a callback to be invoked when the media source is ready
     * for playback.
     */
    private val innerPreparedListener =
        MediaPlayer.OnPreparedListener { mp ->
            if (DEBUG) Log.d(TAG, "준비가 완료되었습니다.")
            // When prepareAsync() was used, this moves the state from PREPARING to PREPARED. The
            // external listener is called only after the state has changed.
            changePlaybackState(STATE_PREPARED)

            // 외부 인터페이스 리스너는 내부에서 호출
            if (null != onPreparedListener)
                onPreparedListener?.onPrepared(mp)
        }

  //====================================================================  state

    /**
     * mediaPlayer 는 작업하는 동안 엄격한 조건이 있습니다.
     * 그 조건에 대한 상태값을 상수로 만들어 사용합니다.
     * mediaPlayer의 상태도(State diagram)를 확인하여 어떤 메소드를 언제 실행해야 하는지 확인하십시요.
     * https://developer.android.com/reference/android/media/MediaPlayer.html#IDLE
     */
    companion object {
        /**
         * 어떤 상태에서든 reset 호출시 IDLE 에 접근 가능.
         */
        const val STATE_IDLE = 1

        /**
         * PREPARED, STARTED, STOPPED, PAUSED, PlaybackCompleted 에서 stop() 호출시 STOPPED 에 접근 가능
         */
        const val STATE_STOPPED = 64

        /**
         * IDLE 상태에서 setDataSource 호출시 INITIALIZED 에 접근 가능
         */
        const val STATE_INITIALIZED = 2

        /**
         * INITIALIZED 또는 STOPPED 에서 prepareAsync 호출시 PREPARING 에 접근 가능
         */
        const val STATE_PREPARING = 4

        /**
         * 1) IDLE, INITIALIZED, PREPARING, PREPARED, STOPPED 에서 prepare 호출시 PREPARED 에 접근 가능
         * 2) 준비 완료 콜백 수신시 PREPARED 에 접근 가능
         */
        const val STATE_PREPARED = 8

        /**
         * PREPARED, STARTED, PAUSED, PlaybackCompleted 상태에서 start() 호출시 STARTED 에 접근 가능
         */
        const val STATE_STARTED = 16

        /**
         * STARTED 또는 PAUSED 상태에서 pause() 호출시 PAUSED 에 접근 가능
         */
        const val STATE_PAUSED = 32

        /**
         * STARTED, PAUSED, PlaybackCompleted 에서 재생 완료시 PlaybackCompleted 에 접근 가능
         */
        const val STATE_PLAYBACK_COMPLETED = 128

        /**
         * 에러.
         */
        const val STATE_ERROR = 0

        /**
         * release 된 상태
         */
        const val STATE_END = -1


        /**
         * Wi-Fi Lock 일 경우 tag.
         */
        const val WIFI_LOCK_TAG = "PlayingServiceLock"
    }

    @Throws(IllegalAccessException::class)
    fun getMediaPlayer(): MediaPlayer {
        // This always throws, so the wrapped player is never handed out. All calls go through the
        // helper, which keeps the tracked state in step with the player.
        throw IllegalAccessException()
    }

    /**
     * The inner listeners are registered once. The external ones are stored separately and
     * forwarded, so replacing them needs no re-registration, and the state is updated before they
     * run.
     */
    init {
        mediaPlayer.setOnErrorListener(onErrorListener)
        mediaPlayer.setOnInfoListener(innerInfoListener)
        mediaPlayer.setOnCompletionListener(innerCompletionListener)
        mediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener)
        mediaPlayer.setOnPreparedListener(innerPreparedListener)
    }

    fun setOnPreparedListener(onPreparedListener: MediaPlayer.OnPreparedListener?) {
        this.onPreparedListener = onPreparedListener
    }


    //========================================================================= state

    fun setOnCompletionListener(onCompletionListener: MediaPlayer.OnCompletionListener?) {
        this.onCompletionListener = onCompletionListener
    }

    fun setOnInfoListener(onInfoListener: MediaPlayer.OnInfoListener?) {
        this.onInfoListener = onInfoListener
    }

    fun setPlayingType(playingType: Int) {
        this.playingType = playingType
    }

    val isIdle: Boolean
        get() = state == STATE_IDLE
    val isInitialized: Boolean
        get() = state == STATE_INITIALIZED
    val isPrepared: Boolean
        get() = state == STATE_PREPARED
    val isPreparing: Boolean
        get() = state == STATE_PREPARING
    val isPlaying: Boolean
        get() = state == STATE_STARTED
    val isPaused: Boolean
        get() = state == STATE_PAUSED
    val isStopped: Boolean
        get() = state == STATE_STOPPED
    val isPlayEnd: Boolean
        get() = state == STATE_PLAYBACK_COMPLETED
    val isError: Boolean
        get() = state == STATE_ERROR
    val isReleased: Boolean
        get() = state == STATE_END

    // 현재 상태에서 newState 로 전환이 가능한 경우에만 상태를 변경한다.
    fun changePlaybackState(newState: Int): Boolean {
        var result = false
        when (newState) {
            STATE_INITIALIZED -> result = state == STATE_IDLE
            // PREPARED to PREPARED is allowed, so a repeated prepared notification is accepted
            // rather than reported.
            STATE_PREPARED -> result =
                (state == STATE_IDLE || state == STATE_INITIALIZED
                        || state == STATE_STOPPED
                        || state == STATE_PREPARING
                        || state == STATE_PREPARED)

            STATE_PREPARING -> result = state == STATE_INITIALIZED || state == STATE_STOPPED
            STATE_STARTED -> result =
                (state == STATE_STARTED || state == STATE_PREPARED
                        || state == STATE_PAUSED
                        || state == STATE_PLAYBACK_COMPLETED)

            STATE_PAUSED -> result = state == STATE_STARTED || state == STATE_PAUSED
            STATE_STOPPED -> result =
                (state == STATE_PREPARED || state == STATE_STARTED
                        || state == STATE_PAUSED
                        || state == STATE_STOPPED
                        || state == STATE_PLAYBACK_COMPLETED)

            STATE_PLAYBACK_COMPLETED -> result = ((state == STATE_STARTED
                    || state == STATE_PLAYBACK_COMPLETED
                    || state == STATE_PAUSED))

            // IDLE, ERROR and END are accepted from any state, including from END itself, so
            // reset() and release() are never refused.
            STATE_IDLE,
            STATE_ERROR,
            STATE_END -> result = true
            else -> throw IllegalArgumentException("Unknown state : $newState")
        }
        // Each public method switches state before calling the player. If the player call then
        // throws IllegalStateException, the catch block overwrites the state with ERROR.
        if (result) {
            if (DEBUG) Log.d(TAG, "state change $state to $newState")
            state = newState
        } else {
            // A rejected transition leaves the state unchanged, logs the attempt and records a
            // non-fatal exception. The caller's player call is then skipped.
            Log.e(
                TAG,
                "{" + newState + "} 로 state 변경을 시도하였으나 현재 {" + state
                        + "} 이므로 변경이 불가능합니다. 코드를 수정하세요."
            )
            val message =
                "잘못된 state 변경. state change $state to $newState"
            FirebaseCrashlytics.getInstance()
                .log(message)
            FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException(message))
        }
        return result
    }

    /**
     * If the player rejects the query, this returns 0.
     */
    fun getAudioSessionId(): Int {
        var result = 0
        try {
            result = mediaPlayer.audioSessionId
        } catch (ignored: IllegalStateException) {
        }
        return result
    }

    /**
     * 현재 재생 position 을 반환합니다.
     * 현재 재생 중인 파일 중 몇분에 재생되었는지를 반환합니다.
     *
     * @return 현재 시점(millisecond), 조회할 수 없는 상태이면 -1
     */
    val currentPosition: Int
        get() {
            if (DEBUG) Log.v(TAG, "getCurrentPosition")
            // These states have no valid position, so -1 is returned instead of querying the
            // player. STOPPED and PLAYBACK_COMPLETED still query it.
            return if (state == STATE_IDLE
                || state == STATE_INITIALIZED
                || state == STATE_PREPARING
                || state == STATE_ERROR
                || state == STATE_END
            ) -1 else mediaPlayer.currentPosition
        }

    /**
     * 총 재생시간을 반환합니다.
     *
     * @return 총 재생시간(millisecond), 조회할 수 없는 상태이면 -1
     */
    val duration: Int
        get() {
            if (DEBUG) Log.v(TAG, "getDuration")
            return if (state == STATE_IDLE
                || state == STATE_INITIALIZED
                || state == STATE_PREPARING
                || state == STATE_ERROR
                || state == STATE_END
            ) -1 else mediaPlayer.duration
        }

    val isLooping: Boolean
        get() = mediaPlayer.isLooping

    /**
     * set Looping 처리.
     * 반복설정 boolean 값을 받아 true, false 처리한다.
     *
     * @param looping 반복설정 값.
     */
    fun setLooping(looping: Boolean) {
        // In ERROR this is ignored. In every other state it is applied to the player directly.
        if (isError) return
        mediaPlayer.isLooping = looping
    }

    /**
     * Used to set the volume of the left and right speakers
     * to a scalar value between 0.0 and 1.0
     */
    fun setVolume(leftVolume: Float, rightVolume: Float) {
        // 에러 상태가 아닌 경우에만 동작 처리한다.
        if (!isError && !onError) try {
            // Both flags are checked because onError can stay true after the state has been reset
            // to IDLE.
            mediaPlayer.setVolume(leftVolume, rightVolume)
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().log("state : " + state + ", isError: " + isError)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * 재생에 사용할 데이터를 등록한다.
     * 파라미터로 등록하는 Context 객체를 활용해 파일을 열 수 있다.
     * 성공적으로 재생하기 위해서는 MediaPlayer의 상태가 IDLE 상태에 있어야 한다.
     * <p>
     * 인터넷에 있는 파일을 재생할 경우 별도의 권한 설정이 필요하다.
     *
     * @param context Context
     * @param uri     재생에 필요한 데이터 소스의 Uri
     */
    @Throws(IOException::class)
    fun setDataSource(context: Context?, uri: Uri) {
        if (context == null) {
            return
        }
        // A data source is accepted only from IDLE. Calls in any other state, or with a null
        // argument, return without effect.
        if (isIdle && changePlaybackState(STATE_INITIALIZED)) {
            try {
                mediaPlayer.setDataSource(context, uri)
            } catch (e: IOException) {
                state = STATE_IDLE
                throw e
            } catch (e: IllegalStateException) {
                state = STATE_ERROR
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * 서비스 도중 파일의 정보가 변경될 수 있으므로
     * 사용하기 전에 해당 변수가 실제 존재하는지를 반드시 체크해야 합니다.
     *
     * @param path 사용할 데이터 소스의 절대 경로.
     * @Throws IOException
     */
    @Throws(IOException::class)
    fun setDataSource(path: String?) {
        if (path == null) {
            return
        }
        if (isIdle && changePlaybackState(STATE_INITIALIZED)) {
            try {
                mediaPlayer.setDataSource(path)
            } catch (e: IOException) {
                state = STATE_IDLE
                throw e
            } catch (e: IllegalStateException) {
                state = STATE_ERROR
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Sets the data source (FileDescriptor) to use. It is the caller's responsibility
     * to close the file descriptor. It is safe to do so as soon as this call returns.
     * Must call this method before [.prepare] or
     * [.prepareAsync], while the player is in the IDLE state.
     *
     * @param fileDescriptor the FileDescriptor for the file you want to play
     * @throws IOException           없는 파일을 호출할 경우 호출
     */
    @Throws(IOException::class)
    fun setDataSource(fileDescriptor: FileDescriptor) {
        if (isIdle && changePlaybackState(STATE_INITIALIZED)) {
            try {
                mediaPlayer.setDataSource(fileDescriptor)
            } catch (e: IllegalStateException) {
                state = STATE_ERROR
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Sets the data source (FileDescriptor) to use.  It is the caller's responsibility
     * to close the file descriptor. It is safe to do so as soon as this call returns.
     * Must call this method before [.prepare] or
     * [.prepareAsync], while the player is in the IDLE state.
     *
     * @param fileDescriptor the FileDescriptor for the file you want to play
     * @param offset         the offset into the file where the data to be played starts, in bytes
     * @param length         the length in bytes of the data to be played
     * @throws IllegalArgumentException if the arguments are invalid
     * @throws IOException if fileDescriptor does not refer to a readable file
     */
    @Throws(IOException::class)
    fun setDataSource(fileDescriptor: FileDescriptor, offset: Long, length: Long) {
        if (isIdle && changePlaybackState(STATE_INITIALIZED)) {
            try {
                mediaPlayer.setDataSource(fileDescriptor, offset, length)
            } catch (e: IllegalStateException) {
                state = STATE_ERROR
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Prepares the player for playback, asynchronously. After setting the source,
     * you can also use this method.
     */
    fun prepareAsync() {
        // Only INITIALIZED or STOPPED can move to PREPARING. PREPARED is reached later, through
        // innerPreparedListener.
        if (!isError && changePlaybackState(STATE_PREPARING)) {
            try {
                mediaPlayer.prepareAsync()
            } catch (e: IllegalStateException) {
                state = STATE_ERROR
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Prepares the player for playback, synchronously. After setting the source,
     * you can also use this method.
     * @throws IOException if prepare failed
     */
    @Throws(IOException::class)
    fun prepare() {
        // The synchronous path sets PREPARED before mediaPlayer.prepare() returns. An IOException
        // sets the state to ERROR and propagates to the caller.
        if (!isError && changePlaybackState(STATE_PREPARED)) {
            try {
                mediaPlayer.prepare()
            } catch (e: IOException) {
                state = STATE_ERROR
                throw e
            } catch (e: IllegalStateException) {
                state = STATE_ERROR
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Starts or resumes playback. If playback had previously been paused, playback will continue from
     * where it was paused. If playback had been stopped, or never started before, playback will start
     * at the beginning.
     */
    fun start() {
        if (!isError && changePlaybackState(STATE_STARTED)) {
            try {
                mediaPlayer.start()
                // The error flag is cleared only after a start that succeeds. After reset() it
                // stays true, so setVolume() keeps doing nothing until playback starts again.
                onError = false
            } catch (e: IllegalStateException) {
                state = STATE_ERROR
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Stops playback.
     * PREPARED, STARTED, PAUSED, STOPPED, PlaybackCompleted state 에서 중지 가능함
     */
    fun stop() {
        if (!isError && changePlaybackState(STATE_STOPPED)) {
            try {
                mediaPlayer.stop()
            } catch (e: IllegalStateException) {
                state = STATE_ERROR
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Pauses playback. Call start() to resume.
     * 재생이 가능한 상태에서 호출이 가능하다.
     */
    fun pause() {
        if (!isError && changePlaybackState(STATE_PAUSED)) {
            try {
                mediaPlayer.pause()
            } catch (e: IllegalStateException) {
                state = STATE_ERROR
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun seekTo(msec: Int) {
        if (DEBUG) Log.v(TAG, "seekTo : $msec")
        // A seek is passed to the player only in PREPARED, STARTED, PAUSED or PLAYBACK_COMPLETED.
        // In any other state it is silently ignored.
        if (state == STATE_IDLE
            || state == STATE_INITIALIZED
            || state == STATE_PREPARING
            || state == STATE_STOPPED
            ||
            state == STATE_ERROR
            || state == STATE_END
        ) return
        try {
            mediaPlayer.seekTo(msec)
        } catch (e: IllegalStateException) {
            state = STATE_ERROR
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Resets the MediaPlayer to its uninitialized state. After calling this method, you will have to initialize it
     * again by setting the data source and calling prepare().
     */
    fun reset() {
        if (changePlaybackState(STATE_IDLE)) {
            try {
                mediaPlayer.reset()
            } catch (e: IllegalStateException) {
                state = STATE_ERROR
                // The state was already set to ERROR above, so this message reads as a change from
                // 0 to idle.
                FirebaseCrashlytics.getInstance().log(
                    "reset() 잘못된 state 변경. " +
                        "state change $state to idle"
                )
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Releases resources associated with this MediaPlayerHelper object.
     */
    open fun release() {
        if (DEBUG) Log.v(TAG, "release")
        // END is accepted from any state, so a second release() also reaches
        // mediaPlayer.release().
        if (changePlaybackState(STATE_END)) {
            // The external listeners are dropped before the player is released, so no callback
            // reaches them after release.
            onPreparedListener = null
            onCompletionListener = null
            onInfoListener = null

            mediaPlayer.release()
        }
    }

    /**
     * @param enable 활성 여부.
     */
    fun useOnBufferingUpdateListener(enable: Boolean) {
        // Passing false removes the buffering listener from the player. Passing true registers the
        // same instance again.
        mediaPlayer.setOnBufferingUpdateListener(if (enable) onBufferingUpdateListener else null)
    }

    fun setWakeMode(context: Context?, mode: Int) {
        // In ERROR the wake mode is not changed. A null context is passed through as null.
        if (isError) return

        mediaPlayer.setWakeMode(context?.applicationContext, mode)
    }

    fun setSurface(surface: Surface): Boolean {
        // Returns false in ERROR or when the player rejects the surface. Returns true only when
        // the surface was set.
        if (isError) return false
        try {
            mediaPlayer.setSurface(surface)
        } catch (e: IllegalStateException) {
            state = STATE_ERROR
            FirebaseCrashlytics.getInstance()
                .log("setSurface() 잘못된 state 변경. state change " + STATE_ERROR + " to ??")
            FirebaseCrashlytics.getInstance().recordException(e)
            return false
        }
        return true
    }
}
