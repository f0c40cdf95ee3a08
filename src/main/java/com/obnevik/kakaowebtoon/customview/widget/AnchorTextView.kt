/*
 * Paints a speech-bubble background behind the text: a box with rounded ends and a triangular
 * anchor pointing down from the middle of its bottom edge. Sizes and the fill color come from
 * styled attributes. When the stroke width is above zero, the outline is drawn in the text's
 * default color. The shape is drawn before super.onDraw so the text lands on top.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R

class AnchorTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle){

    private val mPaint = Paint()
    private val mPath = Path()
    private val mRoundRect = RectF()

    private var mStrokeWidth : Float = 3f
    private var mBackgroundColor : Int = Color.WHITE
    private var mAnchorWidth : Float = 0f
    private var mAnchorHeight : Float = 0f
    private var mRoundBoxSize : Float = 0f


    init{
        val anchorAttr = context.obtainStyledAttributes(attrs, R.styleable.AnchorTextView)
        if(anchorAttr!=null){
            mStrokeWidth = anchorAttr.getDimension(R.styleable.AnchorTextView_atv_anchor_stroke_width, 3f)
            mAnchorWidth = anchorAttr.getDimension(R.styleable.AnchorTextView_atv_anchor_width, 0f)
            mAnchorHeight = anchorAttr.getDimension(R.styleable.AnchorTextView_atv_anchor_height, 0f)
            mBackgroundColor = anchorAttr.getColor(R.styleable.AnchorTextView_atv_backgound_color, Color.WHITE)
            mRoundBoxSize = anchorAttr.getDimension(R.styleable.AnchorTextView_atv_round_box_size, 0f)
        }
        anchorAttr?.recycle()

        mPaint.isAntiAlias = true
        mPaint.strokeWidth = mStrokeWidth
        mPath.fillType = Path.FillType.WINDING
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        //draw anchor
        val left : Float = mStrokeWidth
        val right : Float = width - mStrokeWidth
        // bottom edge of the rounded box, where the anchor starts
        val top : Float = height - mStrokeWidth - mAnchorHeight
        val bottom : Float = height - mStrokeWidth
        val centerW : Float = width/2f
        val anchorW : Float = mAnchorWidth/2f
        val roundBox : Float = mRoundBoxSize/2f


        // The outline is built from separate open pieces: the anchor triangle, the bottom edge out
        // to the left, the top edge, the bottom edge from the right, and then two arcs for the
        // ends. For example, width 200, height 60, stroke 3 and an anchor 20 wide and 10 high give
        // a box bottom of 47 and a triangle through (110,47), (100,57) and (90,47).
        val path : Path = mPath
        path.reset()
        path.moveTo(centerW+anchorW, top)
        path.lineTo(centerW, bottom)
        path.lineTo(centerW-anchorW, top)
        path.lineTo(roundBox, top)
        // left also serves as the top y, which insets the top edge by the stroke width.
        path.moveTo(roundBox, left)
        path.lineTo(right-roundBox, left)
        path.moveTo(right-roundBox, top)
        path.lineTo(centerW+anchorW, top)

        mRoundRect.set(left, left, mRoundBoxSize, top)
        // The arc from 90 through 180 degrees runs along the left side from bottom to top; the
        // right arc starts at 270 and sweeps the right side.
        path.addArc(mRoundRect, 90f, 180f)

        mRoundRect.set(right-mRoundBoxSize, left, right, top)
        path.addArc(mRoundRect, 270f, 180f)

        mPaint.setColor(mBackgroundColor)
        mPaint.style = Paint.Style.FILL_AND_STROKE

        // In FILL_AND_STROKE, a stroke width of 0 would still draw a one-pixel hairline, so only
        // fill is used.
        if(mStrokeWidth==0f){
            mPaint.style = Paint.Style.FILL
        }

        canvas.drawPath(path, mPaint)

        // The open pieces do not fill the inside of the box, so the middle between the arcs is
        // filled as a rectangle.
        canvas.drawRect(roundBox, left, right-roundBox, top, mPaint)

        // A second pass strokes the same outline over the fill in the text color.
        if(mStrokeWidth>0f) {
            mPaint.color = textColors.defaultColor
            mPaint.style = Paint.Style.STROKE
            canvas.drawPath(path, mPaint)
        }

        canvas.restore()
        super.onDraw(canvas)
    }
}
