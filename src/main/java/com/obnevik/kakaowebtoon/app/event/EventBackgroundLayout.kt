/*
 * Shows an event header backdrop made of a main image, a background image, an optional video under
 * a coloured mask, and a bottom-to-top colour gradient. showEventBackgroundData loads the images,
 * builds the gradient and prepares the video. animateEventBackgroundData then fades the images in,
 * and when that fade ends the video starts if auto-play is on. updateScrollY moves and fades the
 * layers as the header scrolls, using maxScrollY from onMeasure and headerScrollY, which survives
 * state restore. Child views are looked up in onFinishInflate, so data calls must come after it,
 * and the host forwards onResume, onPause and onBackPressed.
 */
package com.obnevik.kakaowebtoon.app.event

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.customview.view.AbsSavedState
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.customview.widget.FitWidthScrollImageView
import com.obnevik.kakaowebtoon.customview.widget.gl.ShaderMovieView
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.util.dpToPxFloat

class EventBackgroundLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Last state reported to the listener, so it is called only when the state flips.
     */
    private var isTopGradientVisible = false
    internal lateinit var mMainImage: ImageView
    internal lateinit var mBackgroundImage: FitWidthScrollImageView
    private lateinit var mVideoView: ShaderMovieView
    internal lateinit var mVideoMaskView: View
    private lateinit var mGradientView: View
    private var videoUrl: String? = null
    private var onTopGradientVisibleListener: OnTopGradientVisibleListener? = null
    private val accelerateInterpolator = AccelerateInterpolator(1f)
    /**
     * Fade-in animator while it runs. playVideo cancels it when the first video frame arrives, and
     * onAnimationEnd clears it.
     */
    internal var animator: ValueAnimator? = null

    /**
     * Scroll distance at which the header is fully scrolled away: the measured height minus the
     * status bar height, set in onMeasure.
     */
    internal var maxScrollY = 0
    /**
     * Last scroll position given to updateScrollY. It is saved with the view state and reapplied
     * in onMeasure.
     */
    internal var headerScrollY = 0

    init {
        // Inflates with this view as the root, so the layout's views become direct children found
        // in onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.event_background_view, this, true)
    }

    interface OnTopGradientVisibleListener {
        fun onVisibleChanged(isVisible: Boolean)
    }

    fun setOnTopGradientVisibleListener(onTopGradientVisibleListener: OnTopGradientVisibleListener) {
        this.onTopGradientVisibleListener = onTopGradientVisibleListener
    }

    fun showEventBackgroundData(topData: EventViewData.EventTopModule) {
        setBackgroundInfo(topData)
    }

    /**
     * Runs only when the auto-play preference is on. On a download error nothing happens.
     * Otherwise it registers a first-frame hook and then starts playback of the downloaded path.
     */
    private fun playVideo() {
        if (CommonPref.get().isUseAutoPlay) {
            WebtoonDownloadManager.getInstance().requestDownload(videoUrl) { path, throwable ->
                if (throwable != null) {
                    return@requestDownload
                } else if (path != null) {
                    mVideoView.setOnFirstSurfaceUpdateListener {
                        // Posted to the main looper so the view changes run on the UI thread,
                        // whatever thread reports the first frame.
                        Handler(Looper.getMainLooper()).post {
                            animator?.cancel()
                            mBackgroundImage.visibility = View.GONE
                            mMainImage.visibility = View.GONE
                            // The mask keeps the scroll-based fade. For example, headerScrollY 100
                            // and maxScrollY 1000 give 0.1 × 2.5 = 0.25 alpha, and at scroll 0 the
                            // video shows fully.
                            mVideoMaskView.alpha = minOf(headerScrollY.toFloat() / maxScrollY * 2.5f, 1f)
                        }
                    }
                    mVideoView.playVideo(path)
                }
            }
        }
    }

    /**
     * The main image is made visible but fully transparent until animateEventBackgroundData fades
     * it in. The backdrop is shifted up 50dp, and both images load as WEBP, skipping the memory
     * cache.
     */
    private fun setBackgroundInfo(topData: EventViewData.EventTopModule) {
        mMainImage.alpha = 0f
        mMainImage.visibility = View.VISIBLE
        mBackgroundImage.visibility = View.VISIBLE
        mBackgroundImage.setTransY((-50).dpToPxFloat())
        ImageManager.getInstance().loadImageIntoImageView(
                topData.backgroundImage,
                mBackgroundImage,
                ImageManager.Type.WEBP,
                skipMemoryCache = true
        )
        ImageManager.getInstance().loadImageIntoImageView(
                topData.eventMainImage,
                mMainImage,
                ImageManager.Type.WEBP,
                skipMemoryCache = true
        )
        videoUrl = topData.eventMainVideo

        // With BOTTOM_TOP the first colour sits at the bottom. The four evenly spaced stops keep
        // the bottom third opaque, reach alpha 178 at two thirds, and end transparent at the top.
        val gradientColors = intArrayOf(
                ColorUtils.setAlphaComponent(topData.backgroundColor, 255),
                ColorUtils.setAlphaComponent(topData.backgroundColor, 255),
                ColorUtils.setAlphaComponent(topData.backgroundColor, 178),
                ColorUtils.setAlphaComponent(topData.backgroundColor, 0)
        )

        mGradientView.background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors)

        // With a video, the mask is filled with the background colour at full alpha, hiding the
        // video until playVideo lowers it. The download is requested now with a no-op callback,
        // and playVideo requests the same URL later.
        if (videoUrl != null) {
            mVideoMaskView.setBackgroundColor(topData.backgroundColor)
            mVideoMaskView.alpha = 1f
            mVideoMaskView.visibility = View.VISIBLE
            mVideoView.visibility = View.VISIBLE
            WebtoonDownloadManager.getInstance().requestDownload(videoUrl) { _, _ ->
            }
        } else {
            mVideoView.visibility = View.GONE
            mVideoMaskView.visibility = View.GONE
        }
    }

    /**
     * The fade-in and the later video start happen only while the header is at the top. updateData
     * runs right away in both cases, not after the animation.
     */
    fun animateEventBackgroundData(updateData: () -> Unit) {
        if (headerScrollY == 0) {
            val va = ValueAnimator.ofFloat(0f, 1f)
            va.addUpdateListener { updatedAnimation ->
                val delta = updatedAnimation.animatedValue as Float
                // The accelerate curve is applied on top of the animator's decelerate
                // interpolator, shaping the fade.
                mMainImage.alpha = accelerateInterpolator.getInterpolation(delta)
                mBackgroundImage.alpha = accelerateInterpolator.getInterpolation(delta)
            }
            va.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // Alphas are forced to exactly 1 before the video is started.
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                    mMainImage.alpha = 1f
                    mBackgroundImage.alpha = 1f
                    playVideo()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })

            va.interpolator = DecelerateInterpolator()
            va.duration = 800
            va.start()
            animator = va
        }

        updateData()
    }

    fun onResume() {
        // The guard avoids touching the lateinit view before onFinishInflate has run.
        if (::mVideoView.isInitialized) {
            mVideoView.setLooping(true)
            mVideoView.start()
        }
    }

    fun onPause() {
        if (::mVideoView.isInitialized) {
            mVideoView.pause()
        }
    }

    /**
     * Hides, stops and releases the player, so playback cannot continue while leaving.
     */
    fun onBackPressed() {
        if (::mVideoView.isInitialized) {
            mVideoView.visibility = View.GONE
            mVideoView.stop()
            mVideoView.release()
        }
    }

    /**
     * The player is released before the superclass detaches the view.
     */
    override fun onDetachedFromWindow() {
        if (::mVideoView.isInitialized) {
            mVideoView.release()
        }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mMainImage = findViewById(R.id.eventMainImageView)
        mBackgroundImage = findViewById(R.id.backgroundImageView)
        mVideoView = findViewById(R.id.backgroundVideoView)
        mVideoMaskView = findViewById(R.id.backgroundVideoMaskView)
        mGradientView = findViewById(R.id.gradientView1)
    }

    /**
     * If the superclass gives no state, nothing is saved and the scroll position is lost.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = superState?.let { SavedState(it) }
        savedState?.scrollY = headerScrollY
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the state produced by onSaveInstanceState. The restored scroll is applied at the
        // next onMeasure.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        this.headerScrollY = savedState.scrollY
    }

    /**
     * Parallax moves the main image at 0.7 of the scroll and the backdrop and mask at 0.9. The
     * images fade out at 2.5 × scrollOffset, so they vanish at offset 0.4. For example, offset 0.2
     * gives image alpha 0.5 and mask alpha 0.5. At or beyond maxScrollY, positions clamp to the
     * max and the images are hidden.
     */
    fun updateScrollY(scrollY: Int, scrollOffset: Float) {
        headerScrollY = scrollY
        if (scrollY >= maxScrollY) {
            mMainImage.translationY = 0.7f * maxScrollY
            mMainImage.alpha = 0f
            mBackgroundImage.translationY = 0.9f * maxScrollY
            mBackgroundImage.alpha = 0f
            mVideoMaskView.translationY = 0.9f * maxScrollY
            mVideoMaskView.alpha = 1f
        } else {
            mMainImage.translationY = 0.7f * scrollY
            mMainImage.alpha = maxOf(1f - scrollOffset * 2.5f, 0f)
            mBackgroundImage.translationY = 0.9f * scrollY
            mBackgroundImage.alpha = maxOf(1f - scrollOffset * 2.5f, 0f)
            mVideoMaskView.translationY = 0.9f * scrollY
            mVideoMaskView.alpha = minOf(scrollOffset * 2.5f, 1f)
        }
        // The top-gradient state is read from the main image's alpha, and the listener hears only
        // transitions.
        if (mMainImage.alpha <= 0) {
            if (!isTopGradientVisible) {
                isTopGradientVisible = true
                onTopGradientVisibleListener?.onVisibleChanged(isTopGradientVisible)
            }
        } else {
            if (isTopGradientVisible) {
                isTopGradientVisible = false
                onTopGradientVisibleListener?.onVisibleChanged(isTopGradientVisible)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        maxScrollY = measuredHeight - StatusBarManager.getInstance().statusBarHeight
        // Reapplies a restored or earlier scroll with the new maxScrollY. A scroll of 0 needs no
        // update.
        if (headerScrollY != 0) {
            updateScrollY(headerScrollY, headerScrollY.toFloat() / maxScrollY.toFloat())
        }
    }

    /**
     * Stores headerScrollY after the superclass state. The parcel constructor reads it back in the
     * same order that writeToParcel writes it.
     */
    private class SavedState: AbsSavedState {
        var scrollY = 0

        constructor(superState: Parcelable): super(superState)

        constructor(source: Parcel) : super(source) {
            scrollY = source.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(scrollY)
        }

        companion object {
            /**
             * Exposed as a static field, because Android's Parcelable machinery looks up CREATOR
             * by reflection.
             */
            @JvmField
            val CREATOR = object: Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
