/*
 * Animator listener that hides the given layout once an animation ends; start, repeat and cancel
 * callbacks do nothing.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

class HideGoViewerAnimatorListener(val layout: FrameLayout) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // GONE also frees the layout's space, and a cancelled animation still reaches this
        // callback.
        layout.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
