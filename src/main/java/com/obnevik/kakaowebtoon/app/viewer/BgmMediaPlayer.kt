/*
 * Plays looping background music for the viewer, adjusting its volume for the ringer mode and,
 * optionally, for audio focus. The constructor registers a ringer-mode receiver and may request
 * audio focus. init sets the data source, and startBgm starts playback when the viewer preference
 * allows it. Every volume change goes through changeVolume, which holds the value in pendingVolume
 * until the helper's state is STATE_STARTED. release must receive the context used at construction
 * so the receiver can be unregistered.
 */
package com.obnevik.kakaowebtoon.app.viewer

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.util.Log
import android.view.animation.LinearInterpolator
import com.obnevik.kakaowebtoon.customview.media.MediaPlayerHelper
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.util.registerReceiverCompat
import java.io.IOException

class BgmMediaPlayer(
    context: Context,
    webtoonMediaPlayerListener: WebtoonMediaPlayerListener,
    useAudioFocusChange: Boolean
) : MediaPlayerHelper(), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Callbacks to the host, which are cleared in release so no callback reaches the host
     * afterwards.
     */
    interface WebtoonMediaPlayerListener{
        /**
         * 무음 모드이거나 BGM이 꺼져 있어서 음악이 들리지 않음을 알림.
         */
        fun onPlayerRingerModeSilent()

        fun onPrepared(mp: MediaPlayer)

        fun onError(mp: MediaPlayer, what: Int, extra: Int)
    }

    private var DEBUG = false

    /* 재생 준비가 끝나지 않았을 때 나중에 적용할 볼륨. 음수이면 대기 중인 볼륨이 없다. */
    private var pendingVolume = -1f

    /**
     * Going silent mutes through setVolume directly, without changeVolume. Any other mode clears
     * pendingVolume first, because changeVolume keeps only the first pending value; without the
     * clear, an earlier pending 0 would block the restore to 1. A missing extra reads as 0, which
     * equals RINGER_MODE_SILENT, so it counts as silent.
     */
    private var receiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context : Context, intent: Intent) {
            try {
                val action = intent.action
                if (action == AudioManager.RINGER_MODE_CHANGED_ACTION) {
                    val isSilent = intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, 0) == AudioManager.RINGER_MODE_SILENT
                    if (isSilent) {
                        setVolume(0F, 0F)
                    } else {
                        pendingVolume = -1f
                        changeVolume(1f)
                    }
                }
            } catch (e: Exception) {
                Log.e("BgmMediaPlayer", e.message, e)
            }
        }
    }

    /**
     * Only one of focusRequest and focusChangeListener is set, matching the SDK branch in the
     * constructor; release abandons focus with that same object.
     */
    private var audioManager: AudioManager? = null
    private var focusRequest: AudioFocusRequest? = null
    private var focusChangeListener: AudioManager.OnAudioFocusChangeListener? = null

    /**
     * These are non-null while a fade is running, and they make a second fade request in the same
     * direction return at once.
     */
    private var fadeOutAnimator: ValueAnimator? = null
    private var fadeInAnimator: ValueAnimator? = null

    private val pref: ViewerPref by KoinHelper.inject(ViewerPref::class.java)

    private var useAudioFocusChange = false
    private var listener: WebtoonMediaPlayerListener? = null

    init {
        this.useAudioFocusChange = useAudioFocusChange
        // Full focus gain restarts playback and fades in from 0. Transient gains only restart
        // playback. Full loss fades out and then pauses. Transient losses pause at once with no
        // fade. Every restart still passes the preference check in startBgm.
        val onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focus: Int ->
            when (focus) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    if(DEBUG) Log.e("BgmMediaPlayer", "AUDIOFOCUS_GAIN")
                    startBgm()
                    fadeIn{}
                }

                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                    if(DEBUG) Log.e("BgmMediaPlayer", "AUDIOFOCUS_GAIN_TRANSIENT")
                    startBgm()
                }

                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> {
                    if(DEBUG) Log.e("BgmMediaPlayer", "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK")
                    startBgm()
                }

                AudioManager.AUDIOFOCUS_LOSS -> {
                    if(DEBUG) Log.e("BgmMediaPlayer", "AUDIOFOCUS_LOSS")
                    // The isPlaying guard is needed because fadeOut runs this callback
                    // immediately, without animating, when nothing is playing.
                    fadeOut{
                        if(isPlaying) pause()
                    }
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    if(DEBUG) Log.e("BgmMediaPlayer", "AUDIOFOCUS_LOSS_TRANSIENT")
                    pause()
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    if(DEBUG) Log.e("BgmMediaPlayer", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
                    pause()
                }
            }
        }

        setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)

        // The manager is taken from the application context, so it does not depend on the lifetime
        // of the passed context.
        audioManager = context.applicationContext
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Focus is requested once, here, and not again in startBgm. Because delayed gain is
        // accepted, focus may arrive later as AUDIOFOCUS_GAIN, and that starts playback.
        if(useAudioFocusChange) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                val audioFocusRequest: AudioFocusRequest =
                    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(audioAttributes)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(onAudioFocusChangeListener)
                        .build()
                audioManager?.requestAudioFocus(audioFocusRequest)
                focusRequest = audioFocusRequest
            } else {
                audioManager?.requestAudioFocus(
                    onAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
                focusChangeListener = onAudioFocusChangeListener
            }
        }
        // The receiver is registered in every case, so every instance needs release with a
        // non-null context.
        context.registerReceiverCompat(
            receiver,
            IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION)
        )

        this.listener = webtoonMediaPlayerListener
    }

    /**
     * Example: when not started and with pendingVolume at -1, changeVolume(0.3f) stores 0.3, a
     * later changeVolume(0.8f) is ignored, and startBgm then applies 0.3. In silent mode, any
     * requested volume becomes 0.
     */
    fun changeVolume(volume: Float) {
        // 무음 모드 체크 (분기)
        val ringerMode = audioManager?.ringerMode
        if(ringerMode == AudioManager.RINGER_MODE_SILENT) {
            // The volume is applied only when state is STATE_STARTED; otherwise it is stored in
            // pendingVolume for startBgm to apply later.
            if(state == STATE_STARTED) {
                setVolume(0F, 0F)
                pendingVolume = -1f
            } else {
                if(pendingVolume < 0F) pendingVolume = 0F
            }
        } else {
            if(state == STATE_STARTED) {
                setVolume(volume, volume)
                pendingVolume = -1f
            } else {
                if(pendingVolume < 0F) pendingVolume = volume
            }
        }
    }
    /**
     * The volume ramps linearly from 0 to 1 over duration milliseconds, with changeVolume called
     * on each frame. The callback fires on the frame whose value is exactly 1f. A call made while
     * a fade-in is running returns without ever invoking its callback. Before playback starts,
     * only the first frame's value (0) is kept pending.
     */
    fun fadeIn(duration: Long = 400L, callback: () -> Unit) {
        if(fadeInAnimator?.isRunning == true) {
            if(DEBUG) Log.e("test", "fadeIn cancel prev")
            return
        }
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            if(DEBUG) Log.e("test", "fadeIn : $value")
            changeVolume(value)
            if(value == 1f) {
                callback()
                fadeInAnimator = null
            }
        }
        animator.interpolator = LinearInterpolator()
        animator.duration = duration
        fadeInAnimator = animator
        animator.start()
    }
    /**
     * The volume ramps from 1 to 0 the same way. A call made while a fade-out is running is
     * dropped, and its callback never runs.
     */
    fun fadeOut(duration: Long = 400L, callback: () -> Unit) {
        if(!isPlaying) {
            // 재생 중이 아니면 애니메이션 없이 바로 완료
            callback()
            return
        }
        if(fadeOutAnimator?.isRunning == true) {
            if(DEBUG) Log.e("test", "fadeOut cancel prev")
            return
        }
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            if(DEBUG) Log.e("test", "fadeOut : $value")
            changeVolume(value)
            if(value == 0f) {
                callback()
                fadeOutAnimator = null
            }
        }
        animator.interpolator = LinearInterpolator()
        animator.duration = duration
        fadeOutAnimator = animator
        animator.start()
    }


    fun init(url: String, looping: Boolean, skipValidation: Boolean = false, function: (() -> Unit)? = null) {
        if(DEBUG) Log.e("BgmMediaPlayer", "WebtoonMediaPlayer init()가 호출되었습니다. status : " + state+ ", url : " + url)
        if(!skipValidation) {
            try {
                val uri = Uri.parse(url)
                if (uri.scheme.isNullOrEmpty() || uri.host.isNullOrEmpty()) {
                    throw Exception()
                }
            } catch (e : Exception) {
                Log.e("BgmMediaPlayer", "정상적인 Uri가 아닙니다. : $url")
                return
            }
        }
        try {
            setDataSource(url)
            setOnPreparedListener(this)
            setOnCompletionListener(this)
            setLooping(looping)
        } catch (e: IllegalArgumentException) {
            Log.e("BgmMediaPlayer", e.message, e)
            return
        } catch (e: IllegalStateException) {
            Log.e("BgmMediaPlayer", e.message, e)
            return
        } catch (e: IOException) {
            Log.e("BgmMediaPlayer", e.message, e)
            return
        }
        function?.invoke()
    }


    override fun onCompletion(mp: MediaPlayer) {
        if (DEBUG) Log.e("BgmMediaPlayer", "WebtoonMediaPlayer onCompletion(). status : " + state)
    }

    /**
     * The listener is notified before the error is logged.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        listener?.onError(mp, what, extra)
        Log.e("BgmMediaPlayer", "WebtoonMediaPlayer onError(). what : $what, extra: $extra")
        return false // false일 경우 onCompletion()이 실행된다.
    }

    override fun onPrepared(mp: MediaPlayer) {
        if(DEBUG) Log.e("BgmMediaPlayer", "WebtoonMediaPlayer onPrepared(). status : " + state)
        listener?.onPrepared(mp)
    }

    /**
     * The helper is released first. Then focus is abandoned and the receiver is unregistered. The
     * context should be the one given to the constructor, because the receiver was registered on
     * it. With a null context, the receiver reference is dropped but the receiver stays
     * registered.
     */
    fun release(context: Context?) {
        super.release()

        listener = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        } else {
            focusChangeListener?.let { audioManager?.abandonAudioFocus(it) }
        }
        focusRequest = null
        focusChangeListener = null
        audioManager = null

        context?.unregisterReceiver(receiver)
        receiver = null
    }

    /**
     * When the BGM preference is off, nothing starts, and the host gets the same silent callback
     * as for silent mode.
     */
    fun startBgm() {
        if(pref.isBgmEnabled) {
            super.start()
            if (DEBUG) Log.e("BgmMediaPlayer", "WebtoonMediaPlayer start()가 호출되었습니다. status : " + state)
            // Playback still starts in silent mode, with pendingVolume forced to 0 so that the
            // value applied next is 0.
            if (this.audioManager?.ringerMode == AudioManager.RINGER_MODE_SILENT) {
                /**
                 * 노래는 재생되지만, 음악 mute 상태 notify
                 */
                listener?.onPlayerRingerModeSilent()
                // 무음 상태이므로 볼륨 0으로 대기
                pendingVolume = 0f
            }
            // If state is still not STATE_STARTED, changeVolume keeps this value pending instead of
            // applying it.
            if(pendingVolume >= 0F) changeVolume(pendingVolume)
        } else {
            // Bgm 끔(배경음악을 사용하지 않는 경우)
            listener?.onPlayerRingerModeSilent()
        }
    }
}
