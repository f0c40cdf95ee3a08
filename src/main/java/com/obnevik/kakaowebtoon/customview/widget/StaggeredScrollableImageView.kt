package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView

/**
 * An image that fills the view's width and, when taller than the view, slides inside it while the
 * staggered list scrolls: at the list's bottom it shows its top, and it shows more of its bottom as
 * the view moves up. actualDrawableWidth and actualTransY give the drawn width and offset, so a
 * transition can start from the same picture.
 */
open class StaggeredScrollableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ScrollHelperStaggeredRecyclerView.ScrollListener {

    private val scrollMatrix = Matrix()
    private var scale = 1f
    private var transPercentage = 1f
    private var spanCount = 1
    private var listHeight = 0
    private var useScroll = true

    var actualDrawableWidth = 0f
        private set
    var actualTransY = 0f
        private set

    init {
        scaleType = ScaleType.MATRIX
    }

    /**
     * Starts the image over for a new bind: its top shows, and the list's height is read for the
     * slide. With more than one span the image is drawn wider than the view.
     */
    @JvmOverloads
    fun resetScroll(recyclerView: RecyclerView?, position: Int, transPercentage: Float = 1f, spanCount: Int = 1) {
        useScroll = true
        this.transPercentage = transPercentage
        this.spanCount = spanCount
        listHeight = recyclerView?.height ?: 0
        actualTransY = 0f
        updateMatrix()
    }

    fun disableScroll() {
        useScroll = false
        actualTransY = 0f
        updateMatrix()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateMatrix()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        updateMatrix()
    }

    override fun onScrolled(dy: Int, top: Int, bottom: Int, isScrollUp: Boolean) {
        if (!useScroll || listHeight <= 0) return
        val range = scrollRange()
        if (range >= 0f) return
        // 0 when the view's top is at the list's bottom, 1 when it reaches the list's top
        val progress = (1f - top.toFloat() / listHeight).coerceIn(0f, 1f)
        actualTransY = range * progress * transPercentage
        updateMatrix()
    }

    /** How far up the image can go: the view's height less the drawn image's, 0 or less. */
    private fun scrollRange(): Float {
        val d = drawable ?: return 0f
        return (height - d.intrinsicHeight * scale).coerceAtMost(0f)
    }

    private fun updateMatrix() {
        val d = drawable ?: return
        if (width == 0 || d.intrinsicWidth <= 0) return
        val drawWidth = if (spanCount > 1) width * 1.3f else width.toFloat()
        scale = drawWidth / d.intrinsicWidth
        actualDrawableWidth = d.intrinsicWidth * scale
        actualTransY = actualTransY.coerceIn(scrollRange(), 0f)
        scrollMatrix.reset()
        scrollMatrix.setScale(scale, scale)
        scrollMatrix.postTranslate((width - actualDrawableWidth) / 2f, actualTransY)
        imageMatrix = scrollMatrix
    }
}
