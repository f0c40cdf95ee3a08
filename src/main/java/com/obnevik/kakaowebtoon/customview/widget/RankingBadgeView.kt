/*
 * Draws a ranking badge: the rank number at the left edge, and at the right edge either a "new"
 * label, a dash for no change, or a filled triangle followed by the size of the change.
 * setRankInfo is the only public entry. It sets the text sizes, the rank, the change text color
 * and then the parsed change, and finally calls invalidate. The order matters because
 * setRankUpDown chooses colors from the rank already stored and from the change text color already
 * set. onSizeChanged builds both triangles at the origin, and onDraw copies one into tempPath and
 * offsets it next to the right-aligned number.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.spToPxFloat
import kotlin.math.abs

class RankingBadgeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null, defStyleAttr: Int=0)
    : View(context, attributeSet, defStyleAttr) {
    private val rankImagePaint = Paint()
    private val rankTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rankUpDownTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rankNewTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trianglePath = Path()
    private val reverseTrianglePath = Path()
    private val tempPath = Path()
    private val rectRadius : Float
    private val trianglePadding: Int
    private var triangleWidth = 0.0f
    private var triangleRightMargin = 0.0f
    private var triangleTopMargin = 0.0f
    /**
     * Stored as text because setRankUpDown compares it with "1" to pick the badge colors.
     */
    private var rankNum: String = "0"
    private var rankUpDownStr: String = ""
    /**
     * null means the "new" state, 0 means unchanged or unparsable, and any other value is the
     * signed change; rankUpDownStr then holds its absolute value.
     */
    private var rankUpDown: Int? = null
    private val textBounds = Rect()
    private val newTextSize : Float
    private val rankNewDefaultText:String

    /**
     * When set to true, onDraw logs which branch it takes.
     */
    private var DEBUG = false

    init {
        val density = resources.displayMetrics.density
        rectRadius = 5f.dpToPxFloat(density)
        trianglePadding = 2f.dpToPx(density)
        newTextSize = 8f.spToPxFloat(density)
        rankNewDefaultText = resources.getString(R.string.ranking_badge_new)

        rankTextPaint.style = Paint.Style.FILL
        rankTextPaint.color = resources.getColorFromId(R.color.white)
        rankTextPaint.typeface = TypefaceUtil.getTypeface(context, R.font.kakao_webtoon_number_bold)

        rankImagePaint.flags = Paint.ANTI_ALIAS_FLAG
        rankImagePaint.style = Paint.Style.FILL
        rankImagePaint.strokeWidth = 2f.dpToPxFloat(density)

        rankUpDownTextPaint.style = Paint.Style.FILL
        rankUpDownTextPaint.textAlign = Paint.Align.RIGHT
        rankUpDownTextPaint.typeface = TypefaceUtil.getTypeface(context, R.font.kakao_webtoon_number_bold)

        rankNewTextPaint.textSize = newTextSize
        rankNewTextPaint.style = Paint.Style.FILL
        rankNewTextPaint.textAlign = Paint.Align.RIGHT
        rankNewTextPaint.typeface = TypefaceUtil.getTypeface(context, R.font.font_bold)
    }

    private fun setRank(rank: Int) {
        this.rankNum = rank.toString()
    }

    private fun setRankTextSize(rankTextSize: Float) {
        rankTextPaint.textSize = rankTextSize
    }

    /**
     * Example: "-3" gives rankUpDown -3, the text "3" and blue; "abc" fails to parse, so it gives
     * 0 and a white_alpha_50 dash; null or "new" in any case gives null and the string resource
     * text.
     */
    private fun setRankUpDown(rankUpDown: String?){
        var upDownInt : Int? = null
        rankUpDownStr = when (rankUpDown?.uppercase()) {
            null, "NEW" ->{
                rankNewDefaultText
            }
            else -> {
                val upDownNum = try {
                    rankUpDown?.toInt() ?: 0
                }catch (ex:NumberFormatException){
                    0
                }
                upDownInt = upDownNum
                abs(upDownNum).toString()
            }
        }
        this.rankUpDown = upDownInt

        // Rank 1 overrides every other case and copies the change text color into both the
        // triangle paint and the new-label paint. The new-label paint is set to red_dark only in
        // the null branch, the only case where it is drawn.
        rankImagePaint.color =
        when{
            rankNum == "1" -> {
                rankNewTextPaint.color = rankUpDownTextPaint.color
                rankUpDownTextPaint.color
            }
            upDownInt == null -> {
                rankNewTextPaint.color = resources.getColorFromId(R.color.red_dark)
                resources.getColorFromId(R.color.red_dark)
            }
            upDownInt > 0 -> resources.getColorFromId(R.color.red_dark)
            upDownInt < 0 -> resources.getColorFromId(R.color.blue)
            else -> resources.getColorFromId(R.color.white_alpha_50)
        }
    }

    private fun setRankUpDownTextColor(upDownTextColor: Int){
        rankUpDownTextPaint.color = upDownTextColor
    }

    private fun setRankUpDownTextSize(textSize: Float){
        rankUpDownTextPaint.textSize = textSize
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw( canvas: Canvas) {
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        if(DEBUG)
            Log.e("onDraw", "rankUpDownStr : $rankUpDownStr" )

        val halfHeight = measuredHeight / 2f

        val rankUpDown = rankUpDown

        // rankNum
        rankTextPaint.getTextBounds(rankNum, 0, rankNum.length, textBounds)
        // Vertically centers the glyph bounds: with height 40 and bounds from -20 to 2 (height
        // 22), the baseline is 40 - 9 - 2 = 29, so the ink spans 9 to 31.
        canvas.drawText(rankNum, paddingStart.toFloat(), measuredHeight - (measuredHeight - textBounds.height()) / 2f - textBounds.bottom, rankTextPaint)

        // rankUpDown
        val rightPos = measuredWidth - paddingEnd.toFloat()
        val textYPos: Float
        val numStr : String
        val textPaint : Paint
        when(rankUpDown) {
            null -> {
                if(DEBUG) {
                    Log.e("onDraw", "rankUpDown : $rankUpDown" )
                    Log.e("onDraw", "rankUpDown -> NEW" )
                }
                // new 텍스트
                rankNewTextPaint.getTextBounds(rankUpDownStr, 0, rankUpDownStr.length, textBounds)
                // Unlike the other branches, textBounds.bottom is not subtracted here, so the
                // label's baseline sits at the lower edge of the centered bounds box.
                textYPos = measuredHeight - (measuredHeight - textBounds.height()) / 2f
                numStr = rankUpDownStr
                textPaint = rankNewTextPaint
            }
            0 -> {
                if(DEBUG) {
                    Log.e("onDraw", "rankUpDown : $rankUpDown" )
                    Log.e("onDraw", "rankUpDown -> -" )
                }
                // The dash is 5dp long and ends at the right padding edge. Its 2dp thickness comes
                // from rankImagePaint.strokeWidth.
                val lineWidthHalf = 5.0f.dpToPxFloat(resources.displayMetrics.density)
                // - 뱃지
                canvas.drawLine(
                    rightPos - lineWidthHalf,
                    halfHeight,
                    rightPos,
                    halfHeight,
                    rankImagePaint
                )
                return // 0이면 텍스트 없음.
            }
            else -> {
                if (rankUpDown > 0) {
                    if(DEBUG) {
                        Log.e("onDraw", "rankUpDown : $rankUpDown" )
                        Log.e("onDraw", "rankUpDown -> ▲" )
                    }
                    // ▲ 뱃지
                    rankUpDownTextPaint.getTextBounds(rankUpDownStr, 0, rankUpDownStr.length, textBounds)
                    // The text is drawn with RIGHT alignment at rightPos, so textWidth shows where
                    // it starts on the left.
                    textYPos = measuredHeight - (measuredHeight - textBounds.height()) / 2f - textBounds.bottom
                    val textWidth = textBounds.width()
                    tempPath.reset()
                    tempPath.set(trianglePath)
                    // Places the triangle so it ends triangleRightMargin before the text. Example
                    // at density 2: rightPos 100, textWidth 14, width 10 and margin 8 give x 68,
                    // so the triangle spans 68 to 78 and the text starts at 86.
                    tempPath.offset(
                        rightPos - textWidth - triangleWidth - triangleRightMargin,
                        halfHeight - triangleWidth / 2f
                    )
                } else {
                    if(DEBUG) {
                        Log.e("onDraw", "rankUpDown : $rankUpDown" )
                        Log.e("onDraw", "rankUpDown -> ▼" )
                    }
                    // ▼ 뱃지
                    rankUpDownTextPaint.getTextBounds(rankUpDownStr, 0, rankUpDownStr.length, textBounds)
                    textYPos = measuredHeight - (measuredHeight - textBounds.height()) / 2f - textBounds.bottom
                    val textWidth = textBounds.width()
                    tempPath.reset()
                    tempPath.set(reverseTrianglePath)
                    tempPath.offset(
                        rightPos - textWidth - triangleWidth - triangleRightMargin,
                        halfHeight - triangleWidth / 2
                    )
                }
                // rankImagePaint uses FILL, so the triangle is drawn solid in the color chosen by
                // setRankUpDown.
                canvas.drawPath(tempPath, rankImagePaint)
                numStr = rankUpDownStr
                textPaint = rankUpDownTextPaint
            }
        }
        canvas.drawText(numStr, rightPos, textYPos, textPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val density = resources.displayMetrics.density

        // The width also serves as the height, which is why onDraw centers the triangle with
        // halfHeight - triangleWidth / 2.
        triangleWidth = 5f * density
        val triangleHeight = triangleWidth
        triangleRightMargin = 4f * density
        triangleTopMargin = 1f * density

        // This local value, not the 1dp field, sets the flat edge and apex of both paths below.
        val triangleTopMargin = 1.2f * density

        // 위 화살표
        trianglePath.moveTo(0f, triangleHeight)
        trianglePath.lineTo(triangleWidth, triangleHeight)
        trianglePath.lineTo(triangleWidth / 2f, triangleTopMargin)
        trianglePath.close()

        // 아래 화살표
        reverseTrianglePath.moveTo(0f, triangleTopMargin)
        reverseTrianglePath.lineTo(triangleWidth, triangleTopMargin)
        reverseTrianglePath.lineTo(triangleWidth / 2f, triangleHeight)
        reverseTrianglePath.close()
    }

    /**
     * Draws nothing until the next frame, which invalidate schedules. upDownTextColor applies to
     * the change number and, for rank 1, also to the triangle and the new label.
     */
    fun setRankInfo(rankNum: Int, rankUpDown: String, upDownTextColor: Int, rankTextSize: Float, upDownTextSize:Float){
        setRankTextSize(rankTextSize)
        setRankUpDownTextSize(upDownTextSize)
        setRank(rankNum)
        setRankUpDownTextColor(upDownTextColor)
        setRankUpDown(rankUpDown)
        invalidate()
    }
}
