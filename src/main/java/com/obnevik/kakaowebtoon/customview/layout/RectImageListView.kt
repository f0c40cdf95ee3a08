package com.obnevik.kakaowebtoon.customview.layout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A row of square images, as high as the view, that can run sideways in an endless loop. The
 * images are asked for through ImageLoadListener; each shows its colour until its image is in.
 */
class RectImageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ImageLoadListener {
        fun onRequestLoadImage(imageView: ImageView, imageUrl: String)
    }

    private val gap = (4 * resources.displayMetrics.density).toInt()
    private val strip = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var imageLoadListener: ImageLoadListener? = null
    private var urls: List<String> = emptyList()
    private var colors: List<Int> = emptyList()
    private var animator: ValueAnimator? = null

    init {
        clipChildren = true
        addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setImageLoadListener(listener: ImageLoadListener?) {
        imageLoadListener = listener
    }

    /**
     * Shows these images; colorList gives each its colour (missing colours stay clear). The list
     * is laid out twice in a row so that the loop joins up.
     */
    fun setImageUrlList(imageUrlList: List<String>, colorList: List<Int>) {
        urls = imageUrlList
        colors = colorList
        rebuild()
    }

    private fun rebuild() {
        strip.removeAllViews()
        val size = height
        if (size <= 0 || urls.isEmpty()) return
        // The strip is as wide as both copies of the list, so the images past the view's right
        // edge lie inside its bounds and are not clipped away when it slides.
        strip.layoutParams.width = 2 * urls.size * (size + gap)
        repeat(2) {
            urls.forEachIndexed { index, url ->
                val image = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    colors.getOrNull(index)?.let { setBackgroundColor(it) }
                }
                strip.addView(image, LinearLayout.LayoutParams(size, size).apply { rightMargin = gap })
                if (url.isNotEmpty()) imageLoadListener?.onRequestLoadImage(image, url)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h != oldh) post { rebuild() }
    }

    /**
     * Runs the row to the left without end, one image every two seconds.
     */
    fun startLoopAnimation() {
        stopLoopAnimation()
        val loopWidth = urls.size * (height + gap)
        if (loopWidth <= 0) return
        animator = ValueAnimator.ofFloat(0f, -loopWidth.toFloat()).apply {
            duration = urls.size * 2000L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { strip.translationX = it.animatedValue as Float }
            start()
        }
    }

    fun stopLoopAnimation() {
        animator?.cancel()
        animator = null
    }

    override fun onDetachedFromWindow() {
        stopLoopAnimation()
        super.onDetachedFromWindow()
    }
}
