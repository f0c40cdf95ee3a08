/*
 * Animates a list thumbnail into the viewer screen and back out again. enterTransition records the
 * item's window rectangle and adds or reuses a preview ImageView in the parent. After layout,
 * showEnterAnimation starts the preview at the item's place and size and grows it to its own full
 * size while fading it out. A PreScreenLifecycleObserver watches the list screen's lifecycle;
 * after a pause and resume it either plays the reverse animation toward the stored rectangle or
 * just hides the preview. onActivityResult can move that stored rectangle to a different list
 * item, and it must run before the resume so the exit animation uses the new target.
 */
package com.obnevik.kakaowebtoon.app.viewer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.LongSparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.env.R.color
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.util.SingletonHolder
import com.obnevik.kakaowebtoon.util.getColorFromId

import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One instance is shared through the companion's getInstance. The nested observer and the
 * listeners reach the maps below through it, so every transition is keyed by episode id in the
 * same two maps.
 */
class ViewerTransitionManager private constructor() {
    /**
     * Maps an episode id to the list view it came from. LongSparseArray keeps its keys sorted,
     * which onActivityResult relies on when it picks the last key.
     */
    private val targetViewMap: LongSparseArray<View> = LongSparseArray()
    /**
     * Holds the transition listener for each episode. Besides setting the exit target, it records
     * whether a transition for that id is still pending.
     */
    private val listenerMap: HashMap<Long, ActivityTransitionListener> = hashMapOf()
    /**
     * Blocks overlapping enter transitions. It is set on entry and cleared when the enter
     * animation ends or when showEnterAnimation cannot compute a scale.
     */
    private val isEnterViewer = AtomicBoolean(false)

    /**
     * Lets onActivityResult turn an episode id returned by the viewer into a list position and
     * that item's image URL.
     */
    interface ViewerTransitionAdapter {
        fun getEpisodeViewPosition(episodeId: String): Int
        fun getEpisodeImageUrl(episodeViewPosition: Int): String
    }

    @Suppress("unused")
    interface EnterTransitionListener

    @Suppress("MemberVisibilityCanBePrivate")
    companion object : SingletonHolder<ViewerTransitionManager>(::ViewerTransitionManager) {
        const val TAG = "ViewerTransitionManager"
        const val DEBUG: Boolean = false
        private val DECELERATE_INTERPOLATOR = DecelerateInterpolator(1f)
        internal val ACCELERATE_INTERPOLATOR = AccelerateInterpolator(1f)
    }

    /**
     * Needs the preview to be laid out already, because its height, left and top drive every value
     * below.
     */
    internal fun showEnterAnimation(
        targetViewRect: Rect,
        preview: ImageView,
        targetRatio: Float,
        listener: ActivityTransitionListener
    ) {
        // Scale is taken from height only, and it is used for both axes. getPreview sizes the
        // preview with the same height-to-width ratio as the target, so the width matches as well.
        // For example, a target height of 300 against a preview height of 900 gives a starting
        // scale of about 0.333.
        val ratio =
            targetViewRect.height().toFloat() / preview.height
        // An unmeasured preview has a height of 0, which makes the ratio infinite. In that case no
        // animation runs and the gate is released.
        if (ratio > Float.MAX_VALUE || ratio == Float.POSITIVE_INFINITY) {
            isEnterViewer.set(false)
            return
        }
        val totalScaleX = ratio
        val totalScaleY = ratio
        val parentPlace = IntArray(2)
        (preview.parent as View).getLocationInWindow(parentPlace)
        // Moves the preview's centre onto the target's centre, since the pivot is the preview's
        // centre. For example, with a target left of 40 and width 360, a parent at x 0 and a
        // preview left of 0 and width 1080: 40 − 0 − 0 − (1080 − 360)/2 = −320.
        val totalTranslateX = targetViewRect.left - parentPlace[0] - preview.left - (preview.width - targetViewRect.width()) / 2f
        val totalTranslateY = targetViewRect.top - parentPlace[1] - preview.top - (preview.height - targetViewRect.height()) / 2f

        // start the preview at the target view's position and size
        preview.scaleX = totalScaleX
        preview.scaleY = totalScaleY
        preview.pivotX = preview.measuredWidth / 2f
        preview.pivotY = preview.measuredHeight / 2f
        preview.translationX = totalTranslateX
        preview.translationY = totalTranslateY

        // The value runs from 0 to 1. At 0 the preview covers the list item exactly; at 1 it sits
        // at its own layout position.
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val transitionRatio = it.animatedValue as Float
                val remainingRatio = 1f - transitionRatio

                listener.onActivityTransitionAnimate(preview, transitionRatio)

                preview.translationX = totalTranslateX * remainingRatio
                preview.translationY = totalTranslateY * remainingRatio
                // Taller items (height/width above 0.4) scale linearly back to 1. Flatter items
                // instead grow past their start scale along t², reaching the start scale plus 2 at
                // the end, while they fade out.
                if (targetRatio > 0.4f) {
                    preview.scaleX = (1f - totalScaleX) * transitionRatio + totalScaleX
                    preview.scaleY = (1f - totalScaleY) * transitionRatio + totalScaleY
                } else {
                    val interpolationRatio = ACCELERATE_INTERPOLATOR.getInterpolation(transitionRatio)
                    preview.scaleX = totalScaleX + interpolationRatio * 2
                    preview.scaleY = totalScaleY + interpolationRatio * 2
                }
                // Fades out as it moves, so the preview is fully transparent by the time the enter
                // animation ends.
                preview.alpha = remainingRatio
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener.onActivityTransitionEnd(true)
                    isEnterViewer.set(false)
                }

                override fun onAnimationStart(animation: Animator) {
                    listener.onActivityTransitionStart(true)
                }
            })
            interpolator = DECELERATE_INTERPOLATOR
            duration = 350L
        }
        valueAnimator.start()
    }

    /**
     * Returns at once if there is no parent or another enter transition is already under way. A
     * later enterTransition call only proceeds once isEnterViewer has been cleared.
     */
    fun enterTransition(
        lifecycle: Lifecycle,
        episodeId: Long,
        imageUrl: String?,
        targetView: ImageView,
        parent: ViewGroup?,
        enterTransitionListener: EnterTransitionListener
    ) {
        if (parent == null || isEnterViewer.getAndSet(true)) {
            return
        }

        // EnterTransitionListener offers no callbacks, so the forwarding callbacks fail
        val listener = object : ActivityTransitionListener() {
            override fun onActivityTransitionPreStart() {
            }

            override fun onActivityTransitionStart(isEnter: Boolean) {
                throw NullPointerException()
            }

            override fun onActivityTransitionAnimate(preView: View, ratio: Float) {
                val alpha = 1f - ratio
                ACCELERATE_INTERPOLATOR.getInterpolation(alpha)
                throw NullPointerException()
            }

            override fun onActivityTransitionEnd(isEnter: Boolean) {
                val targetView = ViewerTransitionManager.getInstance().getTargetView(episodeId)
                targetView?.alpha = 1f
                throw NullPointerException()
            }

            override fun onActivityTransitionRestore() {
                throw NullPointerException()
            }
        }

        if (listenerMap[episodeId] != null) {
            listener.apply {
                onActivityTransitionEnd(true)
                onActivityTransitionRestore()
            }
            isEnterViewer.set(false)
            return
        }

        // Window coordinates of the list item. The animations subtract the parent's window place,
        // because the preview's left/top are measured in its parent.
        val targetViewPlace = IntArray(2)
        // Window coordinates of the list item. The animations subtract the parent's window place,
        // because the preview's left/top are measured in its parent.
        targetView.getLocationInWindow(targetViewPlace)
        val currentPositionTop = targetViewPlace[1]
        val currentPositionLeft = targetViewPlace[0]
        val currentPositionRight = currentPositionLeft + targetView.measuredWidth
        val currentPositionBottom = targetViewPlace[1] + targetView.measuredHeight
        val targetRect =
            Rect(currentPositionLeft, currentPositionTop, currentPositionRight, currentPositionBottom)

        // Height over width of the list item; for example, 360×180 gives 0.5. It sizes the preview
        // and chooses the scaling curve in showEnterAnimation.
        val targetRatio = targetRect.height().toFloat() / targetRect.width()

        val preview = getPreview(parent, targetView, targetRatio)
        preview.visibility = View.VISIBLE

        val observer = preview.viewTreeObserver
        // The animation is deferred to the first pre-draw, so the preview's new layout size is
        // measured before showEnterAnimation divides by its height. The listener removes itself so
        // it runs only once.
        observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                preview.viewTreeObserver.removeOnPreDrawListener(this)
                showEnterAnimation(targetRect, preview, targetRatio, listener)
                return true
            }
        })
        ImageManager.getInstance().run {
            loadImageIntoImageView(
                imageUrl = imageUrl,
                imageView = preview,
                isRoundedCorner = true
            )
        }

        // Stores the starting rectangle and image on the listener. These are the values the exit
        // animation returns to, unless onActivityResult changes them.
        listener.targetViewRect.set(targetRect)
        listener.targetViewImageUrl = imageUrl
        // The observer is attached to the lifecycle that was passed in. It is what later plays or
        // skips the exit animation and clears this episode's map entries.
        lifecycle.addObserver(PreScreenLifecycleObserver(episodeId, preview))
        listenerMap[episodeId] = listener
        targetViewMap.put(episodeId, targetView)
        listener.onActivityTransitionPreStart()
    }

    /**
     * Reuses a view with the preview id when the parent already has one. Its existing layout
     * params are cast to CoordinatorLayout.LayoutParams, so a reused preview must have been laid
     * out with that type.
     */
    private fun getPreview(parent: ViewGroup, targetView: ImageView, targetRatio: Float): ImageView {
        var preview = parent.findViewById<ImageView>(R.id.id_viewer_preview)
        if (preview == null) {
            preview = AppCompatImageView(parent.context)
            // Full parent width with the item's aspect ratio. For example, a width of 1080 at
            // ratio 0.5 gives a height of 540.
            val height = (parent.width * targetRatio).toInt()
            val layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            preview.layoutParams = layoutParams
            preview.scaleType = ImageView.ScaleType.CENTER_CROP
            preview.id = R.id.id_viewer_preview
            parent.addView(preview)
        } else { // 재사용하는 경우
            val height = (parent.width * targetRatio).toInt()

            val layoutParams = preview.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = height
            preview.layoutParams = layoutParams
        }

        // Copies the item's padding so the image inset inside the preview matches the list item's.
        preview.setPadding(
            targetView.paddingLeft, targetView.paddingTop,
            targetView.paddingRight, targetView.paddingBottom
        )
        return preview
    }

    /**
     * Tracks one episode's preview across the list screen's lifecycle. Only a resume that follows
     * a pause triggers the exit step.
     */
    class PreScreenLifecycleObserver(
        val episodeId: Long,
        private val preview: ImageView
    ) : DefaultLifecycleObserver {
        private var isEnterPause = false

        override fun onPause(owner: LifecycleOwner) {
            isEnterPause = true
        }

        /**
         * Releases the image and drops this episode from both maps, so a destroyed screen leaves
         * no entries behind.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            preview.setImageResource(0)
            val transitionManager = ViewerTransitionManager.getInstance()
            transitionManager.listenerMap.remove(episodeId)
            transitionManager.targetViewMap.remove(episodeId)

            owner.lifecycle.removeObserver(this)
        }

        override fun onResume(owner: LifecycleOwner) {
            if (isEnterPause) {
                isEnterPause = false
                // The observer detaches on the first resume after a pause, so the exit step runs
                // once per transition.
                owner.lifecycle.removeObserver(this)

                val listener =
                    ViewerTransitionManager.getInstance().listenerMap[episodeId] ?: return
                // useExitAnimation is cleared by setDisableExitAnimation when the new target item
                // is no longer bound in the list.
                if (listener.useExitAnimation) {
                    if (!listener.targetViewImageUrl.isNullOrEmpty()) {
                        ImageManager.getInstance().run {
                            loadImageIntoImageView(
                                imageUrl = listener.targetViewImageUrl,
                                imageView = preview,
                                isRoundedCorner = true
                            )
                        }
                    }
                    restoreWebtoonListAnimation(listener.targetViewRect, preview, listener)
                } else {
                    preview.visibility = View.GONE
                    preview.setImageResource(0)
                    listener.onActivityTransitionEnd(false)
                    listener.onActivityTransitionRestore()
                    ViewerTransitionManager.getInstance().apply {
                        listenerMap.remove(episodeId)
                        targetViewMap.remove(episodeId)
                    }
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
        }

        @Suppress("SameParameterValue")
        private fun restoreWebtoonListAnimation(
            targetViewRect: Rect,
            preview: ImageView,
            listener: ActivityTransitionListener
        ) {
            // A scale of exactly 1 means the enter animation took the linear branch. Any other
            // value means it ended above the start scale, in the flat-item branch.
            val resetScaleX: Float = preview.scaleX

            // SRC_ATOP with a translucent black tint darkens the image during the exit. The tint
            // is cleared when the animation ends.
            preview.imageTintMode = PorterDuff.Mode.SRC_ATOP
            preview.imageTintList =
                ColorStateList.valueOf(preview.resources.getColorFromId(color.black_alpha_20))

            // targetView로 애니메이션되어서 이동하기 위해서의 값을 구함
            val ratio = targetViewRect.height().toFloat() / preview.height

            val totalScaleX = ratio
            val parentPlace = IntArray(2)
            (preview.parent as View).getLocationInWindow(parentPlace)
            val totalTranslateX =
                targetViewRect.left - parentPlace[0] - preview.left - (preview.width - targetViewRect.width()) / 2f
            val totalTranslateY =
                targetViewRect.top - parentPlace[1] - preview.top - (preview.height - targetViewRect.height()) / 2f

            // Runs from 1 to 0, so the remaining ratio grows from 0 to 1. Translation therefore
            // moves from the preview's own place to the target, and alpha rises from 0 to 1.
            val valueAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener {
                    val transitionRatio = it.animatedValue as Float
                    val remainedRatio = 1f - transitionRatio

                    listener.onActivityTransitionAnimate(preview, transitionRatio)

                    preview.translationX = totalTranslateX * remainedRatio
                    preview.translationY = totalTranslateY * remainedRatio

                    var xScale = if (resetScaleX == 1f) {
                        (1f - totalScaleX) * transitionRatio + totalScaleX
                    } else {
                        // Mirrors the flat-item enter branch, shrinking from the start scale plus
                        // 3 down to the start scale.
                        totalScaleX + transitionRatio * 3
                    }
                    // If both heights are 0, the ratio is 0/0, which is NaN; the scale is clamped
                    // to 0 instead.
                    if (xScale.isNaN()) {
                        xScale = 0f
                    }
                    preview.scaleX = xScale
                    preview.scaleY = xScale
                    preview.alpha = remainedRatio
                }

                addListener(object : AnimatorListenerAdapter() {
                    // Hides and empties the preview and removes this episode from both maps, which
                    // ends the transition.
                    override fun onAnimationEnd(animation: Animator) {
                        preview.visibility = View.GONE
                        preview.setImageResource(0)
                        preview.imageTintList = null
                        listener.onActivityTransitionEnd(false)
                        ViewerTransitionManager.getInstance().apply {
                            listenerMap.remove(episodeId)
                            targetViewMap.remove(episodeId)
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {
                        listener.onActivityTransitionStart(false)
                    }
                })
                interpolator = DECELERATE_INTERPOLATOR
                duration = 350L
                // Because of the 100 ms delay, the pre-start callback below fires before
                // onAnimationStart.
                startDelay = 100L
            }

            valueAnimator.start()
            listener.onActivityTransitionPreStart()
        }
    }

    fun getTargetView(episodeId: Long): View? {
        return targetViewMap[episodeId]
    }

    fun isAvailableTransitionListener(episodeId: Long): Boolean {
        return listenerMap[episodeId] != null
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        rv: RecyclerView?,
        adapter: ViewerTransitionAdapter?
    ) {
        // Only acts on the viewer's request and response codes, and only when a list and an
        // adapter are available.
        if (requestCode != ViewerActivity.REQUEST_CODE || resultCode != ViewerActivity.RESPONSE_CODE || rv == null || adapter == null) {
            return
        }

        val targetViewMapSize = targetViewMap.size()
        if (targetViewMapSize == 0) {
            return
        }

        // Because LongSparseArray keys are sorted ascending, this picks the largest stored episode
        // id.
        val itemPosition = targetViewMapSize - 1
        val defaultEpisodeId = targetViewMap.keyAt(itemPosition)

        if (data == null) {
            return
        }

        // 현재 보고 있는 위치 변경
        val paramEpisodeId: Long =
            data.getLongExtra("response.data.content.id", defaultEpisodeId)

        // When the viewer returns the same episode, the stored target is left unchanged.
        if (defaultEpisodeId == paramEpisodeId) {
            return
        }

        val episodeViewPosition = adapter.getEpisodeViewPosition(paramEpisodeId.toString())
        val findItemView: RecyclerView.ViewHolder? =
            rv.findViewHolderForAdapterPosition(episodeViewPosition)
        // 화면 밖으로 나갔다면
        if (findItemView == null) {
            // The item is not bound to a view holder, so there is no rectangle to return to. The
            // resume path then hides the preview without an exit animation.
            setDisableExitAnimation(defaultEpisodeId)
            return
        }

        val imageView: View = findItemView.itemView.findViewById<View>(R.id.episodeImageView)!!
        val imageUrl = adapter.getEpisodeImageUrl(episodeViewPosition)
        val position = IntArray(2)
        imageView.getLocationInWindow(position)
        val top = position[1]
        val left = position[0]
        val right = left + imageView.measuredWidth
        val bottom = position[1] + imageView.measuredHeight
        val newTargetRect = Rect(left, top, right, bottom)

        // 타겟 뷰를 바꾼다
        changeTransitionTarget(defaultEpisodeId, imageUrl, newTargetRect)

        // The new view is stored under the original episode id, because the listener entry is
        // still keyed by that id.
        targetViewMap.put(defaultEpisodeId, imageView)
    }

    private fun changeTransitionTarget(
        episodeId: Long,
        imageUrl: String?,
        targetViewRect: Rect
    ) {
        // Returns without change when no listener is registered for the id.
        val listener = listenerMap[episodeId] ?: return

        listener.targetViewRect.set(targetViewRect)
        listener.targetViewImageUrl = imageUrl
    }

    private fun setDisableExitAnimation(episodeId: Long) {
        val listener = listenerMap[episodeId] ?: return

        listener.useExitAnimation = false
    }
}
