/*
 * A FrameLayout that shows a spinning LoadingDrawable in a centered square ImageView. showLoading
 * and hideLoading only toggle the view's visibility. onVisibilityChanged starts or stops the
 * drawable's animation to match.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.widget.LoadingDrawable

class ListLoadingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both values are in dp and are multiplied by the system density in init.
     */
    private val strokeWidth = 3f
    private val progressRadius = 22f

    private val progressDrawable: LoadingDrawable

    private val progressImageView: ImageView

    init {
        val density = Resources.getSystem().displayMetrics.density
        progressDrawable = LoadingDrawable(strokeWidth * density, progressRadius * density)
        progressImageView = ImageView(context)
        progressImageView.setImageDrawable(progressDrawable)
        progressImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        (progressRadius * density).toInt().let {
            val params = LayoutParams(it, it)
            params.gravity = Gravity.CENTER
            addView(progressImageView, params)
        }
    }

    fun showLoading() {
        this.visibility = View.VISIBLE
    }

    fun hideLoading() {
        this.visibility = View.GONE
    }

    /**
     * This is also called when an ancestor's visibility changes, so the animation follows the
     * changed view's state.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            progressDrawable?.start()
        } else {
            // INVISIBLE and GONE both stop the animation.
            progressDrawable?.stop()
        }
    }
}
