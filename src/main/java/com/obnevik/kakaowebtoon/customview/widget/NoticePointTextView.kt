/*
 * Draws an optional point drawable just after the text, on top of the normal text rendering. Init
 * reads the drawable id and the gap from attributes, onFinishInflate turns the id into a drawable,
 * and onDraw places it only while noticePointShow is true. Because the drawable is loaded only in
 * onFinishInflate, a view built in code without inflation never draws a point.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.obnevik.kakaowebtoon.customview.R

class NoticePointTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mNoticePointDrawable: Drawable? = null
    var noticePointShow = false
        set(value) {
            field = value
            invalidate()
        }

    private var mNoticePointDrawableResId: Int = 0
    private var mNoticePointDrawablePadding: Int = 0

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.NoticePointView)
            mNoticePointDrawableResId = array.getResourceId(R.styleable.NoticePointView_npv_point_drawable, 0)
            mNoticePointDrawablePadding = array.getDimensionPixelSize(R.styleable.NoticePointView_npv_point_drawable_padding_left, 0)
            array.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        mNoticePointDrawable?.let { drawable ->

            if (noticePointShow) {

                val textWidth = paint.measureText(text.toString())
                val iconWidth = (compoundDrawables[0]?.intrinsicWidth ?: 0) + compoundDrawablePadding

                // Skips the left padding, the left compound drawable with its padding, the text
                // and the gap. For example, paddingLeft 8, an icon of 24 plus 4, text 50 and a gap
                // of 6 give 92.
                var left = paddingLeft + iconWidth + textWidth.toInt() + mNoticePointDrawablePadding
                var top = paddingTop - drawable.intrinsicHeight / 2

                // Gravity is matched by equality, so only gravity exactly CENTER moves the point.
                when (gravity) {

                    Gravity.CENTER -> {
                        left = width / 2 + left / 2
                        // Width 200, height 60, textSize 30 and gap 6 give left 146 and top 9.
                        top = height / 2 - textSize.toInt() / 2- mNoticePointDrawablePadding
                    }
                }

                drawable.setBounds(left, top, left + drawable.intrinsicWidth, top + drawable.intrinsicHeight)

                drawable.draw(canvas)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (mNoticePointDrawableResId > 0) {
            mNoticePointDrawable = ResourcesCompat.getDrawable(resources, mNoticePointDrawableResId, null)
        }
        if (isInEditMode) {
            // Shows the point in the layout editor preview.
            noticePointShow = true
        }
    }
}
