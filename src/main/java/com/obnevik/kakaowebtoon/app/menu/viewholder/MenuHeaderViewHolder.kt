/*
 * Shows either the login group or the cash group, depending on the login state. On the first
 * logged-in bind with a nonzero point, it counts the cash text down from animatedMaxPoint to point
 * over 500 ms. Later binds, logged-out binds and a zero point write the text directly. The
 * animator is kept in a field so onViewDetachedFromWindow can cancel a running count and drop it.
 */
package com.obnevik.kakaowebtoon.app.menu.viewholder

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MenuHeaderViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.MenuHeaderClickHolder
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuHeaderViewData

class MenuHeaderViewHolder(parent: ViewGroup, private val clickHolder: MenuHeaderClickHolder) : BaseDataBindingViewHolder<MenuHeaderViewHolderBinding, MenuHeaderViewData>(parent, R.layout.menu_header_view_holder) {
    /**
     * Set to false once an animation starts and never reset, not even by onRecycled, so each
     * holder instance animates at most once.
     */
    private var isFirstBind: Boolean = true
    private var animator: ValueAnimator? = null
    override fun onBind(adapter: BaseAdapter, data: MenuHeaderViewData, position: Int) {
        super.onBind(adapter, data, position)
        binding.clickHolder = clickHolder
        binding.cashGroup.visibility = if (data.isLogin) View.VISIBLE else View.GONE
        binding.loginGroup.visibility = if (data.isLogin) View.GONE else View.VISIBLE
        // A zero point skips the animation and falls through to the plain text.
        if (data.isLogin && isFirstBind && data.point != 0L) {
            isFirstBind = false
            // The animated value runs from 1 down to 0, so it weights the gap above point.
            animator = ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                // Example: with animatedMaxPoint 1500 and point 1000, dif is 500, and a fraction
                // of 0.5 shows 1250.
                val dif = data.animatedMaxPoint - data.point
                // Counts the shown cash down from animatedMaxPoint to point
                addUpdateListener {
                    it.animatedValue.let { value ->
                        val fraction = value as Float
                        // At fraction 1 the value would equal animatedMaxPoint, which
                        // onAnimationStart has already written, so this frame is skipped.
                        if (fraction != 1f) {
                            // toLong truncates, so in-between values round down toward point.
                            binding.cashTextView.text = KWNumber.formatToThousandCommaString((fraction * dif + data.point).toLong())
                        }
                    }
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) { }
                    override fun onAnimationEnd(animation: Animator) {  }
                    override fun onAnimationCancel(animation: Animator) {  }
                    override fun onAnimationStart(animation: Animator) {
                        binding.cashTextView.text = KWNumber.formatToThousandCommaString(data.animatedMaxPoint.toString())
                    }
                })
                // This second listener runs alongside the first one, so start and end each write
                // exactly one final value.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) { }
                    override fun onAnimationEnd(animation: Animator) {
                        // Writing point here leaves the exact target even if the last frame was
                        // truncated. ValueAnimator.cancel also calls onAnimationEnd, so a
                        // cancelled count lands on point as well.
                        binding.cashTextView.text = KWNumber.formatToThousandCommaString(data.point.toString())
                    }
                    override fun onAnimationCancel(animation: Animator) {  }
                    override fun onAnimationStart(animation: Animator) {  }
                })
                start()
            }
        } else {
            binding.cashTextView.text = KWNumber.formatToThousandCommaString(data.point.toString())
        }
    }

    override fun onRecycled() {
        // The next onBind always rewrites this text, in both the animated and the direct path.
        binding.cashTextView.text = ""
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Cancelling triggers the end listener above, which leaves the cash text at point.
        if (animator?.isRunning == true) animator?.cancel()
        animator = null
    }
}
