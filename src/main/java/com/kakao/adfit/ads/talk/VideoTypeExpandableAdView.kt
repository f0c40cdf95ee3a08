/*
 * Plays a video ad inside the expandable biz-board. A TextureView renders frames, an image view
 * above it shows the placeholder or the last frame, and an inflated panel on top holds the play,
 * sound, time, loading, error, CTA and close controls. The model reports changes through the
 * override update methods. updateVideoAdViewState passes the player state to setViewState, the
 * only caller of the per-state show methods that switch layers and controls. Expanding forces the
 * COMPLETED look and collapsing the INITIALIZED look, and state reports are ignored while
 * expanded. The TextureView listener hands a Surface to the model and withdraws it on destruction.
 */
package com.kakao.adfit.ads.talk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.kakao.adfit.ads.R
import com.kakao.adfit.ads.media.widget.ImageMediaView
import com.kakao.adfit.c.VideoTextureView
import com.kakao.adfit.nativead.VideoAdModel
import com.kakao.adfit.nativead.VideoAdView
import com.kakao.adfit.nativead.VideoPlayer
import java.util.Formatter

class VideoTypeExpandableAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : ExpandableAdView<VideoAdModel>(
    context, attrs, defStyle
), VideoAdView, TextureView.SurfaceTextureListener {
    private val logTag = "VideoTypeExpandableAdView@${hashCode()}"
    /**
     * This view is the texture listener, so surface creation and destruction reach the model
     * through the callbacks near the end of the class.
     */
    private val videoView: VideoTextureView = VideoTextureView(context, attrs, defStyle)
        .apply {
            this.surfaceTextureListener = this@VideoTypeExpandableAdView
            this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }
    /**
     * Stacked over videoView in the same wrapper, this view hides the video until playback fades
     * it out. It also shows the captured last frame after completion.
     */
    private val mediaView: ImageMediaView =
        ImageMediaView(context, attrs, defStyle).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }

    /**
     * Set only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed.
     * updateVideoAdSurface re-sends it to the model.
     */
    private var surface: Surface? = null
    /**
     * This is the state last applied to the views, starting at IDLE. setViewState compares against
     * it so repeated reports do nothing, and delayed runnables and the fade callback check it
     * before acting.
     */
    private var viewState: VideoPlayer.PlayerState = VideoPlayer.PlayerState.IDLE

    override val imageView: ImageMediaView
        get() = mediaView
    /**
     * Inflated with the wrapper's layout params but not attached; init adds it as the top layer.
     */
    override val panelLayout: View =
        LayoutInflater.from(context).inflate(R.layout.adfit_bizboard_video_ad_layout, wrapperLayout, false)

    private val playButton: ImageView = panelLayout.findViewById(R.id.videoPlayButton)
    private val soundButton: ImageView = panelLayout.findViewById(R.id.videoSoundButton)
    private val remainingTimeView: TextView = panelLayout.findViewById(R.id.videoRemainingTimeTextView)
    private val loadingView: ProgressBar = panelLayout.findViewById(R.id.videoLoadingProgressBar)
    private val errorView: ViewGroup = panelLayout.findViewById(R.id.errorLayout)
    override val ctaButton: Button = panelLayout.findViewById(R.id.videoCtaButton)
    private val closeButton: ImageView = panelLayout.findViewById(R.id.videoCloseButton)

    /**
     * One value drives the wrapper, video and image together, and an equal value is skipped. The
     * setter does not run for this initial value, so init applies it by hand. Example: a 1280x720
     * video gives the same float as 16f/9f, so nothing is reapplied.
     */
    override var aspectRatio: Float = 16f/9f
        set(value) {
            if (field != value) {
                field = value
                wrapperLayout.setAspectRatio(value)
                videoView.setAspectRatio(value)
                imageView.setAspectRatio(value)
            }
        }

    /**
     * A single instance is reused for every progress update.
     */
    private val timeFormatter = TimeFormatter()

    /**
     * Posted 3 s after a tap during playback. It re-evaluates the play button, which hides it
     * unless touch exploration is on, and does nothing if playback stopped meanwhile.
     */
    private val hideControlsRunnable = Runnable { hidePlayButtonIfPlaying() }
    /**
     * Hides the remaining-time label 3 s after startProgressUpdates if still playing. It does not
     * repost itself.
     */
    private val updateProgressRunnable = Runnable { hideRemainingTimeIfPlaying() }

    /**
     * Adding order sets the drawing order: video at the bottom, image above it, panel on top. The
     * error, CTA and close listeners are set once here. The play and sound buttons get their
     * listeners each time their icon changes.
     */
    init {
        wrapperLayout.addView(videoView)
        wrapperLayout.addView(mediaView)
        wrapperLayout.addView(panelLayout)
        wrapperLayout.setAspectRatio(this.aspectRatio)
        videoView.setAspectRatio(this.aspectRatio)
        imageView.setAspectRatio(this.aspectRatio)

        errorView.setOnClickListener(::onErrorLayoutClick)
        ctaButton.setOnClickListener(::onCtaClick)
        closeButton.setOnClickListener(::onCloseClick)
    }

    /**
     * When the view leaves PLAYING, the fade and both pending runnables are cancelled so none of
     * them acts on the new state. The screen is kept on only while playing.
     */
    private fun setViewState(value: VideoPlayer.PlayerState) {
        if (viewState == value) return
        if (viewState == VideoPlayer.PlayerState.PLAYING) {
            // Cancelling and clearing drops the fade, so the image shows at full opacity in the
            // next state at once.
            mediaView.animation?.let {
                it.cancel()
                mediaView.clearAnimation()
            }
            handler?.removeCallbacks(hideControlsRunnable)
            handler?.removeCallbacks(updateProgressRunnable)
        }
        viewState = value
        when(value) {
            VideoPlayer.PlayerState.INITIALIZED -> showInitializedState()
            VideoPlayer.PlayerState.LOADING -> showLoadingState()
            VideoPlayer.PlayerState.PLAYING -> showPlayingState()
            VideoPlayer.PlayerState.PAUSED -> showPausedState()
            VideoPlayer.PlayerState.COMPLETED -> showCompletedState()
            VideoPlayer.PlayerState.ERROR -> showErrorState()
            VideoPlayer.PlayerState.IDLE -> showIdleState()
        }
        videoView.keepScreenOn = (value == VideoPlayer.PlayerState.PLAYING)
    }

    /**
     * All layers stay visible with the panel hidden. No controls are refreshed here.
     */
    private fun showIdleState() {
        videoView.visibility = View.VISIBLE
        mediaView.visibility = View.VISIBLE
        panelLayout.visibility = View.GONE
        errorView.visibility = View.GONE
    }

    /**
     * Controls inside the still-hidden panel are refreshed so they are current once a later state
     * shows the panel.
     */
    private fun showInitializedState() {
        mediaView.setImageDrawable(viewModel?.placeholder ?: defaultImageDrawable)
        videoView.visibility = View.VISIBLE
        mediaView.visibility = View.VISIBLE
        panelLayout.visibility = View.GONE
        errorView.visibility = View.GONE
        updatePlayButton()
        updateSoundButton()
        showRemainingTime()
        hideLoadingIndicator()
    }

    private fun showLoadingState() {
        videoView.visibility = View.VISIBLE
        mediaView.visibility = View.VISIBLE
        panelLayout.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        updatePlayButton()
        updateSoundButton()
        showRemainingTime()
        showLoadingIndicator()
    }

    /**
     * Making the view clickable routes taps to performClick, which brings the controls back during
     * playback.
     */
    private fun showPlayingState() {
        isClickable = true
        videoView.visibility = View.VISIBLE
        // The fade starts only from a visible image with no fade already running. ViewGroup keeps
        // drawing a child that has an animation attached, so the 700 ms accelerating fade still
        // plays even though visibility becomes INVISIBLE right below.
        if (mediaView.visibility == View.VISIBLE) {
            val animation = mediaView.animation
            if (animation == null || animation.hasEnded()) {
                val fadeOut = AlphaAnimation(1.0f, 0.0f)
                fadeOut.duration = 700
                fadeOut.interpolator = AccelerateInterpolator()
                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        // The end callback re-checks the state, because the fade can end after
                        // playback has moved on.
                        if (viewState == VideoPlayer.PlayerState.PLAYING) {
                            mediaView.visibility = View.INVISIBLE
                        }
                    }
                })
                mediaView.startAnimation(fadeOut)
            }
        }
        mediaView.visibility = View.INVISIBLE
        panelLayout.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        updatePlayButton()
        updateSoundButton()
        // Shows the remaining time and schedules it to hide 3 s later.
        startProgressUpdates()
        hideLoadingIndicator()
    }

    /**
     * The image stays hidden, so the paused frame remains on the texture. The play button is shown
     * directly, unlike in the other states.
     */
    private fun showPausedState() {
        videoView.visibility = View.VISIBLE
        mediaView.visibility = View.INVISIBLE
        panelLayout.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        showPlayButton()
        updateSoundButton()
        showRemainingTime()
        hideLoadingIndicator()
    }

    /**
     * The final frame is copied from the texture into the image only when the texture is visible
     * and available and the model reports a positive duration. Otherwise the image keeps what it
     * had. updateVideoAdImage leaves COMPLETED alone, so this frame survives.
     */
    private fun showCompletedState() {
        if (videoView.visibility == View.VISIBLE && videoView.isAvailable) {
            viewModel?.getDuration()?.let {
                if (it > 0) {
                    videoView.getBitmap()?.let(mediaView::setImageBitmap)
                }
            }
        }
        videoView.visibility = View.INVISIBLE
        mediaView.visibility = View.VISIBLE
        panelLayout.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        updatePlayButton()
        hideSoundButton()
        hideRemainingTime()
        hideLoadingIndicator()
    }

    /**
     * Both media layers are hidden and the error layout shows over the panel. Tapping it asks the
     * model to retry.
     */
    private fun showErrorState() {
        videoView.visibility = View.INVISIBLE
        mediaView.visibility = View.INVISIBLE
        panelLayout.visibility = View.VISIBLE
        errorView.visibility = View.VISIBLE
        updatePlayButton()
        hideSoundButton()
        hideRemainingTime()
        hideLoadingIndicator()
    }

    private fun hidePlayButtonIfPlaying() {
        if (viewState == VideoPlayer.PlayerState.PLAYING) {
            updatePlayButton()
        }
    }

    private fun hideRemainingTimeIfPlaying() {
        if (viewState == VideoPlayer.PlayerState.PLAYING) {
            hideRemainingTime()
        }
    }

    private fun startProgressUpdates() {
        showRemainingTime()
        handler?.removeCallbacks(updateProgressRunnable)
        handler?.postDelayed(updateProgressRunnable, 3000)
    }

    /**
     * While playing with touch exploration on, a pause button stays visible. Every other case
     * hides the button, including a failing accessibility lookup, which is caught.
     */
    private fun updatePlayButton() {
        if (viewState == VideoPlayer.PlayerState.PLAYING) {
            try {
                val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled) {
                    showPauseButton()
                    return
                }
            } catch (exception: Exception) {
                // Nothing to do here.
            }
        }
        playButton.visibility = View.GONE
    }

    private fun showPlayButton() {
        playButton.visibility = View.VISIBLE
        playButton.contentDescription = resources.getText(R.string.adfit_play_btn_description)
        playButton.setOnClickListener(::onPlayClick)
        playButton.setImageResource(R.drawable.adfit_video_play_btn)
    }

    private fun showPauseButton() {
        playButton.visibility = View.VISIBLE
        playButton.setImageResource(R.drawable.adfit_video_pause_btn)
        playButton.contentDescription = resources.getText(R.string.adfit_pause_btn_description)
        playButton.setOnClickListener(::onPauseClick)
    }

    /**
     * Removing before posting restarts the 3 s countdown on each tap, so repeated taps keep the
     * pause button up.
     */
    private fun showControlsAutoHide() {
        showPauseButton()
        handler?.removeCallbacks(hideControlsRunnable)
        handler?.postDelayed(hideControlsRunnable, 3000)
    }

    private fun hideRemainingTime() {
        remainingTimeView.visibility = View.INVISIBLE
    }

    /**
     * Showing the label also refreshes its text, so it never shows a stale time.
     */
    private fun showRemainingTime() {
        remainingTimeView.visibility = View.VISIBLE
        updateVideoAdProgress()
    }

    private fun hideLoadingIndicator() {
        loadingView.visibility = View.GONE
    }

    private fun showLoadingIndicator() {
        loadingView.visibility = View.VISIBLE
    }

    /**
     * The button is hidden while the model is prepared but not ready. Otherwise the icon follows
     * the volume, and a missing model counts as muted. Example: volume 0.5 shows the sound-on
     * icon.
     */
    private fun updateSoundButton() {
        if (viewModel?.isPrepared() == true && viewModel?.isReady() != true) {
            soundButton.visibility = View.GONE
        } else {
            if ((viewModel?.volume ?: 0f) > 0) {
                showSoundOnButton()
            } else {
                showSoundOffButton()
            }
        }
    }

    private fun hideSoundButton() {
        soundButton.visibility = View.INVISIBLE
    }

    /**
     * The content description names the action a tap performs, which here is turning sound off.
     */
    private fun showSoundOnButton() {
        soundButton.visibility = View.VISIBLE
        soundButton.setImageResource(R.drawable.adfit_bizboard_ext_video_sound_on_btn)
        soundButton.contentDescription = resources.getText(R.string.adfit_sound_off_description)
        soundButton.setOnClickListener(::onSoundOnClick)
    }

    /**
     * Mirrors showSoundOnButton: the muted icon, whose tap turns sound on.
     */
    private fun showSoundOffButton() {
        soundButton.visibility = View.VISIBLE
        soundButton.setImageResource(R.drawable.adfit_bizboard_ext_video_sound_off_btn)
        soundButton.contentDescription = resources.getText(R.string.adfit_sound_on_description)
        soundButton.setOnClickListener(::onSoundOffClick)
    }

    private fun onPlayClick(view: View) {
        viewModel?.play()
    }

    private fun onPauseClick(view: View) {
        viewModel?.pause()
    }

    private fun onErrorLayoutClick(view: View) {
        viewModel?.retry()
    }

    private fun onCtaClick(view: View) {
        viewModel?.track()
    }

    private fun onCloseClick(view: View) {
        viewModel?.onReload()
    }

    private fun onSoundOnClick(view: View) {
        viewModel?.turnSoundOff()
    }

    private fun onSoundOffClick(view: View) {
        viewModel?.turnSoundOn()
    }

    /**
     * A new Surface is wrapped and passed to the model as soon as the texture exists.
     */
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(surfaceTexture).also { value ->
            viewModel?.setSurface(value)
        }
    }

    /**
     * Returning true lets TextureView release the SurfaceTexture; the model drops the wrapper,
     * which is then released and cleared here so it is not passed on again.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        viewModel?.mute()
        viewModel?.setSurface(null)
        surface?.release()
        surface = null
        return true
    }

    /**
     * Size changes need no handling, because the layout is sized by aspectRatio.
     */
    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }

    /**
     * During playback a tap shows the pause button and the remaining time, each hiding again after
     * 3 s, and reports handled whatever the superclass returns. In other states the superclass
     * result is returned.
     */
    override fun performClick(): Boolean {
        return if (viewState == VideoPlayer.PlayerState.PLAYING) {
            showControlsAutoHide()
            startProgressUpdates()
            super.performClick()
            true
        } else {
            super.performClick()
        }
    }

    /**
     * While expanded, reports are dropped. onCollapseEnd calls this again to catch up. A missing
     * model maps to IDLE.
     */
    override fun updateVideoAdViewState() {
        if (expanded) return
        setViewState(viewModel?.getState() ?: VideoPlayer.PlayerState.IDLE)
    }

    override fun onCollapseEnd() {
        super.onCollapseEnd()
        updateVideoAdViewState()
    }

    /**
     * Collapsing starts from the INITIALIZED look: the placeholder over the video with the panel
     * hidden.
     */
    override fun onCollapseStart() {
        setViewState(VideoPlayer.PlayerState.INITIALIZED)
    }

    /**
     * Expanding switches to the COMPLETED look, which captures the current frame into the image
     * and hides the video.
     */
    override fun onExpandStart() {
        setViewState(VideoPlayer.PlayerState.COMPLETED)
    }

    /**
     * Unlike updateSoundButton, this always shows a button, whatever the model's prepared or ready
     * state.
     */
    override fun updateVideoAdVolume() {
        if ((viewModel?.volume ?: 0f) > 0f) {
            showSoundOnButton()
        } else {
            showSoundOffButton()
        }
    }

    /**
     * The views are refreshed only when a different model is set.
     */
    fun setVideoAdViewModel(viewModel: VideoAdModel?) {
        if (this.viewModel != viewModel) {
            this.viewModel = viewModel
            refreshViews()
        }
    }

    /**
     * In COMPLETED and ERROR the image is left as is, so a captured final frame is not replaced by
     * the placeholder.
     */
    override fun updateVideoAdImage() {
        if (viewState != VideoPlayer.PlayerState.COMPLETED && viewState != VideoPlayer.PlayerState.ERROR) {
            mediaView.setImageDrawable(viewModel?.placeholder ?: defaultImageDrawable)
        }
    }

    /**
     * Example: a 1080x1920 portrait video gives 0.5625, which resizes wrapper, video and image.
     */
    override fun updateVideoAdSize() {
        viewModel?.run {
            aspectRatio = videoWidth.toFloat() / videoHeight.toFloat()
        }
    }

    /**
     * Only a surface that is still valid is passed back to the model.
     */
    override fun updateVideoAdSurface() {
        surface?.run {
            if (isValid) {
                viewModel?.setSurface(this)
            }
        }
    }

    /**
     * Before completion the label shows the time left, after it the current position; no
     * model shows 00:00.
     */
    override fun updateVideoAdProgress() {
        // Example: duration 30000 ms and position 12500 ms give 17500 ms, shown as 00:17. After
        // completion the position itself is shown.
        val remainingTime =
            if (viewState != VideoPlayer.PlayerState.COMPLETED) {
                viewModel?.let { it.getDuration() - it.getCurrentPosition() }
            } else {
                viewModel?.getCurrentPosition()
            } ?: 0
        remainingTimeView.text =
            timeFormatter.formatTime(remainingTime)
    }

    /**
     * One StringBuilder is shared across calls. It is cleared at each call, and toString copies
     * the text out before the next call. Example: 75000 ms is 75 s, giving 01:15. Minutes are not
     * capped at 59, so 3725000 ms gives 62:05.
     */
    class TimeFormatter {
        private val builder: StringBuilder = StringBuilder()
        private val formatter: Formatter = Formatter(builder)
        @SuppressLint("DefaultLocale")
        fun formatTime(timeMs: Int): String {
            val totalSeconds = timeMs / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            builder.setLength(0)
            return formatter.format(
                "%02d:%02d",
                minutes,
                seconds
            ).toString()
        }
    }
}
