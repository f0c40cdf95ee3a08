/*
 * A rank badge built on a text view: it paints a rounded rectangle behind the view's own text,
 * then draws a rank-change indicator in a band of height mRectHeight along the bottom edge,
 * aligned to the right. setRankUpDown parses the rank string into rankUpDown and rankUpDownStr and
 * sets the text size, then asks for a redraw. onSizeChanged builds the up and down triangle paths
 * at the origin, and onDraw copies one into tempPath and moves it beside the number. The wide type
 * changes the padding, how much of the view the background covers, the colors, the triangle sizes
 * and how far the view's own text is shifted down.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import kotlin.math.abs

class RankingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * When true, onDraw logs the current rank state through Log.e on every frame.
     */
    private var DEBUG = false

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rankUpDownTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mBackgroundColor = Color.BLACK
    private var mRankUpDownTextColor = Color.WHITE
    /**
     * This string is measured in onDraw to right-align the indicator, so its width fixes where the
     * number, the dash and the triangle go.
     */
    private var rankUpDownStr: String = ""
    private val rankImagePaint: Paint = Paint()
    /**
     * Both triangle paths stay at the origin, and onDraw copies them into tempPath before moving
     * them, so they are never shifted twice.
     */
    private val trianglePath: Path = Path()
    private val reverseTrianglePath: Path = Path()
    private val tempPath: Path = Path()
    /**
     * This value and the two triangle margins are in pixels, scaled by density in onSizeChanged;
     * they stay zero until the first size change.
     */
    private var triangleWidth: Float = 0.0f
    private var triangleTopMargin = 0.0f

    private var triangleRightMargin: Float = 0.0f

    private val rectRadius: Float
    private val zeroPadding: Int
    private val numberPadding: Int

    /**
     * null selects the NEW label, 0 selects a dash, and the sign of any other value selects an up
     * or down triangle.
     */
    private var rankUpDown: Int? = null
    private var isWideType: Boolean = false

    /**
     * The indicator is always centred in this bottom band; in the wide type the background also
     * covers only this band.
     */
    private var mRectHeight: Float = 0f
    private var mRankUpDownTextSize: Float = 0f
    private var mRankUpDownNewTextSize: Float = 0f
    private var rankNewDefaultText: String = ""

    private var mTextFont: Typeface? = null


    init {
        val density = resources.displayMetrics.density
        rectRadius = dpToPxFloat(5f, density)
        zeroPadding = dpToPx(4, density)
        numberPadding = dpToPx(8, density)

        val typedArr = context.obtainStyledAttributes(attrs, R.styleable.RankingTextView)
        isWideType = typedArr.getBoolean(R.styleable.RankingTextView_rtv_is_wide_type, false)
        mBackgroundColor =
            typedArr.getColor(R.styleable.RankingTextView_rtv_background_color, Color.parseColor("#FFFF3042"))
        // These fallback values are passed straight to getDimension, so they are raw pixels, not
        // dp.
        mRectHeight = typedArr.getDimension(R.styleable.RankingTextView_rtv_rect_height, 32f)
        mRankUpDownTextSize = typedArr.getDimension(R.styleable.RankingTextView_rtv_rank_up_down_text_size, 9f)
        mRankUpDownNewTextSize = typedArr.getDimension(R.styleable.RankingTextView_rtv_rank_up_down_new_text_size, 7f)
        rankNewDefaultText = typedArr.getString(R.styleable.RankingTextView_rtv_rank_up_down_new_text) ?: ""
        val rankUpDownTextFontId = typedArr.getResourceId(R.styleable.RankingTextView_rtv_rank_up_down_text_font, 0)
        // Edit mode skips loading the typeface, so the layout preview falls back to the paint's
        // default typeface.
        if (rankUpDownTextFontId > 0 && !this.isInEditMode) mTextFont =
            TypefaceUtil.getTypeface(context, rankUpDownTextFontId)
        typedArr.recycle()

        backgroundPaint.color = mBackgroundColor
        backgroundPaint.style = Paint.Style.FILL

        rankImagePaint.flags = Paint.ANTI_ALIAS_FLAG
        rankImagePaint.style = Paint.Style.FILL
        rankImagePaint.strokeWidth = dpToPxFloat(2f, density)
        rankUpDownTextPaint.flags = Paint.ANTI_ALIAS_FLAG
        rankUpDownTextPaint.style = Paint.Style.FILL
        rankUpDownTextPaint.color = mRankUpDownTextColor
        rankUpDownTextPaint.textSize = mRankUpDownTextSize

        mTextFont?.apply {
            rankUpDownTextPaint.typeface = this
        }

        if (isWideType) {
            setPadding(dpToPx(6), 0, 0, 0)
        } else {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setPadding(dpToPx(4), 0, 0, 0)
        }
    }

    /**
     * Each branch sets the shared paints' colors before drawing, because the colors depend on both
     * the rank state and isWideType.
     */
    override fun onDraw(canvas: Canvas) {
        var startX = 0f
        var startY = 0f
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        // The wide type paints the background only over the bottom band, from height - mRectHeight
        // down; otherwise it fills the whole view, and startX stays 0 either way.
        if (isWideType) {
            startY = height - mRectHeight
        } else {
            startX = 0f
        }

        canvas.drawRoundRect(startX, startY, width, height, rectRadius, rectRadius, backgroundPaint)

        if (DEBUG) Log.e("onDraw", "rankUpDownStr : $rankUpDownStr")
        val lineY = height - mRectHeight / 2
        val rankUpDownFontMetrics = rankUpDownTextPaint.fontMetrics
        val rankUpDownTextWidth = rankUpDownTextPaint.measureText(rankUpDownStr)
        // The x where rankUpDownStr would end exactly at the right edge; each branch then moves
        // left by numberPadding or zeroPadding. For example, width 100px and text 12px give 88,
        // and with numberPadding 16px at density 2 the text starts at 72.
        val rankTextStartX = (width - rankUpDownTextWidth)
        // Ascent is negative, so (band - descent - ascent)/2 centres the glyph box in the band,
        // plus a 1px nudge. With band 32, ascent -8 and descent 2: (32 - 2 + 8)/2 = 19, so the
        // baseline sits 20px below the band top.
        val rankTextStartY =
            height - mRectHeight + (mRectHeight - rankUpDownFontMetrics.descent - rankUpDownFontMetrics.ascent) / 2f + 1

        when {
            rankUpDown == null -> {
                if (DEBUG) {
                    Log.e("onDraw", "rankUpDown : $rankUpDown")
                    Log.e("onDraw", "rankUpDown -> NEW")
                }
                rankUpDownTextPaint.color =
                    if (!isWideType) Color.parseColor("#FFFF3042") else Color.parseColor("#B3FFFFFF")
                rankUpDownStr?.let {
                    canvas.drawText(it, rankTextStartX - numberPadding, rankTextStartY, rankUpDownTextPaint)
                }
            }
            rankUpDown == 0 -> {
                if (DEBUG) {
                    Log.e("onDraw", "rankUpDown : $rankUpDown")
                    Log.e("onDraw", "rankUpDown -> -")
                }
                if (!isWideType) {
                    rankImagePaint.color = Color.parseColor("#FF5F5F5F")
                    rankUpDownTextPaint.color = Color.parseColor("#805F5F5F")
                } else {
                    rankImagePaint.color = Color.parseColor("#80FFFFFF")
                    rankUpDownTextPaint.color = Color.parseColor("#B3FFFFFF")
                }

                // The dash's right end is rankTextStartX + text width - zeroPadding, which equals
                // width - zeroPadding, and it runs 8dp (wide) or 6dp to the left.
                val straightW = if (isWideType) 8f else 6f
                canvas.drawLine(
                    rankTextStartX - zeroPadding + rankUpDownTextWidth,
                    lineY,
                    rankTextStartX - zeroPadding + rankUpDownTextWidth - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        straightW,
                        resources.displayMetrics
                    ),
                    lineY,
                    rankImagePaint
                )
            }
            // The non-null assertion holds because the null case is taken by the first branch.
            rankUpDown!! > 0 -> {
                if (DEBUG) {
                    Log.e("onDraw", "rankUpDown : $rankUpDown")
                    Log.e("onDraw", "rankUpDown -> ▲")
                }
                if (!isWideType) {
                    rankImagePaint.color = Color.parseColor("#FFFF3042")
                    rankUpDownTextPaint.color = Color.parseColor("#FF777777")
                } else {
                    rankImagePaint.color = Color.parseColor("#B3FFFFFF")
                    rankUpDownTextPaint.color = Color.parseColor("#B3FFFFFF")
                }
                tempPath.reset()
                tempPath.set(trianglePath)
                // The triangle's right edge sits triangleRightMargin left of the number's start,
                // and it is centred on lineY, then raised by triangleTopMargin.
                tempPath.offset(
                    rankTextStartX - numberPadding - triangleWidth - triangleRightMargin,
                    lineY - triangleWidth / 2f - triangleTopMargin
                )
                canvas.drawPath(tempPath, rankImagePaint)

                canvas.drawText(
                    rankUpDown.toString(), rankTextStartX - numberPadding, rankTextStartY, rankUpDownTextPaint
                )
            }
            else -> {
                if (DEBUG) {
                    Log.e("onDraw", "rankUpDown : $rankUpDown")
                    Log.e("onDraw", "rankUpDown -> ▼")
                }
                if (!isWideType) {
                    rankImagePaint.color = Color.parseColor("#FF00BEFF")
                    rankUpDownTextPaint.color = Color.parseColor("#FF777777")
                } else {
                    rankImagePaint.color = Color.parseColor("#B3FFFFFF")
                    rankUpDownTextPaint.color = Color.parseColor("#B3FFFFFF")
                }
                tempPath.reset()
                tempPath.set(reverseTrianglePath)
                tempPath.offset(
                    rankTextStartX - numberPadding - triangleWidth - triangleRightMargin,
                    lineY - triangleWidth / 2f - triangleTopMargin
                )
                canvas.drawPath(tempPath, rankImagePaint)

                // Falling ranks show their magnitude only, because the down triangle already shows
                // the direction.
                canvas.drawText(
                    abs(rankUpDown!!).toString(), rankTextStartX - numberPadding, rankTextStartY, rankUpDownTextPaint
                )
            }
        }

        // This moves the canvas down before super.onDraw, so only the view's own text shifts: by
        // the descent minus 4dp (wide) or minus 1dp. The badge is already drawn and is not
        // affected.
        canvas.translate(
            0f,
            if (isWideType) (paint.fontMetrics.descent - dpToPxFloat(4f)) else paint.fontMetrics.descent - dpToPxFloat(
                1f
            )
        )
        super.onDraw(canvas)
    }

    /**
     * The triangle paths depend only on density, and they are rebuilt here in local coordinates
     * with the base at y = triangleWidth and the apex at y = verticalOffset. At density 2 in the
     * wide type the up triangle has its base from (0,12) to (12,12) and its apex at (6,2.4).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val density = resources.displayMetrics.density
        if (isWideType) {
            triangleWidth = 6f * density
            triangleRightMargin = 3f * density
            triangleTopMargin = 0.6f * density
        } else {
            triangleWidth = 5f * density
            triangleRightMargin = 2f * density
            triangleTopMargin = 1.1f * density
        }

        val verticalOffset = 1.2f * density
        trianglePath.apply {
            moveTo(0f, triangleWidth)
            lineTo(triangleWidth, triangleWidth)
            lineTo(triangleWidth / 2f, verticalOffset)
            close()
        }

        reverseTrianglePath.apply {
            moveTo(0f, verticalOffset)
            lineTo(triangleWidth, verticalOffset)
            lineTo(triangleWidth / 2f, triangleWidth)
            close()
        }
    }

    /**
     * null or "NEW" selects the NEW label, and an integer string stores its value and its absolute
     * text, so "-3" gives rankUpDown -3 and "3". Any other string sets rankUpDown to 0 and leaves
     * rankUpDownStr as it was.
     */
    fun setRankUpDown(rankData: String?) {
        if (rankData == null || "NEW" == rankData) {
            rankUpDownStr = rankNewDefaultText
            rankUpDown = null
        } else {
            rankData.toIntOrNull()?.apply {
                rankUpDownStr = abs(this).toString()
                rankUpDown = this
            } ?: run {
                rankUpDown = 0
            }
        }
        rankImagePaint.color = mRankUpDownTextColor
        // The text size is set here, not in onDraw, so onDraw's measureText already uses the
        // smaller NEW size when it applies.
        rankUpDownTextPaint.textSize = if (rankUpDown == null) mRankUpDownNewTextSize else mRankUpDownTextSize
        // postInvalidate is used, so this setter may be called from a thread other than the UI
        // thread.
        postInvalidate()
    }
}
