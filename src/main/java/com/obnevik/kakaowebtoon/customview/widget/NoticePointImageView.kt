/*
 * Shows an image with an optional small notice-point drawable overlaid just to the right of it.
 * The constructor taking attributes reads the point drawable's resource id and its left and top
 * offsets, onFinishInflate loads the drawable from that id, and onDraw places it after the image
 * is drawn whenever noticePointShow is true. Views built without attributes have no point
 * drawable, so they never draw one.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.obnevik.kakaowebtoon.customview.R.styleable

open class NoticePointImageView :
    AppCompatImageView {
    private var mNoticePointDrawable: Drawable? = null
    private var mNoticePointDrawablePaddingLeft = 0
    private var mNoticePointDrawablePaddingTop = 0
    private var mNoticePointDrawableResId: Int = 0
    /**
     * Setting it redraws the view, so the point appears or disappears at once.
     */
    var noticePointShow: Boolean = false
        set(isShow) {
            field = isShow
            invalidate()
        }

    constructor(context: Context) : super(context) {}
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // Only the resource id is kept here; the drawable itself is loaded in onFinishInflate.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, styleable.NoticePointView)
            mNoticePointDrawableResId =
                typedArray.getResourceId(styleable.NoticePointView_npv_point_drawable, 0)
            mNoticePointDrawablePaddingLeft = typedArray.getDimensionPixelSize(
                styleable.NoticePointView_npv_point_drawable_padding_left,
                0
            )
            mNoticePointDrawablePaddingTop = typedArray.getDimensionPixelSize(
                styleable.NoticePointView_npv_point_drawable_padding_top,
                0
            )
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val noticePointDrawable = mNoticePointDrawable
        // The point sits right of the image drawable's bounds, shifted by the left padding, with
        // its top at the bounds' top plus the top padding, at its intrinsic size; e.g. bounds
        // right 48, padding 4 and an 8 px wide point give left 52 and right 60.
        if (noticePointShow && noticePointDrawable != null && drawable != null) {
            val left = drawable.bounds.right + mNoticePointDrawablePaddingLeft
            val right = left + noticePointDrawable.intrinsicWidth
            val top = drawable.bounds.top + mNoticePointDrawablePaddingTop
            val bottom: Int = top + noticePointDrawable.intrinsicHeight
            noticePointDrawable.setBounds(left, top, right, bottom)
            noticePointDrawable.draw(canvas)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A resource id of 0 means the attribute was absent, so no drawable is loaded; in the
        // layout editor the point is forced on so previews show it.
        if (mNoticePointDrawableResId > 0) {
            mNoticePointDrawable = ResourcesCompat.getDrawable(
                resources,
                mNoticePointDrawableResId, null
            )
        }
        if (isInEditMode) {
            noticePointShow = true
        }
    }
}
