/*
 * Runs a two-way transition between a target ad view's on-screen box (its nearest ancestor with a
 * background) and this view's own frame, which is parent's inner width wide and that width divided
 * by aspectRatio tall. At most one AnimatorSet is in flight at a time, held in runningAnimation,
 * and isExpanded reports on it. collapse() goes from the ancestor's size to the frame size: it
 * clips the ancestor from the right, overlays fakeBackgroundView, fades a black overlay and fades
 * panelLayout in. expand() goes back to the ancestor's measured size, fades both panels out, and
 * either fades this view out or widens the ancestor's clip. setTargetBizBoardAdView must be called
 * first, because both methods return early without a live target. The cancelled flag and
 * onCollapseEnd let an expand() request made during a collapse cut it short and start expanding
 * from wherever the collapse stopped.
 */
package com.kakao.adfit.ads.talk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.kakao.adfit.layout.WrapperLayout
import com.kakao.adfit.nativead.AdLifecycle
import com.kakao.adfit.nativead.Expandable
import com.kakao.adfit.util.DensityUtils
import com.kakao.adfit.widget.ExactHeightImageView
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

/**
 * Expand timings in ms: panels fade over 0–150 and 350–500, the height runs 0–700, and the frame
 * step runs 600–900, so a full expand lasts 900 ms.
 */
private const val ANIM_EXPAND_DURATION = 700L
private const val ANIM_EXPAND_CROSS_FADE_DURATION = 300L
private const val ANIM_EXPAND_INFO_HIDE_DELAY = 350L
private const val ANIM_EXPAND_INFO_HIDE_DURATION = 150L
private const val ANIM_EXPAND_INFO_SLIDE_IN_DELAY = 600L

/**
 * Collapse timings in ms: the frame runs 0–700, the height runs 700–1400 and ends with the overlay
 * fade, and the panel fades in over 1300–1600.
 */
private const val ANIM_COLLAPSE_OVERLAY_FADE_DURATION = 1400L
private const val ANIM_COLLAPSE_SHRINK_HORIZONTALLY_DURATION = 700L
private const val ANIM_COLLAPSE_SHRINK_VERTICALLY_DURATION = 700L
private const val ANIM_COLLAPSE_SHRINK_VERTICALLY_DELAY = 700L
private const val ANIM_COLLAPSE_INFO_HIDE_DURATION = 300L
private const val ANIM_COLLAPSE_INFO_HIDE_DELAY = 1300L

/**
 * Subclasses supply the panels, the image view and aspectRatio. The view model gets
 * onPause/onStart around a collapse and onResume/onStop around an expand.
 */
internal abstract class TalkBizBoardAnimationView<VM : AdLifecycle> @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), Expandable {

    /**
     * Height divisor for the frame size, e.g. a parent inner width of 360 px and a ratio of 1.8
     * give a height of 200 px.
     */
    protected abstract var aspectRatio: Float
    /**
     * Faded out during expand only.
     */
    protected abstract val bottomPanelLayout: View
    /**
     * Faded in by collapse and out by expand; its visibility is also read to decide whether a
     * collapse must be cancelled.
     */
    protected abstract val panelLayout: View
    /**
     * Its image matrix is rewritten on every frame of both animations to keep the scaled drawable
     * centered.
     */
    protected abstract val imageView: ImageView

    /**
     * First child of this view. Its width and height params are rewritten every frame and reset to
     * MATCH_PARENT/WRAP_CONTENT when an animation finishes.
     */
    protected val wrapperLayout = WrapperLayout(context, attrs, defStyle).apply {
        setBackgroundColor(Color.BLACK)
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER,
        )
    }

    /**
     * Attached to this view only from the start of collapse until the end of either animation,
     * sized to the target's ancestor.
     */
    private val fakeBackgroundView = ExactHeightImageView(context, attrs, defStyle).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setBackgroundColor(Color.rgb(0xf3, 0xf3, 0xf3))
    }

    /**
     * Installed into imageView when it has no drawable, so the scale math always has intrinsic
     * sizes to read.
     */
    protected val defaultImageDrawable: Drawable = ColorDrawable(Color.BLACK)
    protected var viewModel: VM? = null
    /**
     * Cleared by the set's end listener; calling cancel() on it is how frame listeners stop the
     * whole set.
     */
    protected var runningAnimation: Animator? = null
    /**
     * False with nothing stored; otherwise true unless the animation reports started but not yet
     * running.
     */
    public override val isExpanded: Boolean
        get() {
            val animation = runningAnimation ?: return false
            return !(animation.isStarted && !animation.isRunning)
        }

    /**
     * Read by outlineProvider for both wrapperLayout and fakeBackgroundView, so one value rounds
     * both.
     */
    private var cornerRadius: Float = 0f
    private val outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }

    /**
     * Set by expand() and never cleared in this class; collapse reads it to know an expand is
     * waiting.
     */
    protected var shown: Boolean = false
        private set

    // 축소 애니메이션 도중에 취소되면 true
    protected var cancelled: Boolean = false
        private set
    /**
     * Set when an expand finishes; after that expand() does nothing, while collapse() does not
     * check it.
     */
    private var completed: Boolean = false
    /**
     * Weak, so this view does not keep the target alive; if it is collected, both animations
     * return early.
     */
    private var targetBizBoardAdView: WeakReference<View>? = null

    init {
        addView(wrapperLayout)
    }

    /**
     * Copies the drawable of a TalkMediaAdView's fakeBackgroundView so the overlay matches the
     * target; any other view gets the light grey fill.
     */
    public open fun setTargetBizBoardAdView(v: View) {
        targetBizBoardAdView = WeakReference(v)

        val drawable =
            ((v as? TalkMediaAdView)?.fakeBackgroundView)?.drawable
        if (drawable != null) {
            fakeBackgroundView.setImageDrawable(drawable)
            fakeBackgroundView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            fakeBackgroundView.setImageDrawable(null)
            fakeBackgroundView.setBackgroundColor(Color.rgb(0xf3, 0xf3, 0xf3))
        }
    }

    /**
     * Until a new target is set, expand() and collapse() return without doing anything.
     */
    public open fun clearTargetBizBoardAdView() {
        targetBizBoardAdView = null
    }

    /**
     * runningAnimation is already null when this runs, so a pending expand() is not blocked by
     * isExpanded.
     */
    protected open fun onCollapseEnd() {
        if (shown) {
            expand()
        }
    }

    public open fun expand() {
        // Set before the guards, so a call made mid-collapse is still recorded and picked up by
        // onCollapseEnd.
        shown = true

        // Does nothing after a finished expand or while any animation is stored.
        if (completed || isExpanded) return

        val parent = parent as? ViewGroup ?: return
        val targetView = targetBizBoardAdView?.get() ?: return
        val backgroundAncestor = findAncestorWithBackground(parent, targetView)

        if (!parent.isAttachedToWindow || !backgroundAncestor.isAttachedToWindow) return

        // The start size is the wrapper as it is now, which after a cancelled collapse is part-way
        // through its change.
        val fromWidth = wrapperLayout.measuredWidth
        val fromHeight = wrapperLayout.measuredHeight

        val toWidth: Int
        val toHeight: Int
        // After a cancelled collapse, the image scale is computed from the full frame size rather
        // than the partly resized wrapper.
        if (cancelled) {
            toWidth = parent.width - parent.paddingLeft - parent.paddingRight
            toHeight = (toWidth / aspectRatio).toInt()
        } else {
            toWidth = fromWidth
            toHeight = fromHeight
        }

        val outerWidth = backgroundAncestor.measuredWidth
        val outerHeight = backgroundAncestor.measuredHeight

        // An unmeasured or zero-sized view aborts before any state changes.
        if (fromWidth <= 0 || fromHeight <= 0 || toWidth <= 0 || toHeight <= 0 ||
            outerWidth <= 0 || outerHeight <= 0
        ) return

        // The wrapper width moves from fromWidth toward fromWidth minus this, which is about
        // outerWidth.
        val wrapperOuterWidthDiff = fromWidth - outerWidth

        val drawable = imageView.drawable ?: defaultImageDrawable.also {
            imageView.setImageDrawable(it)
        }
        val drawableSrcWidth = drawable.intrinsicWidth.toFloat()
        // Fits the whole drawable inside toWidth × toHeight, e.g. a 720×360 drawable in 360×200
        // gives min(0.5, 0.556) = 0.5.
        val scaleFactor = min(
            toWidth / drawableSrcWidth,
            toHeight.toFloat() / drawable.intrinsicHeight,
        )

        // The same params object is mutated by the height updater and reassigned at the end.
        val originalWrapperLayoutLayoutParams: ViewGroup.LayoutParams = wrapperLayout.layoutParams!!
        val originalFakeBackgroundViewLayoutParam = fakeBackgroundView.layoutParams

        val animWrapperHeight = ValueAnimator.ofInt(fromHeight, outerHeight)
            .apply {
                addUpdateListener {
                    setWrapperHeight(originalWrapperLayoutLayoutParams, it)
                }
            }

        val originalCornerRadius = cornerRadius
        val targetCornerRadius = DensityUtils.dpToPx(context, 5f)

        // Non-null when a clip is still set on the ancestor, as happens when a collapse was
        // cancelled before clearing it.
        val originalFakeBackgroundViewClipBounds = backgroundAncestor.clipBounds
        // The clip's right edge widens from its current value to outerWidth, e.g. right 120 of 360
        // gives a diff of 240, so at t = 0.5 the right edge is 240.
        val maxClipBoundsWidth =
            originalFakeBackgroundViewClipBounds?.right ?: outerWidth
        val backgroundAncestorClipBoundsLeft = maxClipBoundsWidth
        val backgroundAncestorClipBoundsWidthDiff =
            outerWidth - maxClipBoundsWidth
        val animFrame = ValueAnimator.ofFloat(0f, 1f).apply {
            // The width change is truncated, halved and doubled so it stays even, e.g. a diff of
            // 41 at t = 0.5 gives 20 → 10 → 20; the centered wrapper then moves by whole pixels on
            // each side.
            addUpdateListener { animator ->
                val newFrameWidth =
                    fromWidth - (wrapperOuterWidthDiff * (animator.animatedValue as Float)).toInt() / 2 * 2

                // The extra 2 px mirrors collapse, where the wrapper is set 2 px narrower than the
                // fake background.
                originalFakeBackgroundViewLayoutParam?.let {
                    it.width = newFrameWidth + 2
                    fakeBackgroundView.layoutParams = it
                }

                wrapperLayout.layoutParams?.let {
                    it.width = newFrameWidth
                }
                // Reassigning the same params object is what makes the view request a new layout.
                wrapperLayout.layoutParams = wrapperLayout.layoutParams

                // setScale resets the matrix, then the translation centers the scaled drawable in
                // the current width, e.g. width 360 and drawable 720 × 0.5 give offset 0.
                imageView.imageMatrix = imageView.imageMatrix.apply {
                    setScale(scaleFactor, scaleFactor)
                    this.postTranslate((newFrameWidth - drawableSrcWidth * scaleFactor) * 0.5f, 0f)
                }

                // The radius only rises, interpolating from its value at the start to 5 dp; values
                // under 0.5 px snap to 0.
                if (cornerRadius < targetCornerRadius) {
                    cornerRadius = animator.animatedValue as Float * (targetCornerRadius - originalCornerRadius) + originalCornerRadius
                    if (cornerRadius < 0.5f) {
                        cornerRadius = 0f
                    }
                }
                // Reveal the clipped part of backgroundAncestor, or fade this view out when nothing is clipped
                if (originalFakeBackgroundViewClipBounds == null || backgroundAncestorClipBoundsWidthDiff <= 0) {
                    alpha = 1f - (animator.animatedValue as Float)
                } else {
                    originalFakeBackgroundViewClipBounds.right = backgroundAncestorClipBoundsLeft +
                            (backgroundAncestorClipBoundsWidthDiff * (animator.animatedValue as Float)).toInt()
                    backgroundAncestor.clipBounds = originalFakeBackgroundViewClipBounds
                }
            }
        }

        animFrame.addListener(object : AnimatorListenerAdapter() {
            // Pins the radius at 5 dp and detaches the fake background if a collapse left it
            // attached; removal errors are ignored.
            override fun onAnimationEnd(animation: Animator) {
                cornerRadius = targetCornerRadius
                if (fakeBackgroundView.parent != null) {
                    fakeBackgroundView.let {
                        it.visibility = INVISIBLE
                        try {
                            (fakeBackgroundView.parent as ViewGroup).removeView(fakeBackgroundView)
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                // Turns outline clipping back on, since a collapse that finished normally switched
                // it off.
                if (!wrapperLayout.clipToOutline) {
                    wrapperLayout.outlineProvider = outlineProvider
                    wrapperLayout.clipToOutline = true
                }
            }
        })

        // Fades out from the start of the set and ends GONE.
        val animBottomPanelAlpha = ObjectAnimator.ofFloat(bottomPanelLayout, ALPHA, 1f, 0f)
            .apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        bottomPanelLayout.visibility = GONE
                    }
                })
            }

        // Fades out over 350–500 ms and ends GONE.
        val animTopPanelAlpha = ObjectAnimator.ofFloat(panelLayout, ALPHA, 1f, 0f)
            .apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        panelLayout.visibility = GONE
                    }
                })
            }

        animWrapperHeight.duration = ANIM_EXPAND_DURATION
        animFrame.startDelay = ANIM_EXPAND_INFO_SLIDE_IN_DELAY
        animFrame.duration = ANIM_EXPAND_CROSS_FADE_DURATION
        animBottomPanelAlpha.duration = ANIM_EXPAND_INFO_HIDE_DURATION
        animTopPanelAlpha.startDelay = ANIM_EXPAND_INFO_HIDE_DELAY
        animTopPanelAlpha.duration = ANIM_EXPAND_INFO_HIDE_DURATION

        val expandAnim = AnimatorSet()
        // The set's interpolator is applied to every child animator.
        expandAnim.interpolator = AccelerateDecelerateInterpolator()
        // Normal path: all four start together, and the frame step waits 600 ms.
        if (!this.cancelled) {
            expandAnim.play(animWrapperHeight)
                .with(animFrame)
                .with(animBottomPanelAlpha)
                .with(animTopPanelAlpha)
        } else {
            // Cancelled path: the panels are not animated, and only the remaining height change is
            // played.
            val originalRemainingHeight = toHeight - fromHeight
            val totalRemainingHeight = toHeight - outerHeight
            // This holds only when fromHeight < outerHeight, and the height time is cut by the
            // share already covered. Example: toHeight 200, fromHeight 300, outerHeight 400 give
            // 700 - (-100)*700/(-200) = 350 ms, and the frame starts 100 ms before that ends (250 ms).
            if (totalRemainingHeight < originalRemainingHeight) {
                val duration = animWrapperHeight.duration
                animWrapperHeight.duration =
                    duration - originalRemainingHeight * duration / totalRemainingHeight
                animFrame.startDelay = max(animWrapperHeight.duration - 100, 0L)
                expandAnim.play(animWrapperHeight).with(animFrame)
            } else {
                // When fromHeight ≥ outerHeight the wrapper height is left alone and only the
                // frame step runs, with no delay.
                animFrame.startDelay = 0
                expandAnim.play(animFrame)
            }
        }
        expandAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Switches to MATRIX only on the normal path; a cancelled collapse has already
                // left the image in MATRIX.
                if (!cancelled) {
                    imageView.scaleType = ImageView.ScaleType.MATRIX
                    imageView.imageMatrix = imageView.imageMatrix.apply {
                        setScale(scaleFactor, scaleFactor)
                    }
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // Marks completion so later expand() calls return. It also restores the wrapper's
                // MATCH_PARENT/WRAP_CONTENT params and the FIT_CENTER scale.
                completed = true
                runningAnimation = null

                originalWrapperLayoutLayoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    wrapperLayout.layoutParams = this
                }
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                viewModel?.onStop()
                onExpandEnd()
            }
        })

        // Stored before start() so isExpanded is already true and a re-entrant call returns.
        runningAnimation = expandAnim
        viewModel?.onResume()
        onExpandStart()
        expandAnim.start()
    }

    /**
     * Empty hooks: the start hooks run just before start(), and the end hooks run from the set's
     * end listeners.
     */
    protected open fun onExpandStart() = Unit
    protected open fun onExpandEnd() = Unit
    protected open fun onCollapseStart() = Unit

    public open fun collapse() {
        // Returns while any animation is stored; unlike expand(), it does not check completed.
        if (isExpanded) {
            return
        }
        val parent = parent as? ViewGroup ?: return
        val targetView = targetBizBoardAdView?.get() ?: return
        val backgroundAncestor = findAncestorWithBackground(parent, targetView)

        if (!parent.isAttachedToWindow || !backgroundAncestor.isAttachedToWindow) return

        // Starts at the ancestor's size and ends at parent's inner width with a height of width /
        // aspectRatio.
        val fromWidth = backgroundAncestor.measuredWidth
        val fromHeight = backgroundAncestor.measuredHeight

        val toWidth = parent.width - parent.paddingLeft - parent.paddingRight
        val toHeight = (toWidth / aspectRatio).toInt()

        if (fromWidth <= 0 || fromHeight <= 0 || toWidth <= 0 || toHeight <= 0) return

        // Half of the width difference goes on each side, e.g. fromWidth 300 and toWidth 360 give
        // widthDiff 60, inset 30 and backgroundLeft 330.
        val widthDiff = toWidth - fromWidth
        val inset = widthDiff / 2
        val backgroundLeft = fromWidth + inset

        val drawable = imageView.drawable ?: defaultImageDrawable.also {
            imageView.setImageDrawable(it)
        }
        val drawableSrcWidth = drawable.intrinsicWidth.toFloat()
        val scaleFactor = min(
            toWidth / drawableSrcWidth,
            toHeight.toFloat() / drawable.intrinsicHeight
        )

        // The image is positioned by matrix from the first frame, centered in the wrapper's
        // starting width of fromWidth − 2.
        imageView.scaleType = ImageView.ScaleType.MATRIX
        imageView.imageMatrix = imageView.imageMatrix.apply {
            setScale(scaleFactor, scaleFactor)
            val dx = (fromWidth - 2 - drawableSrcWidth * scaleFactor) * 0.5f
            postTranslate(dx, 0f)
        }

        // The wrapper starts 2 px narrower than the fake background, and both are centered; expand
        // reverses this with +2.
        val wrapperViewLayoutParams = LayoutParams(fromWidth - 2, fromHeight, Gravity.CENTER)
        wrapperLayout.layoutParams = wrapperViewLayoutParams
        val fakeBackgroundLayoutParams =
            LayoutParams(fromWidth, fromHeight, Gravity.CENTER)
        fakeBackgroundView.layoutParams = fakeBackgroundLayoutParams

        // Added after wrapperLayout, so it draws over it; its clipBounds decide how much of the
        // wrapper it covers.
        addView(fakeBackgroundView)

        // Puts the ancestor last in parent's drawing order so it covers this view until its clip
        // runs out and bringToFront() reverses the order.
        parent.bringChildToFront(backgroundAncestor)

        // Darkens the wrapper at 0.5 alpha, fades to 0 over 1400 ms, and is then removed.
        val overlayView = View(context).apply {
            alpha = 0.5f
            setBackgroundColor(Color.BLACK)
        }
        wrapperLayout.addView(overlayView, LayoutParams(-1, -1))

        val animOverlay = ObjectAnimator.ofFloat(overlayView, ALPHA, 0.5f, 0f)
            .apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        try {
                            wrapperLayout.removeView(overlayView)
                        } catch (e: Exception) {
                        }
                    }
                })
            }

        // Both clipped views start with 5 dp corners, which shrink to 0 during the last 70% of the
        // frame step.
        val originalCornerRadius = DensityUtils.dpToPx(context, 5f)
        cornerRadius = originalCornerRadius
        wrapperLayout.outlineProvider = outlineProvider
        wrapperLayout.clipToOutline = true
        fakeBackgroundView.outlineProvider = outlineProvider
        fakeBackgroundView.clipToOutline = true

        // Shared by the frame updater and collapseListener, so the raise-to-front step runs once.
        var isFront = false

        // Skipped after a cancel. Otherwise it raises this view, drops the ancestor's clip and the
        // rounding, widens the wrapper to MATCH_PARENT, resets the matrix translation to 0, and
        // detaches the fake background.
        val collapseListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) {
                    return
                }
                if (!isFront) {
                    bringToFront()
                    backgroundAncestor.clipBounds = null
                    isFront = true
                }

                cornerRadius = 0f
                wrapperLayout.clipToOutline = false
                wrapperLayout.outlineProvider = null

                wrapperViewLayoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    wrapperLayout.layoutParams = this
                }

                imageView.imageMatrix = imageView.imageMatrix.apply {
                    setScale(scaleFactor, scaleFactor)
                }

                if (fakeBackgroundView.parent != null) {
                    fakeBackgroundView.let {
                        it.visibility = INVISIBLE
                        try {
                            (fakeBackgroundView.parent as ViewGroup).removeView(fakeBackgroundView)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }

        // One rect is mutated every frame and handed to both the ancestor and the fake background.
        val backgroundClipBoundsRect = Rect().also {
            it.left = 0
            it.top = 0
            it.bottom = fromHeight
        }

        val animFrame = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                if (cancelled || shown && panelLayout.visibility != VISIBLE) {
                    cancelled = true
                    runningAnimation?.cancel()
                    return@addUpdateListener
                }
                val animatorValue = animator.animatedValue as Float
                // Shrinks linearly from backgroundLeft to 0; with 330 and inset 30, the clip right
                // 330(1−t)−30 starts at 300 and reaches 0 near t = 0.91.
                val backgroundWidth = (backgroundLeft * (1 - animatorValue)).toInt()
                // Clip backgroundAncestor from the right until it is hidden, then bring this view to front
                if (!isFront) {
                    backgroundClipBoundsRect.right = backgroundWidth - inset
                    if (backgroundClipBoundsRect.right > 0) {
                        backgroundAncestor.clipBounds = backgroundClipBoundsRect
                    } else {
                        bringToFront()
                        backgroundAncestor.clipBounds = null
                        backgroundClipBoundsRect.right = 0
                        isFront = true
                    }
                }
                // For the first 30%, only the clip changes; the fake background takes the same
                // clip as the ancestor.
                if (animatorValue < 0.3f) {
                    fakeBackgroundView.clipBounds = backgroundClipBoundsRect
                    return@addUpdateListener
                }
                // Remaps t from 0.3–1 to 0–1, e.g. t = 0.65 gives 0.5.
                val frameValue = (animatorValue - 0.3f) / 0.7f
                if (cornerRadius > 0) {
                    cornerRadius = originalCornerRadius * (1.0f - frameValue)
                    if (cornerRadius < 0.5f) {
                        cornerRadius = 0f
                    }
                }
                // Halved after truncation so the frame grows by an even amount, e.g. widthDiff 60
                // at 0.5 gives inset 15 and frameWidth 330.
                val frameInset = (widthDiff * frameValue).toInt() / 2
                val frameWidth = fromWidth + frameInset * 2
                val currentFakeBackgroundView = fakeBackgroundView
                if (currentFakeBackgroundView.parent != null) {
                    fakeBackgroundLayoutParams.width = frameWidth
                    currentFakeBackgroundView.layoutParams = fakeBackgroundLayoutParams
                    // Shifted by frameInset because the fake background has grown that much on
                    // each side; once the edge reaches 0, the view is hidden and detached.
                    backgroundClipBoundsRect.right = backgroundWidth - (inset - frameInset)
                    backgroundClipBoundsRect.bottom = currentFakeBackgroundView.height
                    if (backgroundClipBoundsRect.right > 0) {
                        currentFakeBackgroundView.clipBounds = backgroundClipBoundsRect
                    } else {
                        currentFakeBackgroundView.visibility = INVISIBLE
                        try {
                            (fakeBackgroundView.parent as ViewGroup).removeView(fakeBackgroundView)
                        } catch (e: Exception) {
                        }
                    }
                }
                // Follows the frame 2 px narrower, and the image is re-centered in that width.
                wrapperViewLayoutParams.let {
                    it.width = frameWidth - 2
                    wrapperLayout.layoutParams = it
                }
                imageView.imageMatrix = imageView.imageMatrix.apply {
                    val width = wrapperViewLayoutParams.width
                    this.setScale(scaleFactor, scaleFactor)
                    val offset = (width - drawableSrcWidth * scaleFactor) * 0.5f
                    this.postTranslate(offset, 0f)
                }
            }
        }.apply {
            addListener(collapseListener)
        }

        // Runs 700–1400 ms; updates go through the FrameLayout.LayoutParams overload, so the
        // cancel check applies here too.
        val animWrapperHeight =
            ValueAnimator.ofInt(
                fromHeight,
                toHeight,
            ).apply {
                addUpdateListener {
                    setWrapperHeight(wrapperViewLayoutParams, it)
                }
                addListener(object : AnimatorListenerAdapter() {
                    // Unless cancelled, restores FIT_CENTER and flexible wrapper params once the
                    // height is reached.
                    override fun onAnimationEnd(animation: Animator) {
                        if (cancelled) {
                            return
                        }
                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        wrapperViewLayoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            wrapperLayout.layoutParams = this
                        }
                    }
                })
            }

        val animTopPanelAlpha = ObjectAnimator.ofFloat(panelLayout, ALPHA, 0f, 1f).apply {
            addListener(object : AnimatorListenerAdapter() {
                // Shows the panel only if no expand is waiting, which is what the frame check
                // above relies on.
                override fun onAnimationStart(animation: Animator) {
                    if (!shown) {
                        panelLayout.visibility = VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    // With an expand waiting, cancels the set; this cuts the trailing 300 ms step
                    // so onCollapseEnd runs sooner, without setting cancelled.
                    if (shown) {
                        runningAnimation?.cancel()
                    }
                }
            })
        }

        // Has no target or listener, so it only extends the set by 300 ms after the height step.
        val imageShiftAnimation = ValueAnimator.ofFloat(0f, 1f)

        animOverlay.duration = ANIM_COLLAPSE_OVERLAY_FADE_DURATION
        animFrame.duration = ANIM_COLLAPSE_SHRINK_HORIZONTALLY_DURATION
        animWrapperHeight.startDelay = ANIM_COLLAPSE_SHRINK_VERTICALLY_DELAY
        animWrapperHeight.duration = ANIM_COLLAPSE_SHRINK_VERTICALLY_DURATION
        animTopPanelAlpha.startDelay = ANIM_COLLAPSE_INFO_HIDE_DELAY
        animTopPanelAlpha.duration = ANIM_COLLAPSE_INFO_HIDE_DURATION
        imageShiftAnimation.duration = ANIM_COLLAPSE_INFO_HIDE_DURATION

        val collapseAnim = AnimatorSet()
        collapseAnim.interpolator = AccelerateDecelerateInterpolator()
        collapseAnim.play(animFrame)
            .with(animWrapperHeight)
            .with(animOverlay)
            .with(animTopPanelAlpha)
        collapseAnim.play(imageShiftAnimation)
            .after(animWrapperHeight)
        // Also runs on cancel. runningAnimation is cleared before onCollapseEnd so a chained
        // expand() is not blocked.
        collapseAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                runningAnimation = null
                viewModel?.onStart()
                onCollapseEnd()
            }
        })

        runningAnimation = collapseAnim
        viewModel?.onPause()
        onCollapseStart()
        collapseAnim.start()
    }

    /**
     * Picked by collapse, whose params are FrameLayout.LayoutParams; it applies the same cancel
     * rule as the frame updater.
     */
    private fun setWrapperHeight(wrapperLayoutLayoutParams: LayoutParams, animator: ValueAnimator) {
        if (cancelled || (shown) && panelLayout.visibility != VISIBLE) {
            cancelled = true
            runningAnimation?.cancel()
            return
        }

        wrapperLayoutLayoutParams.apply {
            height = animator.animatedValue as Int
            wrapperLayout.layoutParams = this
        }
    }

    /**
     * Picked by expand, whose params are typed as ViewGroup.LayoutParams; it has no cancel check.
     */
    private fun setWrapperHeight(
        wrapperLayoutLayoutParams: ViewGroup.LayoutParams,
        animator: ValueAnimator,
    ) {
        wrapperLayoutLayoutParams.apply {
            height = animator.animatedValue as Int
            wrapperLayout.layoutParams = this
        }
    }

    companion object {
        // Nearest ancestor of targetView, below parent, that has a background
        fun findAncestorWithBackground(parent: View, targetView: View): View {
            // targetView's own background is never tested. If no ancestor below parent has one,
            // the child of parent on the path is returned, or the topmost view if parent is not
            // reached.
            if (targetView == parent) return targetView
            var candidate = targetView.parent as? View ?: return targetView
            while (candidate.background == null) {
                val next = candidate.parent as? View
                if (next == null || next == parent) break
                candidate = next
            }
            return candidate
        }
    }
}
