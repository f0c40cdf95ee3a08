/*
 * Tracks a bottom-menu collapse animation for a HomeFirstPreviewFragment. On start it raises the
 * fragment's collapse-animating flag and makes one binding's next-viewer button fully opaque. On
 * end it hides the other binding's button and clears both the expanded and animating flags.
 */
package com.obnevik.kakaowebtoon.app.home.preview

import android.animation.Animator
import android.view.View
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewFragmentBinding

class BottomMenuAnimatorListener(
    private val bindingThis: HomeFirstPreviewFragmentBinding,
    private val that: HomeFirstPreviewFragment,
    unused: HomeFirstPreviewFragment,
    private val bindingThat: HomeFirstPreviewFragmentBinding
) : Animator.AnimatorListener {
    /**
     * Left empty; the flags are reset only in onAnimationEnd.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        bindingThis.nextGoViewerButton.visibility = View.GONE
        that.isBottomMenuExpand = false
        that.bottomMenuCollapseAnimating = false
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        that.bottomMenuCollapseAnimating = true
        bindingThat.nextGoViewerButton.alpha = 1.0f
    }
}
