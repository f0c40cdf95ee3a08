/*
 * Animates a preview image from its place on screen into a full-size ClipPathImageView overlay
 * over 300 ms, and back again on exit. enterTransition measures the source view, sets up a shared
 * preview in the given parent, and stores the caller's listener and a weak preview reference under
 * the transition id. It then runs a 0→1 animator whose frames drive the listener, the preview and
 * an optional MainContentBehavior. exitTransition plays the same curves from 1 to 0 using the
 * stored listener, and enterTransitionForceFinish hides the preview at once; both clear that id's
 * entries. A shared AtomicBoolean stops a new enter or exit from starting while another is
 * running.
 */
package com.obnevik.kakaowebtoon.app.event

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.main.MainContentBehavior
import com.obnevik.kakaowebtoon.app.main.recommend.MainRecommendFragment
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.util.SingletonHolder
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.getColorFromId
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class EventTransitionManager private constructor() {

    /**
     * updateOnAnimation gets the progress on every frame: decelerated 0→1 on enter, linear 1→0 on
     * exit. applySpecificPath is called once, before the enter animation, with window coordinates.
     * onExitTransitionEnd fires after an exit or a forced finish.
     */
    interface TransitionListener {
        fun updateOnAnimation(animationValue: Float)
        fun applySpecificPath(
            preview: ClipPathImageView,
            previewLeft: Float,
            previewTop: Float,
            previewBottom: Float
        )

        fun onEnterTransitionEnd(id: Long, thumbUrl: String?, color: Int)
        fun onExitTransitionEnd()
    }

    /**
     * Keyed by transition id. Entries are set to null rather than removed, so exitTransition
     * treats a null value the same as a missing key.
     */
    private val listenerMap = HashMap<Long, TransitionListener?>()
    /**
     * Holds a weak reference so the map does not keep the view alive. It is read only by
     * enterTransitionForceFinish, which falls back to a view lookup when the reference is empty.
     */
    private val previewMap = HashMap<Long, WeakReference<ClipPathImageView>?>()
    private val transitionTime = 300L
    private val decelerateInterpolator = DecelerateInterpolator()
    /**
     * True while an enter or exit animation runs. getAndSet(true) both tests the flag and claims
     * it, so only one caller can win.
     */
    private val isTransitionStart = AtomicBoolean()
    private val TAG = "TransitionManager"
    /**
     * The preview stays hidden for the first 20% of progress and is then fully opaque. Progress
     * from 0.2 to 1 is remapped to an offset of 0 to 1, so 0.6 becomes 0.4 × 1.25 = 0.5. The frame
     * always follows the unmapped value.
     */
    private fun animateForMainRecommend(preview: ClipPathImageView, animationValue: Float) {
        if (animationValue >= 0.2f) {
            preview.alpha = 1f
            preview.setAnimateOffset((animationValue - 0.2f) * (1f / (1 - 0.2f)))
        } else {
            preview.alpha = 0f
        }
        preview.animateFrame(animationValue)

    }

    /**
     * Alpha rises linearly over the first 20% (0.1 gives 0.5, and 0.2 gives 1) while the scale is
     * held at 0. After that the scale uses the same remap as above, so 0.8 gives 0.75.
     */
    private fun animateForOther(preview: ClipPathImageView, animationValue: Float) {
        val scale: Float
        if (animationValue < 0.2f) {
            preview.alpha = 5f * animationValue
            scale = 0f
        } else {
            preview.alpha = 1f
            scale = (animationValue - 0.2f) * (1f / (1 - 0.2f))
        }
        preview.setAnimateOffset(scale, false)
        preview.animateImage(scale)
        preview.animateFrame(animationValue)
    }

    /**
     * Reuses the child that has id_home_preview, or creates a full-size one and adds it to the
     * parent. The MATRIX scale type lets the copied imageMatrix take effect. useImageFadeOut is
     * set on both the reused and the new view.
     */
    private fun getPreview(parent: ViewGroup): ClipPathImageView {
        return parent.findViewById<ClipPathImageView?>(R.id.id_home_preview).run {
            val clipPathImageView =
                this ?: ClipPathImageView(parent.context).also {
                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    it.scaleType = ImageView.ScaleType.MATRIX
                    it.elevation = 0f
                    it.id = R.id.id_home_preview
                    parent.addView(it)
                }
            clipPathImageView.useImageFadeOut = true
            clipPathImageView
        }
    }

    fun enterTransition(
        fragment: Fragment,
        id: Long,
        previewParent: ViewGroup?,
        imageUrl: String?,
        @ColorInt bgColor: Int,
        image: View?,
        transitionView: GroupAnimation? = null,
        transitionListener: TransitionListener,
        container: ConstraintLayout? = null
    ) {
        // Returns silently without claiming the flag, so the listener is never called.
        if (image == null) return
        if (previewParent == null) return
        // If another transition already holds the flag, this request is dropped and no callback
        // fires.
        if (isTransitionStart.getAndSet(true)) return
        val preview: ClipPathImageView
        val topOfImage: Float
        val bottomOfImage: Float
        var imageMatrix: Matrix? = null

        // Gets window coordinates. The bottom is top plus measuredHeight, so a top of 400 and a
        // height of 300 give 700.
        val location = IntArray(2)
        image.getLocationInWindow(location)
        val leftOfImage = location[0].toFloat()
        topOfImage = location[1].toFloat()
        bottomOfImage = topOfImage + image.measuredHeight
        // Copies the matrix so the preview draws the bitmap at the same scale, moved to the
        // image's window position plus 1dp down. A source that is not an ImageView leaves the
        // preview's matrix unchanged.
        if (image is ImageView) {
            imageMatrix = Matrix(image.imageMatrix)
            imageMatrix.postTranslate(leftOfImage, topOfImage + 1f.dpToPxFloat())
        }

        // On enter, the fragment type picks the animation curve. exitTransition takes this choice
        // as a parameter instead.
        val isMainRecommend = fragment is MainRecommendFragment

        preview = getPreview(previewParent)
        preview.targetViewWidth = image.measuredWidth
        preview.targetDrawableWidth = preview.targetViewWidth.toFloat()
        preview.targetViewTop = topOfImage
        preview.targetViewLeft = leftOfImage
        // Starts invisible. The animate* methods raise alpha as progress advances.
        preview.alpha = 0f
        preview.setBackgroundColor(bgColor)
        preview.setFrameColor(preview.resources.getColorFromId(com.obnevik.kakaowebtoon.env.R.color.window_background))
        if (imageMatrix != null) {
            preview.imageMatrix = imageMatrix
        }
        // Stored before the animation starts, so an exit or forced finish for this id can find the
        // listener mid-animation. A repeated id overwrites the earlier entry.
        listenerMap[id] = transitionListener
        previewMap[id] = WeakReference(preview)
        transitionListener.applySpecificPath(preview, leftOfImage, topOfImage, bottomOfImage)
        preview.visibility = View.VISIBLE
        preview.setAnimateOffset(0f)


        ImageManager.getInstance().loadImageIntoImageView(imageUrl, preview, ImageManager.Type.WEBP)
        // The behavior is reached through transitionView's parent and its coordinator layout
        // params. If any cast fails, behavior is null and the menu is not animated. The other two
        // methods repeat the same chain.
        val parentContainer = (transitionView?.parent as? ConstraintLayout)
        val lp = parentContainer?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = lp?.behavior as? MainContentBehavior
        ValueAnimator.ofFloat(0f, 1f).also { animator ->
            animator.addUpdateListener {
                val animationValue = (it.animatedValue as Float)
                // The listener and the preview get the decelerated value, while menuHideOrShow
                // below gets the raw linear value.
                val dValue = decelerateInterpolator.getInterpolation(animationValue)
                transitionListener.updateOnAnimation(dValue)
                if (isMainRecommend) {
                    animateForMainRecommend(preview, dValue)
                } else {
                    animateForOther(preview, dValue)
                }
                behavior?.menuHideOrShow(parentContainer, animationValue)
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                // The flag is released only here. The preview is left visible, with its image and
                // alpha, after the callback.
                override fun onAnimationEnd(animation: Animator) {
                    transitionListener.onEnterTransitionEnd(id, imageUrl, bgColor)
                    isTransitionStart.set(false)
                }
            })
            animator.duration = transitionTime
            animator.interpolator = LinearInterpolator()
        }.start()
    }

    /**
     * Ends a transition with no animation: hides the preview, resets the menu to 0, fires
     * onExitTransitionEnd, then clears both maps and the flag.
     */
    fun enterTransitionForceFinish(
        id: Long?, previewParent: ViewGroup?, transitionView: GroupAnimation? = null,
    ) {
        // A null id returns before anything runs, so the flag is not reset.
        id ?: return
        val preview = previewMap[id]?.get() ?: previewParent?.findViewById<View>(R.id.previewContainer)
        if (preview != null) {
            preview.alpha = 0f
            preview.visibility = View.GONE
        }
        val parentContainer = (transitionView?.parent as? ConstraintLayout)
        val lp = parentContainer?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = lp?.behavior as? MainContentBehavior
        behavior?.menuHideOrShow(parentContainer, 0f)
        val listener = listenerMap[id]
        listener?.onExitTransitionEnd()
        listenerMap[id] = null
        previewMap[id] = null
        isTransitionStart.set(false)

    }

    fun exitTransition(
        id: Long,
        previewParent: ViewGroup,
        transitionView: GroupAnimation? = null,
        isMainRecommend: Boolean = false,
        container: ConstraintLayout? = null
    ) {
        val parentContainer = (transitionView?.parent as? ConstraintLayout)
        val lp = parentContainer?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = lp?.behavior as? MainContentBehavior

        // May create and add a new preview if the parent does not have one yet.
        val preview = getPreview(previewParent)
        val listener = listenerMap[id]
        // No listener means no enter is registered for this id, or it was already cleared. The
        // image is cleared and the preview hidden, with no callback, and the flag is not touched.
        if (listener == null) {
            preview.setImageResource(0)
            preview.visibility = View.GONE
            return
        }
        // This check comes after the listener lookup, so the no-listener path still runs while
        // another animation holds the flag.
        if (isTransitionStart.getAndSet(true)) return
        preview.alpha = 1f
        // Replays the enter curves in reverse, but here the listener and preview get the linear
        // value, not the decelerated one.
        ValueAnimator.ofFloat(1f, 0f).also { animator ->
            animator.addUpdateListener {
                val animationValue = (it.animatedValue as Float)
                listener.updateOnAnimation(animationValue)
                if (isMainRecommend) {
                    animateForMainRecommend(preview, animationValue)
                } else {
                    animateForOther(preview, animationValue)
                }
                behavior?.menuHideOrShow(parentContainer, animationValue)

            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                // Visibility is left as is, and only the offset and alpha are reset. Clearing the
                // entries means a second exit for this id takes the no-listener path.
                override fun onAnimationEnd(animation: Animator) {
                    preview.setAnimateOffset(0f)
                    preview.alpha = 0f
                    listener.onExitTransitionEnd()
                    listenerMap[id] = null
                    previewMap[id] = null
                    isTransitionStart.set(false)
                }
            })
            animator.duration = transitionTime
            animator.interpolator = LinearInterpolator()
        }.start()
    }

    /**
     * A single shared instance, so the maps and the flag are shared by every caller.
     */
    companion object : SingletonHolder<EventTransitionManager>(
        { EventTransitionManager() }
    )
}
