/*
 * Plays a side-by-side alpha video on the GL texture view. playVideo registers the view with the
 * shared MediaPlayerManager player and sets a VideoRenderer with this class's shaders. It then has
 * the manager load the file and, when loading succeeds, starts the GL thread. Preparing the player
 * waits on two events: the metadata (onDataSourceSet) and the renderer's Surface
 * (surfacePrepared). Whichever of the two finds the other already done calls prepareAsync, and
 * onPrepared then starts playback. The is* flags carry this handshake, and detachVideoView clears
 * them on release and when the view leaves its window.
 */
package com.obnevik.kakaowebtoon.customview.widget.gl

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import androidx.recyclerview.widget.ParallaxScrollListener
import com.obnevik.kakaowebtoon.customview.media.MediaPlayerManager
import com.obnevik.kakaowebtoon.util.UiUtils

/**
 * Plays a video that carries its own transparency: each frame holds the colour in its left half
 * and, side by side, the alpha in its right half as grey. The view is transparent where the alpha
 * is black, so it can stand over other views. Playback goes through MediaPlayerManager as for
 * ShaderMovieView.
 */
@SuppressLint("ViewConstructor")
class AlphaMovieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GLTextureView(context, attrs), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnInfoListener, ParallaxScrollListener {

    /**
     * Built once by prepareRenderer and kept across plays until release drops it.
     */
    private var renderer: VideoRenderer? = null
    private var isSurfaceCreated = false
    /**
     * Set once the manager has the file's metadata. Together with isSurfaceCreated it decides
     * which side calls prepareAsync.
     */
    private var isDataSourceSet = false
    /**
     * Keeps prepareRenderer from handing the renderer to the GL view twice; detachVideoView clears
     * it.
     */
    private var isSetRenderer = false
    /**
     * Makes onFirstSurfaceUpdateListener fire once per new Surface or setFirstFrame call, on the
     * first drawn frame.
     */
    private var isFirstSurfaceUpdate = true
    /**
     * Kept so that a later playVideo with no path replays the last file.
     */
    private var videoFilePath: String? = null

    @FilterType
    private var scaleType: Int = FilterType.CENTER_CROP

    /**
     * The part of the view's height, from its top, that the video keeps when the list scrolls the
     * view (see onParallaxScrollBy); 0 keeps the video still.
     */
    private var halfHeight = 0f

    private var onFirstSurfaceUpdateListener: (() -> Unit)? = null
    private var onVideoStartedListener: (() -> Unit)? = null
    private var onVideoEndedListener: (() -> Unit)? = null

    /**
     * The same as the renderer's default vertex shader; only the fragment shader differs.
     */
    private val vertexShader = """uniform mat4 uMVPMatrix;
        uniform mat4 uSTMatrix;
        attribute vec4 aPosition;
        attribute vec4 aTextureCoord;
        varying vec2 vTextureCoord;
        void main() {
          gl_Position = uMVPMatrix * aPosition;
          vTextureCoord = (uSTMatrix * aTextureCoord).xy;
        }"""

    /**
     * Samples the colour at x/2 and the alpha grey at 0.5 + x/2 of the same row, then
     * premultiplies. Example: colour (1,0,0) with alpha grey 0.5 gives (0.5,0,0,0.5).
     */
    private val fragmentShader = """#extension GL_OES_EGL_image_external : require
        precision mediump float;
        varying vec2 vTextureCoord;
        uniform samplerExternalOES sTexture;
        void main() {
          vec4 color = texture2D(sTexture, vec2(vTextureCoord.x * 0.5, vTextureCoord.y));
          vec4 alpha = texture2D(sTexture, vec2(0.5 + vTextureCoord.x * 0.5, vTextureCoord.y));
          gl_FragColor = vec4(color.rgb * alpha.r, alpha.r);
        }"""

    init {
        setEGLContextClientVersion(2)
        // Red, green, blue and alpha at 8 bits each, so the surface can be see-through; 16-bit
        // depth and no stencil.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        setPreserveEGLContextOnPause(true)
        // Lets the views behind show through wherever the shader writes alpha below one.
        isOpaque = false
    }

    fun setScaleType(@FilterType scaleType: Int) {
        this.scaleType = scaleType
    }

    fun setHalfHeight(halfHeight: Float) {
        this.halfHeight = halfHeight
    }

    override fun onParallaxScrollBy(dy: Int, distance: Float) {
        if (halfHeight > 0f) {
            // Moves the view up with the scroll by at most halfHeight of its height. Example:
            // height 400, halfHeight 0.5 and distance 300 give translationY -200.
            translationY = (-distance).coerceIn(-height * halfHeight, 0f)
        }
    }

    fun playVideo(videoFilePath: String? = null, soundOnOff: Boolean = false) {
        // When this returns true, nothing is set up and no playback happens.
        if (UiUtils.playerDeviceBlackList()) {
            return
        }
        // A non-empty path replaces the stored one. Null or empty replays the stored path, and
        // with none stored the call returns.
        val localFilePath: String = when {
            !videoFilePath.isNullOrEmpty() -> {
                this.videoFilePath = videoFilePath
                videoFilePath
            }
            else -> this.videoFilePath ?: return
        }
        // Registers this view as all four listeners the manager takes.
        MediaPlayerManager.getInstance().createMediaPlayer(this, this, this, this)
        MediaPlayerManager.getInstance().setSoundOnOff(soundOnOff)
        // Cleared before loading, so a Surface that arrives meanwhile does not prepare the player
        // for the old source.
        isDataSourceSet = false
        // The renderer must be set before createGLThread, which starts no thread without one.
        prepareRenderer()
        // The first lambda gets the metadata; the second gets the load result. Only on success is
        // the GL thread started, and that thread creates the Surface.
        MediaPlayerManager.getInstance().playVideo(this, localFilePath, { retriever -> onDataSourceSet(retriever) }) { result ->
            isDataSourceSet = true
            if (result) {
                createGLThread()
            }
        }
    }

    /**
     * Shows the video's first frame again.
     */
    fun setFirstFrame() {
        // Ensures the frame shown after the reset is reported again through
        // onFirstSurfaceUpdateListener.
        isFirstSurfaceUpdate = true
        MediaPlayerManager.getInstance().resetFrame(this)
    }

    fun start() {
        MediaPlayerManager.getInstance().start(this) {}
    }

    fun pause() {
        MediaPlayerManager.getInstance().pause(this) {}
    }

    fun stop() {
        MediaPlayerManager.getInstance().stop(this) {}
    }

    fun reset() {
        MediaPlayerManager.getInstance().reset(this)
        isDataSourceSet = false
    }

    /**
     * Drops the renderer and every listener, so the next playVideo builds a new renderer.
     */
    fun release() {
        renderer = null
        detachVideoView()
        clearDataSource()
        setOnFirstSurfaceUpdateListener(null)
        setOnVideoStartedListener(null)
        setOnVideoEndedListener(null)
    }

    fun clearDataSource() {
        videoFilePath = null
        isDataSourceSet = false
    }

    fun setOnFirstSurfaceUpdateListener(listener: (() -> Unit)?) {
        onFirstSurfaceUpdateListener = listener
    }

    fun setOnVideoEndedListener(listener: (() -> Unit)?) {
        onVideoEndedListener = listener
    }

    fun setOnVideoStartedListener(listener: (() -> Unit)?) {
        onVideoStartedListener = listener
    }

    override fun onPrepared(mp: MediaPlayer) {
        // Playback starts as soon as the player is prepared.
        start()
    }

    override fun onCompletion(mp: MediaPlayer) {
        onVideoEndedListener?.invoke()
    }

    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            onVideoStartedListener?.invoke()
        }
        // Reports the info as not handled.
        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The superclass has already stopped the GL thread; this also removes the player and
        // clears the handshake flags, so the next playVideo starts over.
        detachVideoView()
    }

    private fun detachVideoView() {
        MediaPlayerManager.getInstance().removeMediaPlayer(this)
        isSetRenderer = false
        isFirstSurfaceUpdate = true
        isDataSourceSet = false
        isSurfaceCreated = false
    }

    private fun onDataSourceSet(retriever: MediaMetadataRetriever) {
        // Missing metadata gives 0, which leaves the renderer's matrix at identity, so the video
        // is stretched to the view.
        val videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toFloat() ?: 0f
        val videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toFloat() ?: 0f
        // one half of the frame's width is the picture, the other its alpha
        renderer?.setVideoDimension(videoWidth / 2f, videoHeight, scaleType)
        // Set here as well as in playVideo's result callback, so a Surface created after this
        // point prepares the player.
        isDataSourceSet = true
        // If the Surface came first, this is the second half of the handshake, and the player is
        // prepared now.
        if (isSurfaceCreated) {
            MediaPlayerManager.getInstance().prepareAsync(this)
        }
    }

    private fun prepareRenderer() {
        if (isSetRenderer) {
            return
        }
        if (renderer == null) {
            renderer = VideoRenderer().apply {
                setCustomShader(vertexShader, fragmentShader)
                setOnSurfacePrepareListener(object : VideoRenderer.OnSurfacePrepareListener {
                    override fun surfacePrepared(surface: Surface) {
                        isSurfaceCreated = true
                        isFirstSurfaceUpdate = true
                        // Once the manager has taken the Surface, the callback releases this
                        // Surface object and, if the metadata is already in, prepares the player.
                        MediaPlayerManager.getInstance().setSurface(this@AlphaMovieView, surface) {
                            surface.release()
                            if (isDataSourceSet) {
                                MediaPlayerManager.getInstance().prepareAsync(this@AlphaMovieView)
                            }
                        }
                    }

                    override fun surfaceUpdate() {
                        if (isFirstSurfaceUpdate) {
                            isFirstSurfaceUpdate = false
                            onFirstSurfaceUpdateListener?.invoke()
                        }
                    }
                })
            }
        }
        isSetRenderer = true
        setRenderer(renderer)
        // 0 is RENDERMODE_WHEN_DIRTY. The GL thread then draws only on a size change or a
        // requestRender, which the renderer issues for each decoded frame.
        renderMode = 0
    }
}
