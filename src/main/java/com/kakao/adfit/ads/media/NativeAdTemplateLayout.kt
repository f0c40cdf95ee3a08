/*
 * Wraps a MediaAdView with an inflated overlay panel and adjusts that panel as the video player's
 * state and playback position change. The init block builds the view tree, gives the title,
 * call-to-action, ad-info and media views to a NativeAdLayout, and subscribes to the media view's
 * state and progress callbacks. State changes move the panel between the media view and its video
 * panel view. Once playback passes five seconds, a black tint fades into the bottom panel.
 * bottomPanelTinted, the shared blackBackground and the single animator field connect the progress
 * path and the state path.
 */
package com.kakao.adfit.ads.media

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.kakao.adfit.ads.R
import com.kakao.adfit.c.VideoPanelView
import com.kakao.adfit.nativead.VideoPlayer
import com.kakao.adfit.n.DensityUtils
import com.kakao.adfit.n.Keep

import kotlin.math.max
import kotlin.math.roundToInt

@Keep
class NativeAdTemplateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Set to true by setBottomPanelLayoutColorBackground and back to false only by
     * resetBottomPanel. It controls both the one-time drawable and height swap and whether a
     * progress tick starts a fade.
     */
    private var bottomPanelTinted: Boolean = false
    /**
     * Holds the most recently started fade so that fadeOutBackground and resetBottomPanel can
     * cancel it.
     */
    private var animator: Animator? = null
    private val progressBar: ProgressBar
    private val videoPanelShadowBackground: Drawable
    /**
     * A single drawable whose alpha is the tint level. It starts at 0, and fade-out reads its
     * current alpha.
     */
    private val blackBackground: ColorDrawable
    private val panelLayout: View
    private val topPanelLayout: LinearLayout
    private val bottomPanelLayout: ViewGroup
    private val dataChargeMessageTextView: TextView

    val mediaAdView: MediaAdView
    val adInfoIconView: ImageView
    val titleTextView: TextView
    val callToActionButton: Button
    val nativeAdLayout: NativeAdLayout

    init {
        mediaAdView = MediaAdView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            this@NativeAdTemplateLayout.addView(this)
        }

        // The panel is inflated against mediaAdView only for layout params (attachToRoot false)
        // and then added by hand. After that, reparentView moves it between mediaAdView and the
        // video panel view.
        panelLayout = LayoutInflater.from(context)
            .inflate(
                R.layout.adfit_native_ad_template_layout,
                mediaAdView,
                false
            ).also {
                mediaAdView.addView(it)
            }
        topPanelLayout = panelLayout.findViewById(R.id.topPanelLayout)
        adInfoIconView = topPanelLayout.findViewById(R.id.adInfoIconView)
        dataChargeMessageTextView = topPanelLayout.findViewById(R.id.dataChargeMessageTextView)
        bottomPanelLayout = panelLayout.findViewById(R.id.bottomPanelLayout)
        titleTextView = bottomPanelLayout.findViewById(R.id.titleTextView)
        callToActionButton = bottomPanelLayout.findViewById(R.id.ctaButton)

        nativeAdLayout = NativeAdLayout(
            containerView = this,
            titleView = titleTextView,
            ctaTextButton = callToActionButton,
            adInfoIconView = adInfoIconView,
            mediaAdView = mediaAdView
        )
        // This progress bar's drawable is swapped by the tint and reset paths.
        progressBar = mediaAdView.videoPanelView.progressBar

        videoPanelShadowBackground = resources.getDrawable(R.drawable.adfit_video_panel_shadow_bg, null)
        blackBackground = ColorDrawable(Color.BLACK)
        blackBackground.alpha = 0

        mediaAdView.setOnVideoAdStateChangedListener(::onVideoStateChanged)
        mediaAdView.setOnVideoAdProgressChangedListener(::onVideoProgressChanged)

        // Edit mode skips this call. Otherwise the current player state is applied once, so panel
        // placement and visibility match the player from the start.
        if (!isInEditMode) {
            onVideoStateChanged(mediaAdView.videoViewState)
        }
    }

    /**
     * Position 3000 is below the 5000 threshold, so a tinted panel is reset. Position 6000 with no
     * tint and the state PLAYING starts a 0→102 fade over 400 ms. If the state is COMPLETED
     * instead, alpha 0 is set at once. Once the first fade frame sets bottomPanelTinted, later
     * ticks above 5 s do nothing.
     */
    private fun onVideoProgressChanged(position: Int) {
        if (position < 5 * DateUtils.SECOND_IN_MILLIS) {
            if (bottomPanelTinted) {
                resetBottomPanel()
            }
            return
        }
        if (bottomPanelTinted) {
            return
        }
        val videoViewState = mediaAdView.videoViewState
        if (videoViewState == VideoPlayer.PlayerState.COMPLETED) {
            setBottomPanelLayoutColorBackground(0)
            return
        }
        val start = 0
        // round(0.4 × 255) = round(102.0) = 102, which is the tint's full alpha.
        val end = ((0.4f) * 255).roundToInt()
        startAnimation(
            start,
            end,
            400L,
            ::onFadeInUpdate
        )
    }

    private fun onFadeInUpdate(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedValue as Int
        setBottomPanelLayoutColorBackground(alpha)
    }

    /**
     * Starts from the larger of the current alpha and 102. A fade-in cut off at 40 therefore jumps
     * to 102 and then falls to 0 over 200 ms. Each frame goes through
     * setBottomPanelLayoutColorBackground, so the panel stays in its tinted layout (45 dp, no
     * shadow) at alpha 0.
     */
    private fun fadeOutBackground() {
        animator?.let { current ->
            current.cancel()
            animator = null
        }
        val end = 0
        val start = max(
            blackBackground.alpha,
            ((0.4f) * 255).roundToInt()
        )
        startAnimation(
            start,
            end,
            200L,
            ::onFadeOutUpdate
        )
    }

    /**
     * The first call after a reset swaps in the "none" progress drawable and lowers the minimum
     * height to 45 dp. Later calls only change the alpha.
     */
    private fun setBottomPanelLayoutColorBackground(alpha: Int) {
        if (!bottomPanelTinted) {
            progressBar.progressDrawable = resources.getDrawable(R.drawable.adfit_video_progress_background_none, null)
            bottomPanelLayout.minimumHeight = DensityUtils.dpToPx(context, 45)
        }
        blackBackground.alpha = alpha
        bottomPanelLayout.background = blackBackground
        bottomPanelTinted = true
    }

    private fun onFadeOutUpdate(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedValue as Int
        setBottomPanelLayoutColorBackground(alpha)
    }

    /**
     * Does nothing unless tinted. Otherwise it stops any fade and restores the normal progress
     * drawable, the 60 dp minimum height and the shadow background.
     */
    private fun resetBottomPanel() {
        if (!bottomPanelTinted) {
            return
        }
        animator?.let { current ->
            current.cancel()
            animator = null
        }
        val progressDrawable = resources.getDrawable(R.drawable.adfit_video_progress, null)
        progressBar.progressDrawable = progressDrawable
        bottomPanelLayout.minimumHeight = DensityUtils.dpToPx(context, 60)
        bottomPanelLayout.background = videoPanelShadowBackground
        bottomPanelTinted = false
    }

    /**
     * The first when decides where the panel sits and whether the data-charge message shows. IDLE
     * and ERROR append the panel to mediaAdView, and INITIALIZED puts it at index 0 of the video
     * panel view. ERROR leaves the top panel gravity as it was.
     */
    private fun onVideoStateChanged(state: VideoPlayer.PlayerState) {
        when (state) {
            VideoPlayer.PlayerState.IDLE -> {
                reparentView(mediaAdView, panelLayout, -1)
                topPanelLayout.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                dataChargeMessageTextView.visibility = View.GONE
                resetBottomPanel()
            }
            VideoPlayer.PlayerState.INITIALIZED -> {
                val videoView: VideoPanelView = mediaAdView.videoPanelView
                reparentView(videoView, panelLayout, 0)
                topPanelLayout.gravity = Gravity.CENTER_VERTICAL or Gravity.START
                dataChargeMessageTextView.visibility = View.VISIBLE
            }
            VideoPlayer.PlayerState.ERROR -> {
                reparentView(mediaAdView, panelLayout, -1)
                dataChargeMessageTextView.visibility = View.GONE
            }
            else -> {
                dataChargeMessageTextView.visibility = View.GONE
            }
        }

        // PLAYING, PAUSED and LOADING leave the tint alone, and COMPLETED fades it out. Every
        // other state resets a tinted panel; for IDLE the guard makes the second reset a no-op.
        when (state) {
            VideoPlayer.PlayerState.PLAYING,
            VideoPlayer.PlayerState.PAUSED,
            VideoPlayer.PlayerState.LOADING -> {
            }
            VideoPlayer.PlayerState.COMPLETED -> {
                fadeOutBackground()
            }
            else -> {
                if (bottomPanelTinted) {
                    resetBottomPanel()
                }
            }
        }
    }

    /**
     * A negative order appends the view at the end. The move is skipped when the view is already
     * in target at the requested place: the last child for a negative order, otherwise exactly
     * index order. Exceptions from both removeView and addView are ignored, so this method does
     * not throw.
     */
    private fun reparentView(
        target: ViewGroup,
        view: View,
        order: Int
    ) {
        val parent = view.parent
        if (parent is ViewGroup && parent == target) {
            val index = parent.indexOfChild(view)
            if (order < 0) {
                if (index == parent.childCount - 1) {
                    return
                }
            } else {
                if (index == order) {
                    return
                }
            }
        }
        if (parent is ViewGroup) {
            try {
                parent.removeView(view)
            } catch (re: Exception) {
            }
        }
        try {
            target.addView(view, order)
        } catch (re: Exception) {
        }
    }

    /**
     * Runs an int ValueAnimator with an accelerating curve and passes each frame's value to
     * updater. It stores the animator so a later reset or fade-out can cancel it. Any earlier
     * animator is replaced in the field but not cancelled here.
     */
    private fun startAnimation(
        start: Int,
        end: Int,
        duration: Long,
        updater: ValueAnimator.AnimatorUpdateListener
    ) {
        val newAnimator = ValueAnimator.ofInt(start, end)
        newAnimator.addUpdateListener(updater)
        newAnimator.interpolator = AccelerateInterpolator()
        newAnimator.duration = duration
        newAnimator.start()
        animator = newAnimator
    }
}
