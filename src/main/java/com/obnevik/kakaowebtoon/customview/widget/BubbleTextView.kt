/*
 * Draws a filled speech-bubble background behind the text: a rounded rectangle joined to a
 * triangular anchor that points up or down. The constructor reads sizes, colour, direction and
 * gravity from XML attributes and widens the padding by the anchor height. onDraw rebuilds one
 * path from those fields on every draw and fills it before the superclass paints the text on top.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.util.dpToPxFloat

/**
 * 气泡背景效果的TextView
 */
class BubbleTextView : AppCompatTextView {

    companion object

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPath = Path()

    private var mBackgroundColor = Color.WHITE
    private var mAnchorIsTop = true //是否是向上的箭头
    private var mAnchorWidth = 0f
    private var mAnchorHeight = 0f
    private var mBoxRadius = 0f //圆角半径

    private var mAnchorEndMargin = 0f //箭头距离右侧的边距
    private var mAnchorStartMargin = 0f //箭头距离左侧的边距

    // 0：左侧，2：中间偏右半个箭头宽度，其它：右侧
    private var mAnchorGravity = 1

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // Attribute defaults are 0 for every size, white for the colour, up for the direction and
        // 1 for gravity, so an unstyled view draws a plain square-cornered rectangle with no
        // visible arrow.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BubbleTextView)
        mAnchorWidth = ta.getDimension(R.styleable.BubbleTextView_btv_anchor_width, 0f)
        mAnchorHeight = ta.getDimension(R.styleable.BubbleTextView_btv_anchor_height, 0f)
        mBackgroundColor = ta.getColor(R.styleable.BubbleTextView_btv_background_color, Color.WHITE)
        mBoxRadius = ta.getDimension(R.styleable.BubbleTextView_btv_box_radius, 0f)
        mAnchorEndMargin = ta.getDimension(R.styleable.BubbleTextView_btv_anchor_end_margin, 0f)
        mAnchorStartMargin = ta.getDimension(R.styleable.BubbleTextView_btv_anchor_start_margin, 0f)
        mAnchorIsTop = ta.getBoolean(R.styleable.BubbleTextView_btv_anchor_is_top, true)
        mAnchorGravity = ta.getInt(R.styleable.BubbleTextView_btv_anchor_gravity, 1)
        ta.recycle()

        mPaint.color = mBackgroundColor
        mPaint.style = Paint.Style.FILL
        // WINDING fill lets the separately added triangle and rounded-rectangle contours be filled
        // as one combined shape.
        mPath.fillType = Path.FillType.WINDING

        // In the layout editor, fixed preview sizes replace the XML values so the bubble is
        // visible there even without attributes.
        if (isInEditMode) {
            mAnchorWidth = 9.dpToPxFloat()
            mAnchorHeight = 6.dpToPxFloat()
            mAnchorEndMargin = 15.dpToPxFloat()
            mBoxRadius = 8.dpToPxFloat()
        }

        // Top padding grows by the anchor height whichever way the anchor points, while bottom
        // padding grows by it only when the anchor points down, keeping text clear of the arrow
        // strip.
        setPadding(
            paddingLeft,
            if (mAnchorIsTop) (paddingTop + mAnchorHeight).toInt() else (paddingTop + mAnchorHeight).toInt(),
            paddingRight,
            if (mAnchorIsTop) paddingBottom else (paddingBottom + mAnchorHeight).toInt()
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    override fun onDraw(canvas: Canvas) {
        //箭头的三个坐标，第二个是箭头尖端坐标，其它两个是箭头底边的坐标
        val tf = height.toFloat()
        val wf = 0f
        var xf2 = mAnchorWidth / 2f
        // xf1 is the right base corner of the arrow. Example with width 100, anchor width 9 and no
        // margins: gravity 0 gives 0, gravity 2 gives 54.5 so the tip lands at 50 in the middle,
        // and any other value gives 100.
        var xf1 = when (mAnchorGravity) {
            0 -> wf
            2 -> width / 2f + xf2
            else -> width.toFloat()
        }
        // End margin wins when both margins are set; the start margin is applied only if the end
        // margin is 0. Example: width 200 with end margin 15 gives xf1 of 185.
        xf1 = when {
            mAnchorEndMargin != 0f -> xf1 - mAnchorEndMargin
            mAnchorStartMargin != 0f -> xf1 + mAnchorStartMargin
            else -> xf1
        }

        // The tip sits half an anchor width left of xf1 and the far base corner a full width left:
        // for xf1 185 and width 9, the tip is at 180.5 and the base at 176.
        xf2 = xf1 - xf2
        val xf3 = xf1 - mAnchorWidth

        // y1 is the base line shared with the box edge and y2 the tip: pointing up puts the tip at
        // 0 and the base at the anchor height; pointing down puts the base at height minus anchor
        // height and the tip on the bottom edge.
        val y1 = if (mAnchorIsTop) wf + mAnchorHeight else tf - mAnchorHeight
        val y2 = if (mAnchorIsTop) wf else y1 + mAnchorHeight

        //绘制气泡形状路径
        mPath.reset()
        // The triangle contour is left open; a fill closes it implicitly.
        mPath.moveTo(xf1, y1)
        mPath.lineTo(xf2, y2)
        mPath.lineTo(xf3, y1)
        if (mAnchorIsTop) {
            // When pointing up, the box fills the height below the arrow's base line.
            mPath.addRoundRect(
                wf,
                y1,
                width.toFloat(),
                tf,
                mBoxRadius,
                mBoxRadius,
                Path.Direction.CW
            )
        } else {
            mPath.addRoundRect(
                wf,
                mAnchorHeight,
                width.toFloat(),
                tf - mAnchorHeight,
                mBoxRadius,
                mBoxRadius,
                Path.Direction.CW
            )
        }

        //画出来
        canvas.save()
        canvas.drawPath(mPath, mPaint)
        canvas.restore()

        // Calling the superclass last paints the text over the bubble.
        super.onDraw(canvas)
    }
}
