/*
 * Keeps one MediaPlayerHelper per View and drives all of them from one process-wide instance.
 * Callers call initialize to read the ringer mode and listen for changes, then createMediaPlayer
 * for each view, then playVideo, prepareAsync, setSurface and the start, pause, resume and stop
 * calls. Commands that act on a player, apart from creation and volume, are queued on one
 * single-thread scope, so commands for a view run in the order they were issued. The volume
 * property is shared, and setting it updates every registered player at once. release tears
 * everything down and lets initialize run again.
 */
package com.obnevik.kakaowebtoon.customview.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.Surface
import android.view.View

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.registerReceiverCompat
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonDispatcher

import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the only instance is the one getInstance returns.
 */
class MediaPlayerManager private constructor() {

    companion object {
        fun getInstance(): MediaPlayerManager {
            return InstanceHolder.instance
        }
    }

    private val TAG = MediaPlayerManager::class.java.simpleName
    private var DEBUG = false

    /**
     * The holder object is initialized by the JVM on first access, which creates exactly one
     * manager even when several threads call getInstance at once.
     */
    private object InstanceHolder {
        @Volatile
        var instance: MediaPlayerManager = MediaPlayerManager()
    }

    /**
     * Pairs initialize with release, so the ringer receiver is registered and unregistered once
     * per cycle.
     */
    private val isInit = AtomicBoolean(false)
    private lateinit var audioManager: AudioManager
    /**
     * Player calls below are launched in order on this single-thread scope, so they run off the
     * caller's thread and return before the player has acted.
     */
    private val scope = CoroutineScope(Job() + Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    /**
     * Set only in initialize when the ringer is already silent; while true, setSoundOnOff does
     * nothing.
     */
    private var isMute = false

    /**
     * Starts at 0F, so players get zero volume until it changes. The observer runs on the setter's
     * thread and gives both channels the same value.
     */
    var volume: Float by Delegates.observable(0F) { _, _, newValue ->
        for (mediaPlayer in mediaPlayerContainer.entries) {
            val helper = mediaPlayer.value

            helper.setVolume(newValue, newValue)
        }
    }
        private set

    /**
     * Keys are the view's identity hash in hex, for example 255 becomes "ff". The map is
     * concurrent because it is read and written both on callers' threads and on the scope's
     * thread.
     */
    val mediaPlayerContainer = ConcurrentHashMap<String, MediaPlayerHelper>()

    private fun getViewKey(view: View) = Integer.toHexString(System.identityHashCode(view))

    fun createMediaPlayer(
        view: View,
        onPreparedListener: MediaPlayer.OnPreparedListener,
        onCompletionListener: MediaPlayer.OnCompletionListener,
        onInfoListener: MediaPlayer.OnInfoListener
    ) {
        // An existing player for the view keeps its state; only its three listeners are replaced.
        var mediaPlayer: MediaPlayerHelper? = mediaPlayerContainer[getViewKey(view)]
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(onPreparedListener)
            mediaPlayer.setOnCompletionListener(onCompletionListener)
            mediaPlayer.setOnInfoListener(onInfoListener)

            return
        }

        mediaPlayer = MediaPlayerHelper()

        // New players start at the current volume setting.
        mediaPlayer.setVolume(volume, volume)

        mediaPlayer.setOnPreparedListener(onPreparedListener)
        mediaPlayer.setOnCompletionListener(onCompletionListener)
        mediaPlayer.setOnInfoListener(onInfoListener)

        mediaPlayerContainer[getViewKey(view)] = mediaPlayer
    }

    fun initialize(context: Context?) {
        context ?: return

        // The second and later calls return here until release clears the flag.
        if (isInit.getAndSet(true)) {
            return
        }

        val apiService = context.getSystemService(Context.AUDIO_SERVICE)
        audioManager = when (apiService) {
            is AudioManager -> apiService
            else -> return
        }

        val filter = IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION)
        // Registered on the application context, the same one release unregisters it from.
        AppContextHolder.context.applicationContext.registerReceiverCompat(receiver, filter)

        if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) {
            isMute = true
        }
    }

    /**
     * Reads the helper's state directly on the caller's thread, so commands still waiting on the
     * scope are not yet reflected; a view with no player gives false.
     */
    fun isPause(view: View): Boolean {
        val helper = mediaPlayerContainer[getViewKey(view)] ?: return false
        return helper.isPaused
    }

    fun isPlayEnd(view: View): Boolean {
        val helper = mediaPlayerContainer[getViewKey(view)] ?: return false
        return helper.isPlayEnd
    }

    fun isPlaying(view: View): Boolean {
        val helper = mediaPlayerContainer[getViewKey(view)] ?: return false
        return helper.isPlaying
    }

    fun pause(view: View, onPause: () -> Unit) {
        val key = getViewKey(view)
        // The callback runs at once on the caller's thread, even if no player exists or it turns
        // out not to be playing.
        onPause()
        scope.launch {
            val mediaPlayer = mediaPlayerContainer[key] ?: return@launch
            if (!mediaPlayer.isPlaying) {
                return@launch
            }

            mediaPlayer.pause()
        }
    }

    fun playVideo(view: View, filePath: String, onDataSourceSet: (MediaMetadataRetriever) -> Unit, doOnPrepare: (Boolean) -> Unit) {
        val key = getViewKey(view)
        scope.launch {
            val helper = mediaPlayerContainer[key] ?: return@launch
            if (DEBUG) Log.e(TAG, "playVideo, mediaPlayer state : ${helper.state}, filePath : $filePath")

            // A paused player resumes where it stopped and an ended one restarts from 0, both
            // reporting false because no prepare is needed; a playing one is left alone; any other
            // state loads the file again.
            if (helper.isPaused) {
                doOnPrepare(false)
                helper.start()
            } else if (helper.isPlayEnd) {
                doOnPrepare(false)
                helper.seekTo(0)
                helper.start()
            } else if (helper.isPlaying) {
                return@launch
            } else {
                var isSourceSet = false

                val uri = Uri.fromFile(File(filePath))
                // IllegalStateException and IllegalArgumentException are both RuntimeExceptions,
                // so they must be caught before the last clause to get their own handling.
                try {
                    helper.reset()
                    helper.setDataSource(view.context, uri)
                    isSourceSet = true

                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    try {
                        mediaMetadataRetriever.setDataSource(view.context, uri)
                        // The retriever is released as soon as the callback returns, so the
                        // callback must read everything it needs before returning.
                        onDataSourceSet(mediaMetadataRetriever)
                    } finally {
                        mediaMetadataRetriever.release()
                    }
                } catch (e: IOException) {
                    Log.e(TAG, e.message, e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e: IllegalStateException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e: IllegalArgumentException) {
                    FirebaseCrashlytics.getInstance().log("uri : $uri")
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e: RuntimeException) {
                    FirebaseCrashlytics.getInstance().recordException(WebtoonException("uri : $uri", e))
                }

                // Only a failure in the player's setDataSource stops here; if the metadata read
                // fails afterwards, the flag is already true and preparation is still requested.
                if (!isSourceSet) {
                    return@launch
                }

                // Runs on the scope's thread, not the caller's. reset() above left the player idle,
                // so it always has to be prepared again.
                doOnPrepare(true)
            }
        }
    }

    fun prepareAsync(view: View) {
        val key = getViewKey(view)
        scope.launch {
            val mediaPlayer = mediaPlayerContainer[key] ?: return@launch
            mediaPlayer.prepareAsync()
        }
    }

    fun release() {
        // Queued as non-cancellable so the players are released even if the scope's job is
        // cancelled; it runs after release returns, while the receiver below is unregistered at
        // once.
        scope.launch(context = NonCancellable) {
            for (mediaPlayer in mediaPlayerContainer.entries) {
                mediaPlayer.value.release()
            }

            mediaPlayerContainer.clear()
        }

        // Unregisters only when initialize had registered the receiver, so a second release does
        // not unregister it again.
        if (!isInit.getAndSet(false)) {
            return
        }

        AppContextHolder.context.applicationContext.unregisterReceiver(receiver)
    }

    fun removeMediaPlayer(view: View) {
        scope.launch {
            // The entry leaves the map before release, so any command queued later for this view
            // finds no player and does nothing.
            mediaPlayerContainer.remove(getViewKey(view))?.let {
                it.release()
                it.setOnPreparedListener(null)
                it.setOnCompletionListener(null)
                it.setOnInfoListener(null)
            }
        }
    }

    fun reset(view: View) {
        val key = getViewKey(view)
        scope.launch {
            val mediaPlayer = mediaPlayerContainer[key] ?: return@launch
            mediaPlayer.reset()
        }
    }

    fun resetFrame(view: View) {
        val key = getViewKey(view)
        scope.launch {
            val mediaPlayer = mediaPlayerContainer[key] ?: return@launch
            mediaPlayer.seekTo(0)
        }
    }

    fun resume(view: View, onResume: () -> Unit) {
        val key = getViewKey(view)
        onResume()
        scope.launch {
            val mediaPlayer = mediaPlayerContainer[key] ?: return@launch

            if (!mediaPlayer.isPaused) {
                return@launch
            }

            mediaPlayer.start()
        }
    }

    fun setSoundOnOff(isSoundOn: Boolean) {
        // When the ringer was silent at initialize, the sound toggle cannot raise the volume.
        if (isMute) return

        volume = if (isSoundOn) 1F else 0F
    }

    fun setSurface(view: View, surface: Surface, action: () -> Unit) {
        val key = getViewKey(view)
        scope.launch {
            val mediaPlayer = mediaPlayerContainer[key] ?: return@launch
            // The action runs only when the helper reports that the surface was set.
            if (!mediaPlayer.setSurface(surface)) {
                return@launch
            }
            action()
        }
    }

    fun start(view: View, onStart: () -> Unit) {
        val key = getViewKey(view)
        // onStart runs immediately on the caller's thread, before the start is queued.
        onStart()
        scope.launch {
            val mediaPlayer = mediaPlayerContainer[key] ?: return@launch
            mediaPlayer.start()
        }
    }

    fun stop(view: View, onStop: () -> Unit) {
        val key = getViewKey(view)

        scope.launch {
            val mediaPlayer = mediaPlayerContainer[key] ?: return@launch
            // Stops only a player that is playing, prepared, ended or paused; in any other state
            // neither onStop nor stop runs.
            if ((mediaPlayer.isPlaying || mediaPlayer.isPrepared || mediaPlayer.isPlayEnd || mediaPlayer.isPaused) == false) {
                return@launch
            }

            onStop()
            mediaPlayer.stop()
        }
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (AudioManager.RINGER_MODE_CHANGED_ACTION == intent.action) {
                    // A missing extra reads as 0, which equals RINGER_MODE_SILENT, so it mutes.
                    val mode = intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, 0)
                    if (mode == AudioManager.RINGER_MODE_SILENT) {
                        // mute
                        volume = 0F
                    } else {
                        // unmute
                        volume = 1F
                    }
                }
            } catch (e: Exception) {
                // Errors are only logged, so a bad broadcast leaves the volume unchanged.
                Log.e(TAG, null, e)
            }
        }
    }

    private val mOnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { }
}
