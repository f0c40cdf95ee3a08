/*
 * Stacks a main ad image, object images beside it, a hint icon, an empty ad-info area and a hidden
 * background inside one FrameLayout, and runs a timed object-image carousel. Layout flows from
 * setMediaSize and the media maximum size into onMeasure, which scales stored media-pixel sizes of
 * the object images and the ad-info rectangle by the ratio between mainImageView's content and the
 * media size. Animation begins with startMotionBizBoardAnimation and then alternates between
 * scheduleImageSwap timers and startImageSwap cross-fades. After the last swap, it may hand over
 * to the repeating hint timer of startHintAnimation. All of these chains share currentAnimator:
 * each listener acts only while its animator is the current one, and clearAnimation cancels it so
 * that the cancel handlers restore the first image.
 */
package com.kakao.adfit.ads.talk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.kakao.adfit.ads.R
import com.kakao.adfit.ads.media.widget.ImageMediaView
import com.kakao.adfit.annotation.Keep2
import com.kakao.adfit.nativead.DrawableImage
import com.kakao.adfit.widget.ExactHeightImageView
import com.kakao.adfit.widget.HintImageView
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The child views are public so that callers can fill them. objectImageView and
 * nextObjectImageView trade places on every finished swap, so only this class reassigns them.
 */
@Keep2
class TalkMediaAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val fakeBackgroundView: ExactHeightImageView
    /**
     * Front object image. After each finished swap this reference points at the view that was
     * nextObjectImageView, so holding on to it across animations gives a stale or detached view.
     */
    @SuppressLint("RtlHardcoded") var objectImageView: ImageView
        private set
    /**
     * Staged view holding the upcoming image. It is kept INVISIBLE rather than GONE between swaps
     * so onMeasure still sizes it before it fades in.
     */
    @SuppressLint("RtlHardcoded") var nextObjectImageView: ImageView
        private set
    val mainImageView: ImageMediaView
    /**
     * Empty view that onMeasure sizes and places over the scaled adInfoPosition rectangle; it is
     * shown only while a rectangle is set.
     */
    val adInfoPositionView: View
    @SuppressLint("RtlHardcoded") val hintView: HintImageView

    /**
     * Native pixel size of the main media, -1 until setMediaSize is called. onMeasure skips all
     * scaling unless both values are positive.
     */
    private var mediaWidth: Int = -1
    private var mediaHeight: Int = -1

    /**
     * Pixel size of the image shown in objectImageView, in the same units as mediaWidth and
     * mediaHeight. Swaps and cancels overwrite it.
     */
    private var objectImageWidth: Int = -1
    private var objectImageHeight: Int = -1

    /**
     * Size of the staged image, or -1 when nothing is staged. onMeasure measures
     * nextObjectImageView only when both values are positive.
     */
    private var nextObjectImageWidth: Int = -1
    private var nextObjectImageHeight: Int = -1

    /**
     * Ad-info area in media pixel coordinates; onMeasure converts it to view coordinates.
     */
    private var adInfoPosition: Rect? = null

    /**
     * Upper bound applied to the width spec before the parent measures; any negative value
     * disables it. Layout is requested only when the value really changes.
     */
    var mediaMaxWidth: Int = -1
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var mediaMaxHeight: Int = -1
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * The single animator that owns the animated state. Every listener compares against it first,
     * so a replaced animator does nothing. The end callback that Android sends after a cancel also
     * does nothing, because clearAnimation has cleared this field by then.
     */
    private var currentAnimator: Animator? = null

    /**
     * Child order sets drawing order: background at the back, then the two object views, then
     * mainImageView, the ad-info area and the hint on top. Swaps re-insert the old object view
     * just after the new one, which keeps both below mainImageView.
     */
    init {
        fakeBackgroundView = ExactHeightImageView(context, attrs, defStyle).apply {
            visibility = View.GONE
            scaleType = ImageView.ScaleType.CENTER_CROP
            addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        objectImageView = ImageView(context, attrs, defStyle).apply {
            visibility = View.GONE
            scaleType = ImageView.ScaleType.FIT_CENTER
            // Zero size until onMeasure measures it with exact specs. Right, vertically centred
            // gravity plus the right margin set there place it relative to the main image.
            layoutParams = LayoutParams(0, 0, Gravity.RIGHT or Gravity.CENTER_VERTICAL)
            addView(this)
        }

        nextObjectImageView = ImageView(context, attrs, defStyle).apply {
            visibility = View.GONE
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = LayoutParams(0, 0, Gravity.RIGHT or Gravity.CENTER_VERTICAL)
            addView(this)
        }

        mainImageView = ImageMediaView(context, attrs, defStyle).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // Centred, which is what the half-leftover gaps computed in onMeasure assume.
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            addView(this)
        }

        adInfoPositionView = View(context, attrs, defStyle).apply {
            visibility = View.GONE
            // No gravity is given, so FrameLayout positions it from the top-left using the margins
            // that onMeasure sets.
            layoutParams = LayoutParams(0, 0)
            addView(this)
        }

        hintView = HintImageView(context, attrs, defStyle).apply {
            visibility = View.GONE
            layoutParams = LayoutParams(0, 0, Gravity.RIGHT or Gravity.BOTTOM)
            addView(this)
        }

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.TalkMediaAdView).apply {
                // Assigned through the setters, so a value other than -1 requests layout. The
                // current value serves as the default when the attribute is absent.
                mediaMaxWidth = getDimensionPixelOffset(R.styleable.TalkMediaAdView_adfit_mediaMaxWidth, mediaMaxWidth)
                mediaMaxHeight = getDimensionPixelOffset(R.styleable.TalkMediaAdView_adfit_mediaMaxHeight, mediaMaxHeight)
                recycle()
            }
        }
    }

    /**
     * Used for sizes and far edges so that scaled boxes round outward; floorToInt is used for
     * margins and near edges.
     */
    private fun Float.ceilToInt() = ceil(this).toInt()

    private fun Float.floorToInt() = floor(this).toInt()

    /**
     * Uses a ValueAnimator only as a delay timer of the given length. On end (API P and up) it
     * sets the _3 hint resource, plays it and re-arms itself with 2770 ms, so the hint repeats
     * until the timer is cancelled or replaced; below P it stops after one timer. On cancel it
     * only switches a visible hint to the _3 resource.
     */
    private fun startHintAnimation(delay: Long) {
        val animator: Animator = ValueAnimator.ofFloat(0f, 1f).setDuration(delay).apply {
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationCancel(animation: Animator) {
                    if (currentAnimator != animation) {
                        return
                    }
                    currentAnimator = null
                    hintView.takeIf { it.visibility == View.VISIBLE }?.run {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val resId = if (hintImageType == 0) {
                                R.raw.adfit_motion_bizboard_hint_video_animated_icon_3
                            } else {
                                R.raw.adfit_motion_bizboard_hint_image_animated_icon_3
                            }
                            setHintImageResId(resId)
                        }
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (currentAnimator != animation) {
                        return
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val resId = if (hintView.hintImageType == 0) {
                            R.raw.adfit_motion_bizboard_hint_video_animated_icon_3
                        } else {
                            R.raw.adfit_motion_bizboard_hint_image_animated_icon_3
                        }
                        hintView.setHintImageResId(resId)
                        hintView.startAnimation()
                        startHintAnimation(delay = 2770L)
                    }
                }
            })
            start()
        }
        // Assigned after start(). The guards in the listener rely on this animator still being
        // current when it ends or is cancelled.
        currentAnimator = animator
    }

    /**
     * Fades objectImageView out while sliding it left by a sixth of its width, then fades
     * nextObjectImageView in from the right; play().before() runs the two in sequence. startIndex
     * is the index of the image now staged. At or past images.size, the staged image is
     * images.first() and this is the closing swap. Example with 3 images: calls with 1 and 2 show
     * images 1 and 2, and the call with 3 brings image 0 back. That last call fades out over 700
     * ms instead of 500 ms and then starts the hint loop instead of another timer.
     */
    private fun startImageSwap(images: List<DrawableImage>, startIndex: Int) {
        val isLast = images.size <= startIndex

        val originPropertyValuesHolders = arrayOf(
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -objectImageView.measuredWidth / 6f)
        )

        // The slide-in distance is a quarter of the staged view's width. It falls back to a sixth
        // of the front view's width when the staged view has a measured width of 0.
        val targetTranslationX = nextObjectImageView.measuredWidth
            .div(4f)
            .takeIf { it > 0f }
            ?: (objectImageView.measuredWidth / 6f)

        val targetPropertyValuesHolders = arrayOf(
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, targetTranslationX, 0f)
        )

        val animatorSet = AnimatorSet()
        animatorSet.play(
            ObjectAnimator.ofPropertyValuesHolder(objectImageView, *originPropertyValuesHolders).setDuration(if (!isLast) 500L else DURATION_LAST).apply {
                interpolator = AccelerateInterpolator()
            }
        ).before(
            ObjectAnimator.ofPropertyValuesHolder(nextObjectImageView, *targetPropertyValuesHolders).setDuration(DURATION).apply {
                interpolator = DecelerateInterpolator()
            }
        )
        val isLastImage = isLast
        animatorSet.addListener(object : AnimatorListenerAdapter() {

            // Runs as the set starts, before the fade-in animator begins. Alpha 0 keeps the staged
            // view hidden through the fade-out phase even though it becomes VISIBLE now.
            override fun onAnimationStart(animation: Animator) {
                nextObjectImageView.apply {
                    alpha = 0f
                    visibility = View.VISIBLE
                }
                hintView.takeIf { it.visibility == View.VISIBLE }?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Only the closing swap switches the hint to the _2 resource, while every
                        // swap replays the hint animation on API P and up.
                        if (isLastImage) {
                            val resId = if (hintView.hintImageType == 0) {
                                R.raw.adfit_motion_bizboard_hint_video_animated_icon_2
                            } else {
                                R.raw.adfit_motion_bizboard_hint_image_animated_icon_2
                            }
                            setHintImageResId(resId)
                        }
                        startAnimation()
                    }
                }
            }

            // Resets to a still state: the first image in the front view with no offset or fade,
            // and the staged view hidden and empty.
            override fun onAnimationCancel(animation: Animator) {
                if (currentAnimator != animation) {
                    return
                }
                currentAnimator = null
                val firstImage = images.first()
                objectImageWidth = firstImage.width
                objectImageHeight = firstImage.height
                objectImageView.apply {
                    translationX = 0f
                    alpha = 1f
                    setImageDrawable(firstImage.drawable)
                }
                nextObjectImageWidth = -1
                nextObjectImageHeight = -1
                nextObjectImageView.apply {
                    visibility = View.GONE
                    translationX = 0f
                    setImageDrawable(null)
                }
                hintView.takeIf { it.visibility == View.VISIBLE }?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val resId = if (hintImageType == 0) {
                            R.raw.adfit_motion_bizboard_hint_video_animated_icon_3
                        } else {
                            R.raw.adfit_motion_bizboard_hint_image_animated_icon_3
                        }
                        setHintImageResId(resId)
                    }
                }
            }

            // Rotates roles. The faded-out view is detached, the staged view becomes
            // objectImageView, and the old view is reused as the next staged view, re-added just
            // above the new front view.
            override fun onAnimationEnd(animation: Animator) {
                if (currentAnimator != animation) {
                    return
                }

                val removeImageView = objectImageView
                removeView(removeImageView)

                objectImageWidth = nextObjectImageWidth
                objectImageHeight = nextObjectImageHeight
                objectImageView = nextObjectImageView
                if (!isLastImage) {
                    val nextIndex = startIndex + 1
                    // One step past the end, getOrNull yields null and the first image is staged,
                    // which sets up the closing swap.
                    val nextImage = images.getOrNull(nextIndex) ?: images.first()
                    nextObjectImageWidth = nextImage.width
                    nextObjectImageHeight = nextImage.height
                    removeImageView.apply {
                        visibility = View.INVISIBLE
                        setImageDrawable(nextImage.drawable)
                    }
                    nextObjectImageView = removeImageView
                    addView(removeImageView, indexOfChild(objectImageView).plus(1))

                    // Waits 1660 ms (1000 + 660) before the next swap.
                    scheduleImageSwap(images, nextIndex, STATIC_DURATION.plus(DURATION))
                } else {
                    // Closing swap: nothing is staged any more, so the size is reset and onMeasure
                    // skips the staged view.
                    nextObjectImageWidth = -1
                    nextObjectImageHeight = -1
                    removeImageView.apply {
                        visibility = View.INVISIBLE
                        setImageDrawable(null)
                    }
                    nextObjectImageView = removeImageView
                    addView(removeImageView, indexOfChild(objectImageView).plus(1))

                    hintView.takeIf { it.visibility == View.VISIBLE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P }?.run {
                        startHintAnimationLoop()
                    }
                }
            }
        })
        animatorSet.start()
        currentAnimator = animatorSet
    }

    /**
     * Uses a ValueAnimator as a delay of the given length, then calls startImageSwap with the same
     * arguments. Cancelling during the wait restores the first image into objectImageView and
     * hides and clears the staged view. No transform is reset here, because no fade is running
     * during the wait.
     */
    private fun scheduleImageSwap(images: List<DrawableImage>, startIndex: Int, delay: Long) {
        val animator: Animator = ValueAnimator.ofFloat(0f, 1f).setDuration(delay).apply {
            addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationCancel(animation: Animator) {
                    if (currentAnimator != animation) {
                        return
                    }
                    currentAnimator = null
                    val firstImage = images.first()
                    objectImageWidth = firstImage.width
                    objectImageHeight = firstImage.height
                    objectImageView.setImageDrawable(firstImage.drawable)
                    nextObjectImageWidth = -1
                    nextObjectImageHeight = -1
                    nextObjectImageView.apply {
                        visibility = View.GONE
                        setImageDrawable(null)
                    }
                    hintView.takeIf { it.visibility == View.VISIBLE }?.run {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val resId = if (hintImageType == 0) {
                                R.raw.adfit_motion_bizboard_hint_video_animated_icon_3
                            } else {
                                R.raw.adfit_motion_bizboard_hint_image_animated_icon_3
                            }
                            setHintImageResId(resId)
                        }
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (currentAnimator != animation) {
                        return
                    }
                    startImageSwap(images, startIndex)
                }
            })
            start()
        }
        currentAnimator = animator
    }

    /**
     * cancel() runs the current animator's cancel listener while it is still current, so the state
     * is restored before the reference is dropped. The end callback that follows then sees null
     * and returns.
     */
    override fun clearAnimation() {
        currentAnimator?.cancel()
        currentAnimator = null
        hintView.stopAnimation()
        super.clearAnimation()
    }

    /**
     * Caps the incoming specs at the media maximum, lets FrameLayout measure, then re-measures the
     * object views, the ad-info area and the hint with exact sizes scaled from media pixels.
     * Example: a maximum width of 300 turns AT_MOST 400 into AT_MOST 300 and UNSPECIFIED into
     * AT_MOST 300. EXACTLY passes through unchanged, so a fixed size from the parent wins.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val spec1 = if (mediaMaxWidth >= 0) {
            when (MeasureSpec.getMode(widthMeasureSpec)) {
                MeasureSpec.AT_MOST -> {
                    val size = min(mediaMaxWidth, MeasureSpec.getSize(widthMeasureSpec))
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST)
                }
                MeasureSpec.UNSPECIFIED -> {
                    MeasureSpec.makeMeasureSpec(mediaMaxWidth, MeasureSpec.AT_MOST)
                }
                else -> {
                    widthMeasureSpec
                }
            }
        } else {
            widthMeasureSpec
        }
        val spec2 = if (mediaMaxHeight >= 0) {
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.AT_MOST -> {
                    val size = min(mediaMaxHeight, MeasureSpec.getSize(heightMeasureSpec))
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST)
                }
                MeasureSpec.UNSPECIFIED -> {
                    MeasureSpec.makeMeasureSpec(mediaMaxHeight, MeasureSpec.AT_MOST)
                }
                else -> {
                    heightMeasureSpec
                }
            }
        } else {
            heightMeasureSpec
        }
        super.onMeasure(spec1, spec2)

        val viewWidth = measuredWidth.minus(paddingLeft).minus(paddingRight)
        val viewHeight = measuredHeight.minus(paddingTop).minus(paddingBottom)
        // Returning here skips every child re-measure, including the hint.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return
        }

        val mainWidth = mainImageView.measuredWidth
        val mainHeight = mainImageView.measuredHeight
        // Every child below is positioned relative to mainImageView's measured size, so nothing is
        // placed without it.
        if (mainImageView.visibility == View.GONE || mainWidth <= 0 || mainHeight <= 0) {
            return
        }

        val prevMediaWidth = mediaWidth
        val prevMediaHeight = mediaHeight
        val mainImageViewContentWidth = mainWidth
            .minus(mainImageView.paddingLeft)
            .minus(mainImageView.paddingRight)
        val mainImageViewContentHeight = mainHeight
            .minus(mainImageView.paddingTop)
            .minus(mainImageView.paddingBottom)
        // widthScale and heightScale map media pixels to on-screen pixels of the main image.
        // Example: content of 300x150 for media of 600x300 gives 0.5 for both.
        if (prevMediaWidth > 0 && prevMediaHeight > 0 && mainImageViewContentWidth > 0 && mainImageViewContentHeight > 0) {
            val widthScale = mainImageViewContentWidth.div(prevMediaWidth.toFloat())
            val heightScale = mainImageViewContentHeight.div(prevMediaHeight.toFloat())

            if (objectImageView.visibility != View.GONE && objectImageWidth > 0 && objectImageHeight > 0) {
                // Half the horizontal leftover is the gap right of the centred main image. Adding
                // the scaled 48 px default margin insets the object's right edge by that much from
                // the main image's edge. Example: a view of 400, a main image of 300 and a scale
                // of 0.5 give 50 + 24 = 74.
                val marginRightBase = (viewWidth - mainWidth).div(2).coerceAtLeast(0)
                val marginRight = marginRightBase.plus(objectImageDefaultMarginRight.times(widthScale).floorToInt())
                (objectImageView.layoutParams as LayoutParams).setMargins(0, 0, marginRight, 0)

                // Capped to the view's content size. A 200x100 object at scale 0.5 becomes exactly
                // 100x50.
                val objectImageViewWidth = objectImageWidth.times(widthScale).ceilToInt().coerceAtMost(viewWidth)
                val objectImageViewHeight = objectImageHeight.times(heightScale).ceilToInt().coerceAtMost(viewHeight)
                val objectImageViewSpec1 = MeasureSpec.makeMeasureSpec(objectImageViewWidth, MeasureSpec.EXACTLY)
                val objectImageViewSpec2 = MeasureSpec.makeMeasureSpec(objectImageViewHeight, MeasureSpec.EXACTLY)
                objectImageView.measure(objectImageViewSpec1, objectImageViewSpec2)

                if (nextObjectImageView.visibility != View.GONE && nextObjectImageWidth > 0 && nextObjectImageHeight > 0) {
                    // When the staged image has the same pixel size, the front view's margin and
                    // specs are reused as they are.
                    if (nextObjectImageWidth == objectImageWidth && nextObjectImageHeight == objectImageHeight) {
                        (nextObjectImageView.layoutParams as LayoutParams).setMargins(0, 0, marginRight, 0)
                        nextObjectImageView.measure(objectImageViewSpec1, objectImageViewSpec2)
                    } else {
                        val nextObjectImageViewMarginRightBase = (viewWidth - mainWidth).div(2).coerceAtLeast(0)
                        val nextObjectImageViewMarginRight = nextObjectImageViewMarginRightBase.plus(objectImageDefaultMarginRight.times(widthScale).floorToInt())
                        (nextObjectImageView.layoutParams as LayoutParams).setMargins(0, 0, nextObjectImageViewMarginRight, 0)

                        val nextObjectImageViewWidth = nextObjectImageWidth.times(widthScale).ceilToInt().coerceAtMost(viewWidth)
                        val nextObjectImageViewHeight = nextObjectImageHeight.times(heightScale).ceilToInt().coerceAtMost(viewHeight)
                        val nextObjectImageViewSpec1 = MeasureSpec.makeMeasureSpec(nextObjectImageViewWidth, MeasureSpec.EXACTLY)
                        val nextObjectImageViewSpec2 = MeasureSpec.makeMeasureSpec(nextObjectImageViewHeight, MeasureSpec.EXACTLY)
                        nextObjectImageView.measure(nextObjectImageViewSpec1, nextObjectImageViewSpec2)
                    }
                }
            }
            val adInfoPosition = adInfoPosition
            val adInfoPositionView = adInfoPositionView
            // Rect edges are scaled on their own: near edges are floored and far edges are ceiled
            // and capped at the view size, then the centring gaps are added. Example: (10, 20,
            // 110, 60) at scale 0.5 becomes left 5 and top 10, with a size of 50x20, before the
            // gaps are added.
            if (adInfoPosition != null && adInfoPositionView.visibility != View.GONE) {
                val adInfoMarginLeft = adInfoPosition.left
                    .times(widthScale)
                    .floorToInt()
                val adInfoMarginTop = adInfoPosition.top
                    .times(heightScale)
                    .floorToInt()
                val adInfoMarginRight = adInfoPosition.right
                    .times(widthScale)
                    .ceilToInt()
                    .coerceAtMost(viewWidth)
                val adInfoMarginBottom = adInfoPosition.bottom
                    .times(heightScale)
                    .ceilToInt()
                    .coerceAtMost(viewHeight)
                val marginLeft = adInfoMarginLeft.plus((viewWidth - mainWidth).div(2).coerceAtLeast(0))
                val marginTop = adInfoMarginTop.plus((viewHeight - mainHeight).div(2).coerceAtLeast(0))
                (adInfoPositionView.layoutParams as LayoutParams).setMargins(marginLeft, marginTop, 0, 0)

                val adInfoPositionViewSpec1 = MeasureSpec.makeMeasureSpec(adInfoMarginRight.minus(adInfoMarginLeft), MeasureSpec.EXACTLY)
                val adInfoPositionViewSpec2 = MeasureSpec.makeMeasureSpec(adInfoMarginBottom.minus(adInfoMarginTop), MeasureSpec.EXACTLY)
                adInfoPositionView.measure(adInfoPositionViewSpec1, adInfoPositionViewSpec2)
            }
        }
        // Still measured when the scaling above was skipped, as long as the view and main image
        // sizes were valid.
        if (hintView.visibility != View.GONE) {
            val marginLeft = Math.max((viewWidth - mainWidth) / 2, 0)
            val marginRight = Math.max((viewHeight - mainHeight) / 2, 0)
            (hintView.layoutParams as LayoutParams).setMargins(0, 0, marginLeft, marginRight)

            // The width follows the content height in a 116:71 ratio, so a content height of 71 px
            // gives 116 px; the height is set to mainHeight.
            val hintWidth = viewHeight * 116f / 71f
            val hintImageViewSpec1 = MeasureSpec.makeMeasureSpec(hintWidth.roundToInt(), MeasureSpec.EXACTLY)
            val hintImageViewSpec2 = MeasureSpec.makeMeasureSpec(mainHeight, MeasureSpec.EXACTLY)
            hintView.measure(hintImageViewSpec1, hintImageViewSpec2)
        }
    }

    /**
     * Mirrors the flag onto hintView so that the hint child carries the same long-press state as
     * this view.
     */
    override fun setLongClickable(longClickable: Boolean) {
        super.setLongClickable(longClickable)
        hintView.isLongClickable = longClickable
    }

    /**
     * The same listener instance is installed on both this view and hintView.
     */
    override fun setOnLongClickListener(l: OnLongClickListener?) {
        super.setOnLongClickListener(l)
        hintView.setOnLongClickListener(l)
    }

    /**
     * Fades mainImageView and objectImageView in together over 1000 ms, with the object also
     * sliding in from a quarter of its measured width. The hint fades too, but only if it is
     * visible at call time. If objectImageView has not been measured yet, the slide distance is 0.
     */
    fun startMotionBizBoardAnimation(objectImages: List<DrawableImage>) {
        val alphaPropertyValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        val translationXPropertyValuesHolder =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, objectImageView.measuredWidth / 4f, 0f)

        val animatorSet = AnimatorSet()
        animatorSet
            .play(ObjectAnimator.ofPropertyValuesHolder(mainImageView, alphaPropertyValuesHolder).setDuration(STATIC_DURATION))
            .with(
                ObjectAnimator.ofPropertyValuesHolder(objectImageView, alphaPropertyValuesHolder, translationXPropertyValuesHolder).setDuration(STATIC_DURATION)
            )
            .apply {
                // with() inside apply adds the hint animator to the same Builder, so it starts
                // together with the main image.
                if (hintView.visibility == View.VISIBLE) {
                    with(ObjectAnimator.ofPropertyValuesHolder(hintView, alphaPropertyValuesHolder).setDuration(STATIC_DURATION))
                }
            }

        // Set on the AnimatorSet, the interpolator applies to every child animator.
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.addListener(object : AnimatorListenerAdapter() {

            // On API P and up, a visible hint starts on the _1 resource.
            override fun onAnimationStart(animation: Animator) {
                hintView.takeIf { it.visibility == View.VISIBLE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P }?.run {
                    val resId = if (hintImageType == 0) {
                        R.raw.adfit_motion_bizboard_hint_video_animated_icon_1
                    } else {
                        R.raw.adfit_motion_bizboard_hint_image_animated_icon_1
                    }
                    setHintImageResId(resId)
                }
            }

            // Cancel leaves everything fully shown and unshifted, with a visible hint on the _3
            // resource.
            override fun onAnimationCancel(animation: Animator) {
                if (currentAnimator != animation) {
                    return
                }
                currentAnimator = null
                mainImageView.alpha = 1f
                objectImageView.apply {
                    alpha = 1f
                    translationX = 0f
                }
                hintView.takeIf { it.visibility == View.VISIBLE }?.run {
                    alpha = 1f
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val resId = if (hintImageType == 0) {
                            R.raw.adfit_motion_bizboard_hint_video_animated_icon_3
                        } else {
                            R.raw.adfit_motion_bizboard_hint_image_animated_icon_3
                        }
                        setHintImageResId(resId)
                    }
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (currentAnimator != animation) {
                    return
                }
                // Only a second image continues the sequence. It is staged INVISIBLE so onMeasure
                // sizes it, and the first swap fires after 1660 ms. With a single image nothing
                // further starts here.
                objectImages.getOrNull(1)?.also {
                    nextObjectImageWidth = it.width
                    nextObjectImageHeight = it.height
                    nextObjectImageView.apply {
                        visibility = View.INVISIBLE
                        setImageDrawable(it.drawable)
                    }
                    scheduleImageSwap(objectImages, 1, STATIC_DURATION.plus(DURATION))
                }
            }
        })
        animatorSet.start()
        currentAnimator = animatorSet
    }

    /**
     * Rect equality compares the edges, so setting an equal rectangle does nothing. Null hides the
     * area; a non-null rectangle shows it and requests layout so that onMeasure places it.
     */
    fun setAdInfoPosition(position: Rect?) {
        if (adInfoPosition != position) {
            adInfoPosition = position
            if (position == null) {
                adInfoPositionView.visibility = View.GONE
            } else {
                adInfoPositionView.visibility = View.VISIBLE
                requestLayout()
            }
        }
    }

    /**
     * Starts the repeating hint timer with a first delay of 1660 ms. It runs only on API P and up
     * and only while the hint is visible; otherwise nothing happens.
     */
    fun startHintAnimationLoop() {
        hintView.takeIf { it.visibility == View.VISIBLE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P }?.run {
            startHintAnimation(STATIC_DURATION.plus(DURATION))
        }
    }

    /**
     * Native media size that onMeasure divides by, also forwarded to mainImageView. No layout is
     * requested here.
     */
    fun setMediaSize(width: Int, height: Int) {
        mediaWidth = width
        mediaHeight = height
        mainImageView.setMediaSize(width, height)
    }

    fun setMediaMaxSize(width: Int, height: Int) {
        mediaMaxWidth = width
        mediaMaxHeight = height
    }

    /**
     * Stores the front image's pixel size for onMeasure without requesting layout; the swap and
     * cancel paths overwrite it.
     */
    fun setObjectImageSize(width: Int, height: Int) {
        objectImageWidth = width
        objectImageHeight = height
    }

    companion object {

        /**
         * Length of the entry fade-in, also counted into each swap delay.
         */
        private const val STATIC_DURATION = 1000L

        /**
         * Fade-in length of each staged image. Together with STATIC_DURATION it forms the 1660 ms
         * swap delay.
         */
        private const val DURATION = 660L

        /**
         * Fade-out length of the closing swap, used in place of 500 ms.
         */
        private const val DURATION_LAST = 700L

        /**
         * Right inset of the object image in media pixels, scaled by widthScale in onMeasure.
         */
        private const val objectImageDefaultMarginRight = 48f
    }
}
