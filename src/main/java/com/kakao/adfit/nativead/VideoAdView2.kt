/*
 * Plays a muted video asset on a TextureView surface and reports playback to a tracking controller
 * that sends its events through the tracker logger. Construction picks a media file by network and
 * screen size, then creates the player. Playback starts only after play() has been called, the
 * player is prepared and a valid surface is set, in whatever order these happen. Once the released
 * flag is set, later play or surface events do nothing.
 */
package com.kakao.adfit.nativead

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.kakao.adfit.common.media.AdFitVideoAdPlayer
import com.kakao.adfit.common.media.AdFitVideoAdPlayerFactory
import com.kakao.adfit.policy.AdTrackerLogger
import com.kakao.adfit.util.DensityUtils
import com.kakao.adfit.util.DeviceUtil
import com.kakao.adfit.video.VideoFile
import com.kakao.adfit.video.VideoPlaybackController
import kotlin.math.abs
import kotlin.math.min

abstract class VideoAdView2(
    private val context: Context,
    private val video: NativeAdModel.VideoAsset
) : TextureView.SurfaceTextureListener {

    /**
     * This default size is kept until a media file is selected or the prepared player reports its
     * own dimensions.
     */
    var videoWidth = 1028
        protected set

    var videoHeight = 258
        protected set

    val expanded: Context
        get() = context

    private val tracker = VideoPlaybackController(video) {
        AdTrackerLogger.getInstance(context).send(it)
    }

    // Empty when no media file with a URL could be selected; the default size is kept then
    private val videoUrl: String

    /**
     * This block must run before player is initialized below, because createPlayer reads videoUrl
     * and Kotlin initializes properties in declaration order.
     */
    init {
        val file = selectVideoFile(video.vast.mediaFiles)
        val url = file?.url
        if (file != null && !url.isNullOrEmpty()) {
            videoUrl = url
            videoWidth = file.width
            videoHeight = file.height
        } else {
            videoUrl = ""
        }
    }

    private val player: AdFitVideoAdPlayer = createPlayer()

    private var playRequested = false

    private var playingNotified = false

    private var released = false

    abstract fun onPlaybackEnded()

    abstract fun onPlaybackReleased()

    abstract fun onPlaybackStarted()

    private fun createPlayer(): AdFitVideoAdPlayer {

        val player = AdFitVideoAdPlayerFactory.create(context, videoUrl)
        // Each state passes through two when blocks: the first forwards it to the tracking
        // controller, the second fires the subclass callbacks.
        player.setOnStateChanged { _, state ->
            when (state) {
                // The size is taken from the player once it is prepared, and the volume is zeroed
                // before startIfReady may call play.
                AdFitVideoAdPlayer.State.PREPARED -> if (player.isPrepared) {
                    videoWidth = player.videoWidth
                    videoHeight = player.videoHeight
                    player.setVolume(0f)
                    startIfReady(player)
                }
                AdFitVideoAdPlayer.State.STARTED -> {
                    // The first STARTED begins tracking; later ones, after a pause or stop, count
                    // as resumes.
                    if (!tracker.isStarted()) {
                        tracker.onStart()
                    } else {
                        tracker.onResume()
                    }
                }
                AdFitVideoAdPlayer.State.PAUSED,
                AdFitVideoAdPlayer.State.STOPPED -> tracker.onPause()
                AdFitVideoAdPlayer.State.COMPLETED -> {
                    tracker.onComplete()
                }
                AdFitVideoAdPlayer.State.ERROR -> {
                    tracker.onError()
                }
                else -> {
                    // ignore
                }
            }

            when (state) {
                AdFitVideoAdPlayer.State.COMPLETED,
                AdFitVideoAdPlayer.State.ERROR -> {
                    // The released flag lets only one of onPlaybackEnded and onPlaybackReleased
                    // fire. Whichever comes first wins, and later completion, error or release
                    // events are ignored.
                    if (!released) {
                        released = true
                        onPlaybackEnded()
                    }
                }
                AdFitVideoAdPlayer.State.RELEASED -> {
                    if (!released) {
                        released = true
                        onPlaybackReleased()
                    }
                }
                else -> {
                    // ignore
                }
            }
        }
        player.setOnProgressChanged { _, position ->
            tracker.onProgress(position)
        }
        return player
    }

    /**
     * Returns null for a null or empty list and the single entry for a one-item list; otherwise
     * the choice depends on the connection type.
     */
    private fun selectVideoFile(files: List<VideoFile>?): VideoFile? {
        if (files == null) {
            return null
        }

        val defFile = files.firstOrNull() ?: return null

        if (files.size == 1) {
            return defFile
        }

        // Off Wi-Fi, the smallest pixel area wins and the lower bitrate breaks ties, so 640x360
        // beats 1280x720.
        if (!DeviceUtil.isWifiConnected(context)) {
            var selected = defFile
            files.forEach {
                val selectedVideoArea = selected.width * selected.height
                val videoArea = it.width * it.height
                if (selectedVideoArea > videoArea || (selectedVideoArea == videoArea && selected.bitrate > it.bitrate)) {
                    selected = it
                }
            }
            return selected
        }

        val display = DensityUtils.getDisplay(context)
        val screenSize = DensityUtils.getDisplaySize(display)
        // The target width is the shorter screen side in dp, so orientation does not change the
        // choice.
        val selector = DensityUtils.pxToDp(context, min(screenSize.x, screenSize.y))

        var selected = defFile
        files.forEach {
            // The width closest to the target wins. At equal distance, the larger area wins, then
            // the higher bitrate. With a target of 360, widths 320 and 480 are 40 and 120 away, so
            // 320 stays selected.
            val diffX = abs(selector - selected.width)
            val diffY = abs(selector - it.width)

            if (diffX > diffY
                || (diffX == diffY && ((selected.width * selected.height) < (it.width * it.height) || (selected.width * selected.height) == (it.width * it.height) && selected.bitrate < it.bitrate))) {
                selected = it
            }
        }
        return selected
    }

    /**
     * The PREPARED state, play() and surface availability all lead here. This asks the player to
     * prepare if needed and plays only once a valid surface exists and play() has been requested.
     */
    private fun startIfReady(player: AdFitVideoAdPlayer) {
        if (released) {
            return
        }
        if (!player.isPrepared) {
            player.prepare()
        }
        val surface = player.getSurface()
        val surfaceValid = surface != null && surface.isValid
        if (surfaceValid && playRequested) {
            player.play()
        }
    }

    fun play() {
        playRequested = true
        startIfReady(player)
    }

    /**
     * Because released is set before player.release, a RELEASED state reported by the player
     * cannot call onPlaybackReleased a second time. The state listener is then cleared.
     */
    fun release() {
        if (!released) {
            released = true
            onPlaybackReleased()
        }
        player.release()
        player.setOnStateChanged(null)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (released) {
            // ignore onSurfaceTextureDestroyed() -> onSurfaceTextureAvailable() -> play()
            return
        }
        player.setSurface(Surface(surface))
        if (playRequested && !released) {
            startIfReady(player)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // onSurfaceTextureDestroyed 후 외부에서 play() 를 호출해도 구동되지 않도록 처리 (reset)
        player.setSurface(null)
        release()

        // Returning true tells TextureView that it may release the SurfaceTexture itself after
        // this callback.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // onPlaybackStarted fires once, on the first frame update seen while the player is
        // playing, not when play() is called.
        if (!playingNotified) {
            if (player.isPlaying) {
                // 비디오 재생 중 (surface)
                playingNotified = true
                onPlaybackStarted()
            }
        }
    }
}
