/*
 * Plays a video file through the shared MediaPlayerManager and draws its frames on a GL texture
 * view via a VideoRenderer with an external-texture shader. playVideo creates the player, installs
 * the renderer once and asks the manager to load the file. The metadata callback sizes the
 * renderer and marks the data source ready, while the renderer's surface callback hands the
 * decoding surface to the manager. Whichever of those two arrives second calls prepareAsync, and
 * onPrepared then starts playback. Detach and release clear the shared flags, and an optional
 * lifecycle observer forwards stop and destroy events.
 */
package com.obnevik.kakaowebtoon.customview.widget.gl

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.obnevik.kakaowebtoon.customview.media.MediaPlayerManager
import com.obnevik.kakaowebtoon.util.UiUtils

/**
 * shader 적용가능한 view
 */
@SuppressLint("ViewConstructor")
class ShaderMovieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): GLTextureView(context, attrs), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {

    /**
     * Built lazily by prepareRenderer and nulled by release, so the next playVideo after release
     * builds a fresh renderer and listener.
     */
    private var renderer: VideoRenderer? = null

    /**
     * Together with isDataSourceSet this gates prepareAsync: each callback checks the other flag,
     * so preparation happens once both the surface and the data source exist.
     */
    private var isSurfaceCreated = false
    internal var isDataSourceSet = false
    /**
     * Stops setRenderer from being called again on later playVideo calls, until detachVideoView
     * clears it.
     */
    private var isSetRenderer = false

    private var videoFilePath: String? = null

    /**
     * Transforms the vertex by uMVPMatrix and the texture coordinate by uSTMatrix, passing only
     * its xy on to the fragment stage.
     */
    private val vertexShader = """uniform mat4 uMVPMatrix;
        uniform mat4 uSTMatrix;
        attribute vec4 aPosition;
        attribute vec4 aTextureCoord;
        varying vec2 vTextureCoord;
        void main() {
          gl_Position = uMVPMatrix * aPosition;
          vec2 coord = (uSTMatrix * aTextureCoord).xy;
          vTextureCoord = vec2(coord.x, coord.y);
        }"""

    /**
     * Samples an external OES texture, the kind a decoder writes video frames into, and outputs
     * the colour unchanged.
     */
    private val fragmentShader = """#extension GL_OES_EGL_image_external : require
        precision mediump float;
        varying vec2 vTextureCoord;
        uniform samplerExternalOES sTexture;

        void main() {
            vec4 color = texture2D(sTexture, vec2(vTextureCoord.x, vTextureCoord.y));

            gl_FragColor = color;
        }"""

    private var isLoop = false
    /**
     * With isLoop on, each completion tests then decrements: 50 passes the test, 49 remains and
     * playback restarts, down to 1 passing and 0 remaining. So 50 restarts follow the first play,
     * and the counter is not refilled in this class.
     */
    private var loopCount = DEFAULT_LOOP_COUNT

    // listener for movie event
    private var onFirstSurfaceUpdateListener: (() -> Unit)? = null
    private var onVideoStartedListener: (() -> Unit)? = null
    private var onVideoEndedListener: (() -> Unit)? = null

    /**
     * onDestroy unregisters itself before release, so one destroy tears the view down once and no
     * later events reach it.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            owner.lifecycle.removeObserver(this)
            release()
        }

        override fun onPause(owner: LifecycleOwner) {
            this@ShaderMovieView.onPause()
        }

        override fun onResume(owner: LifecycleOwner) {
            this@ShaderMovieView.onResume()
        }

        override fun onStop(owner: LifecycleOwner) {
            this@ShaderMovieView.stop()
        }
    }

    init {
        // GLES 2 with an RGBA 8/8/8/8 config, 16-bit depth and no stencil. The context is kept
        // across pause, and the view is non-opaque so transparent pixels show what is behind it.
        setEGLContextClientVersion(2)
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        setPreserveEGLContextOnPause(true)
        isOpaque = false
    }

    /**
     * Handed to the renderer's setVideoDimension when metadata arrives, so changing it affects
     * only videos loaded afterwards.
     */
    @FilterType
    var scaleType: Int = 1
    // flag for first surface update
    private var isFirstSurfaceUpdate = true

    override fun onCompletion(mp: MediaPlayer) {
        onVideoEndedListener?.invoke()

        // The ended listener fires on every completion, even when a restart follows. The &&
        // short-circuits, so loopCount is untouched while looping is off.
        if (isLoop && loopCount-- > 0) {
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachVideoView()
    }

    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            onVideoStartedListener?.invoke()
        }

        // Returning false reports the event as unhandled; only the rendering-start event is acted
        // on.
        return false
    }

    /**
     * The GL pause and resume are no-ops, so the lifecycle observer's pause and resume forwarding
     * changes nothing.
     */
    override fun onPause() {
        // nothing
    }

    override fun onPrepared(mp: MediaPlayer) {
        start()
    }

    override fun onResume() {
        // nothing
    }

    ///////////////////////////////////////////////////////////////////////////
    // public functions
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Clear Data Source
     */
    fun clearDataSource() {
        videoFilePath = null
        isDataSourceSet = false
    }

    fun getVideoFilePath() = videoFilePath

    /**
     * Renderer 의 첫 프레임 체크를 안하도록 설정
     */
    fun noCheckRendererFirstFrame() {
        renderer?.isFirstFrame = true
    }

    fun pause() {
        // Empty completion callback; the manager call itself does the work.
        MediaPlayerManager.getInstance().pause(this) {
        }
    }

    /**
     * 동영상 재생
     * @param videoFilePath 파일 경로
     * @param soundOnOff 사운드 on/off 설정
     */
    fun playVideo(videoFilePath: String? = null, soundOnOff: Boolean = false) {
        // On blacklisted devices nothing is created or played.
        if (UiUtils.playerDeviceBlackList()) {
            return
        }

        // A non-empty argument replaces the stored path. A null or empty one falls back to the
        // stored path, and if that is null the method returns before creating a player.
        val localFilePath: String = when {
            !videoFilePath.isNullOrEmpty() -> {
                this.videoFilePath = videoFilePath
                videoFilePath
            }
            else -> this.videoFilePath ?: return
        }

        // initMediaPlayer clears isDataSourceSet, so a surface arriving before the new metadata
        // will not prepare the old source.
        initMediaPlayer(soundOnOff)
        prepareRenderer()

        MediaPlayerManager.getInstance()
                .playVideo(
                        this,
                        localFilePath,
                        { retriever ->
                            onDataSourceSet(retriever)
                        },
                        { result ->
                            isDataSourceSet = true
                            if (result) {
                                createGLThread()
                            }
                        }
                )
    }

    /**
     * Renderer 및 리스너를 해제
     */
    fun release() {
        renderer = null

        // Removes the player and clears every flag, and clearDataSource also drops the stored
        // path, so a later playVideo needs an explicit path.
        detachVideoView()
        clearDataSource()

        setOnFirstSurfaceUpdateListener(null)
        setOnVideoStartedListener(null)
        setOnVideoEndedListener(null)
    }

    /**
     * Media Player 를 Reset
     * Reset 이 되면 다시 Data Source 부터 설정해야 함.
     */
    fun reset() {
        MediaPlayerManager.getInstance().reset(this)
        // After a reset the manager must load the source again before prepareAsync can run.
        isDataSourceSet = false
    }

    fun resetFrame() {
        MediaPlayerManager.getInstance().resetFrame(this)
    }

    /**
     * 첫 surface update 플래그를 초기화하고 renderer 의 프레임 갱신을 강제로 요청한다.
     */
    fun resetSurface() {
        isFirstSurfaceUpdate = true
        // Passes null instead of a surface texture, only to force a frame refresh so the
        // first-update listener can fire again.
        renderer?.onFrameAvailable(null)
    }

    fun resume() {
        MediaPlayerManager.getInstance().resume(this) {
        }
    }
    
    fun setLifecycle(lifecycle: Lifecycle?) {
        // A null lifecycle is ignored, and the view then gets no automatic stop or release.
        lifecycle?.addObserver(lifecycleObserver)
    }

    fun setLooping(isLooping: Boolean) {
        isLoop = isLooping
    }

    fun setOnFirstSurfaceUpdateListener(onFirstSurfaceUpdateListener: (() -> Unit)?) {
        this.onFirstSurfaceUpdateListener = onFirstSurfaceUpdateListener
    }

    fun setOnVideoEndedListener(onVideoEndedListener: (() -> Unit)?) {
        this.onVideoEndedListener = onVideoEndedListener
    }

    fun setOnVideoStartedListener(onVideoStartedListener: (() -> Unit)?) {
        this.onVideoStartedListener = onVideoStartedListener
    }

    fun setVideoFilePath(videoFilePath: String?) {
        this.videoFilePath = videoFilePath
    }

    fun start() {
        MediaPlayerManager.getInstance().start(this) {
        }
    }

    fun stop() {
        MediaPlayerManager.getInstance().stop(this) {
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // private functions
    ///////////////////////////////////////////////////////////////////////////
    private fun addOnSurfacePrepareListener() {
        renderer?.setOnSurfacePrepareListener(object : VideoRenderer.OnSurfacePrepareListener {
            override fun surfacePrepared(surface: Surface) {
                isSurfaceCreated = true
                isFirstSurfaceUpdate = true

                // Once the manager has taken the surface, this view's Surface wrapper is released.
                // If metadata already arrived, preparation starts here; otherwise onDataSourceSet
                // starts it.
                MediaPlayerManager.getInstance().setSurface(this@ShaderMovieView, surface) {
                    surface.release()

                    if (isDataSourceSet) {
                        prepareAndStartMediaPlayer()
                    }
                }
            }

            override fun surfaceUpdate() {
                // surfaceUpdate runs for every frame, so this flag limits the listener to the
                // first frame after a new surface or resetSurface.
                if (isFirstSurfaceUpdate) {
                    isFirstSurfaceUpdate = false

                    onFirstSurfaceUpdateListener?.invoke()
                }
            }
        })
    }

    /**
     * video view 해제 (view 가 window 에서 분리되거나 release 될때 처리)
     */
    private fun detachVideoView() {
        // After this, playVideo must redo the whole setup: player, renderer installation, data
        // source and surface.
        MediaPlayerManager.getInstance().removeMediaPlayer(this)

        isSetRenderer = false
        isFirstSurfaceUpdate = true
        isDataSourceSet = false
        isSurfaceCreated = false
    }

    private fun initMediaPlayer(soundOnOff: Boolean) {
        // The view is passed both as itself and as its prepared, completion and info listener, so
        // those callbacks above come from this player.
        MediaPlayerManager.getInstance().createMediaPlayer(this, this, this, this)
        MediaPlayerManager.getInstance().setSoundOnOff(soundOnOff)
        isDataSourceSet = false
    }

    private fun obtainRendererOptions() {
        val videoRenderer = VideoRenderer()
        videoRenderer.setCustomShader(vertexShader, fragmentShader)

        renderer = videoRenderer
    }

    /**
     * Data Source 설정 이후의 처리
     */
    private fun onDataSourceSet(retriever: MediaMetadataRetriever) {
        // Missing width or height metadata becomes 0f; a non-numeric value would make toFloat
        // throw.
        val videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toFloat() ?: 0f
        val videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toFloat() ?: 0f

        renderer?.setVideoDimension(videoWidth, videoHeight, scaleType)

        isDataSourceSet = true

        if (isSurfaceCreated) {
            prepareAndStartMediaPlayer()
        }
    }

    internal fun prepareAndStartMediaPlayer() {
        MediaPlayerManager.getInstance().prepareAsync(this@ShaderMovieView)
    }

    /**
     * MediaPlayer 에서 사용할 Renderer 를 설정
     */
    private fun prepareRenderer() {
        if (isSetRenderer) {
            return
        }

        // A renderer kept from before a detach is reinstalled as is, because its surface listener
        // is still attached.
        if (renderer == null) {
            obtainRendererOptions()
            addOnSurfacePrepareListener()
        }

        isSetRenderer = true
        setRenderer(renderer)
        renderMode = 0
    }

    companion object {
        private const val DEFAULT_LOOP_COUNT = 50
    }
}
