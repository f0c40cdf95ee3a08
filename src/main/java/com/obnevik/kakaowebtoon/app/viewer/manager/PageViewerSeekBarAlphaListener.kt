/*
 * Fades the page viewer seek bar container by setting its alpha on each animator frame.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import android.animation.ValueAnimator
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding

internal class PageViewerSeekBarAlphaListener(private val binding: ViewerManagerFragmentBinding) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws unless the animator yields Float values.
        binding.pageViewerSeekBarContainerLayout.alpha = animation.animatedValue as Float
    }
}
