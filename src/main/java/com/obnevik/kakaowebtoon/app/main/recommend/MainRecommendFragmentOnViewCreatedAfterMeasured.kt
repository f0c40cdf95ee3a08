/*
 * Waits for a cover image to get a nonzero measured size, then sets diagonal values on it and on
 * the fragment's top, bottom and tablet images. The offsets come from that height minus the status
 * bar height. With useSafeRemove, the listener unregisters on its first callback, even while
 * unmeasured; otherwise it stays until a measured pass.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import android.view.View
import android.view.ViewTreeObserver

import com.jalvania.kakaowebtoon.databinding.MainRecommendFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.customview.widget.CoverImageView

private class MainRecommendFragmentOnViewCreatedAfterMeasured(
    private val useSafeRemove: Boolean,
    private val afterMeasuredView: View,
    private val binding: MainRecommendFragmentBinding,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (useSafeRemove) {
            afterMeasuredView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        if (afterMeasuredView.measuredWidth <= 0 || afterMeasuredView.measuredHeight <= 0) {
            return
        }
        if (!useSafeRemove) {
            afterMeasuredView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        val topImage = (afterMeasuredView as CoverImageView)
        topImage.setDiagonalValue(19f, 0f)
        // For example, a 300px image and a 60px status bar give a margin of 240 and a tablet
        // offset of 540.
        val margin = topImage.measuredHeight.toFloat() - StatusBarManager.instance.getStatusBarHeight()
        binding.topImageView.setDiagonalValue(-19f, margin)
        binding.bottomImageView.setDiagonalValue(-19f, margin)
        binding.bottomForTabletImageView.setDiagonalValue(19f, 2f * topImage.measuredHeight - StatusBarManager.instance.getStatusBarHeight())
    }
}
