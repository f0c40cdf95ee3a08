package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.getColorFromId

/**
 *
 * 숫자 부분을 따로 그리는 뱃지뷰입니다.
 *
 * 레이아웃 플로우 중 setText() 에서 숫자를 기준으로 텍스트를 쪼갭니다.
 * 총 두개의 텍스트 (접두사~숫자 사이의 텍스트)와 (숫자 이후의 텍스트)
 * 예를들어서
 * "아아아+999원입니다요" 라는 텍스트로 세팅이 됬을시
 * preText = "아아아+" ,
 * numText = "999" ,
 * otherText = "원입니다요" 로 나눠서 그림을 그립니다.
 * numText는 폰트 세팅을 따로 관리합니다.
 *
 * @param context [Context]
 * @param attrs [AttributeSet]
 */
class DamooBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatTextView(context, attrs) {
    /*
    * 1. 앞에 붙어야 할 텍스트 :: 접두사라고 임의로 지정
    * 2. 가운데 숫자 텍스트 :: 별도 폰트 적용
    * 3. 뒤에 붙어야할 텍스트
    * 로 나눠서 텍스트를 그림.
    * */
    private var preText: String? = null
    private var numberText: String? = null
    private var otherText: String? = null

    private val textBounds: Rect = Rect()
    private val numberPaint: TextPaint
    private val iconBgPaint: Paint

    var cornerRadius: Float = 0f
    var textFont: Typeface? = null

    init {
        numberPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = TypefaceUtil.getTypeface(context, R.font.kakao_webtoon_number_bold)
            style = Paint.Style.FILL
        }
        /* 일반 텍스트는 font_bold 사용 */
        typeface = TypefaceUtil.getTypeface(context, R.font.font_bold)

        iconBgPaint = Paint().apply {
            style = Paint.Style.FILL
            color = resources.getColorFromId(R.color.yellow_dark)
        }

        // cornerRadius is read whenever the outline is built. Changing it later takes effect only
        // when the outline is rebuilt.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }

    /**
     * Nothing is drawn, not even the icon strip, until setText has produced a number part and an
     * after-number part.
     */
    override fun onDraw(canvas: Canvas) {
        with(this) {
            /*
            * 전처리 끝난 텍스트들 Not NULL 검사
            * */
            val preStr = preText ?: ""
            val numStr = (numberText ?: return)
            val otherStr = (otherText ?: return)
            val mHeight = measuredHeight
            val compoundPadding = compoundDrawablePadding.toFloat()

            /* bg / icon 사이즈 및 영역*/
            val compoundDrawable = compoundDrawables.get(0)
            // A left compound drawable must be set before drawing, because its intrinsic size
            // positions everything else.
            val iconWidth = compoundDrawable.intrinsicWidth
            val iconHeight = compoundDrawable.intrinsicHeight

            canvas.drawRect(
                0f, 0f, (iconWidth).toFloat(), (mHeight).toFloat(), iconBgPaint
            )

            // This centres the icon. With mHeight 40 and icon height 24, it gets bounds 8..32.
            val top = (mHeight - iconHeight) / 2
            val bottom = top + iconHeight
            compoundDrawable.setBounds(0, top, iconWidth, bottom)
            compoundDrawable.draw(canvas)

            // Text starts after the icon plus compoundDrawablePadding. The view's own padding is
            // not applied.
            var x = iconWidth + compoundPadding
            var preWidth = 0f

            /* 접두사 텍스트 */
            if (preStr.isNotEmpty()) {
                paint.getTextBounds(preStr, 0, preStr.length, textBounds)
                preWidth = paint.measureText(preStr)
                // This centres the glyph bounds vertically. With mHeight 40, bounds height 20 and
                // bounds bottom 2, the baseline is 40 - 10 - 2 = 28.
                canvas.drawText(
                    preStr,
                    x,
                    mHeight - (mHeight - textBounds.height()) / 2f - textBounds.bottom,
                    paint
                )
            }

            // The advance width from measureText is used, not bounds width, so glyph side spacing
            // is kept between parts.
            x += preWidth

            /* 숫자 텍스트 */
            numberPaint.getTextBounds(numStr, 0, numStr.length, textBounds)
            canvas.drawText(
                numStr,
                x,
                mHeight - (mHeight - textBounds.height()) / 2f,
                numberPaint
            )

            x += numberPaint.measureText(numStr)

            /* 숫자 이후 텍스트 */
            paint.getTextBounds(otherStr, 0, otherStr.length, textBounds)
            canvas.drawText(
                otherStr,
                x,
                mHeight - (mHeight - textBounds.height()) / 2f - textBounds.bottom,
                paint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Regular text takes numberPaint's color here, so both paints share one color.
        super.onSizeChanged(w, h, oldw, oldh)
        /*
        * 일반 텍스트 색상을 숫자 텍스트 색상과 맞춤.
        * */
        numberPaint.color = currentTextColor
        paint.color = numberPaint.color
    }

    fun setIconBgColor(@ColorInt bgColor: Int) {
        iconBgPaint.color = bgColor
    }

    fun setIconColor(@ColorInt color: Int) {
        /*
        * Api 29 이상은 mutate 없이 바로 필터 적용.
        * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            compoundDrawables[0]?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,BlendModeCompat.SRC_ATOP)
        } else {
            // Below Q the drawable is mutated first, so the filter stays off other drawables that
            // share its state. It is then set again as the left drawable.
            val drawable = compoundDrawables[0]!!.mutate()
            drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,BlendModeCompat.SRC_ATOP)
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        if (text == null) return

        StringBuilder().let {
            for (word in text) {
                if (word.isDigit()) {
                    it.append(word)
                } else if (it.isNotEmpty()) {
                    break
                }
            }

            val numberText = it.toString()

            // The first run of digits is collected. For "아아아+999원입니다요" this gives "아아아+", "999" and
            // "원입니다요". With no digits, numberText is "", so preText is "" and otherText is the
            // whole text.
            preText = text.toString().substringBefore(numberText, "")
            this.numberText = numberText
            otherText = text.toString().substringAfter(numberText)
        }
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
//       숫자 뷰에 색상 지정 가능
        numberPaint.color = color
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        // super has already converted unit to pixels, so the digits follow the same pixel size.
        numberPaint.textSize = paint.textSize
    }
}
