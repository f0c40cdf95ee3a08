/*
 * Image view that paints an optional loading drawable over its image, stretched to fill the whole
 * view. The drawable is loaded once in init from the pb_loading_drawable attribute; an id of 0
 * leaves it null, and the view then draws like a plain image view.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.obnevik.kakaowebtoon.customview.R

class PlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatImageView(context, attrs, defStyleAttr) {

    private val loadingDrawable: Drawable?

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PlayButton)
        val resourceId = ta.getResourceId(R.styleable.PlayButton_pb_loading_drawable, 0)
        loadingDrawable = if(resourceId > 0) ResourcesCompat.getDrawable(resources, resourceId, null) else null
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        loadingDrawable?.run {
            // Bounds are set on every draw, so the drawable follows size changes.
            setBounds(0, 0, this@PlayButton.width, this@PlayButton.height)
            draw(canvas)
        }
    }

}
