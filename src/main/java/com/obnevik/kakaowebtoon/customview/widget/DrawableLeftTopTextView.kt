/*
 * Draws the left compound drawable beside the first text line instead of centred, once the text
 * wraps. It does this by shifting the drawable's bounds upward just before the normal TextView
 * drawing.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Description:  앱에서 안드로이드 xml의 android:drawableLeft 속성으로 drawable을 지정할 때 중앙에 있을 경우
 * 왼쪽상단으로 위치를 변경하도록 그리기위한 뷰.
 */
class DrawableLeftTopTextView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        if (!TextUtils.isEmpty(text)) {
            val drawable = compoundDrawables[0]
            if (drawable != null) {
                if (lineCount > 1) {
                    val textHeight = height - paddingTop - paddingBottom
                    // The two intrinsicHeight halves cancel, so the offset is half the text area
                    // minus half of one line's share. For example, a 120 px area with 3 lines
                    // gives 60 - 20 = 40, which raises the drawable from the block's centre to the
                    // first line's centre.
                    val offset = textHeight / 2 - drawable.intrinsicHeight / 2 -
                        textHeight / lineCount / 2 + drawable.intrinsicHeight / 2
                    drawable.setBounds(0, -offset, drawable.intrinsicWidth, drawable.intrinsicHeight - offset)
                } else {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }
            }
        }
        // Bounds are changed before super.onDraw, so the drawable is painted at the shifted
        // position in this same pass.
        super.onDraw(canvas)
    }
}
