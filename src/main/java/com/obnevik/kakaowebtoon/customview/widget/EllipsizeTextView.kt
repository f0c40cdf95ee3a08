/*
 * Shows a fixed template in which a placeholder is replaced by a value, shortening that value with
 * an ellipsis so the line holding it fits the view's width. The three strings come from XML
 * attributes in init or from the setters. The width-dependent work runs in onMeasure, and runs
 * inside the setters only once measuredWidth is positive. When a non-zero replaceColor is set, the
 * result goes through TextViewUtils to colour replaceColorText instead of being assigned to text
 * directly.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.util.TextViewUtils

class EllipsizeTextView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, ) :
    AppCompatTextView(context, attrs, defStyleAttr) {



    private var fixedText: String? = null
    private var replaceText: String? = null
    private var ellipsizeText: String? = null



    init {
        // Attributes that are absent come back null, which makes the calculate methods return
        // early and leave the text untouched.
        context.obtainStyledAttributes(attrs, R.styleable.EllipsizeTextView).apply {
            fixedText = getString(R.styleable.EllipsizeTextView_etv_fixed_text)
            ellipsizeText = getString(R.styleable.EllipsizeTextView_etv_ellipsize_text)
            replaceText = getString(R.styleable.EllipsizeTextView_etv_replace_text)
        }.recycle()
        // During construction measuredWidth is still 0, so this only stores the strings and the
        // first layout happens in onMeasure.
        setEllipsizeText(fixedText, replaceText, ellipsizeText)
    }

    private fun calculateColorText() {
        // All four strings must be non-null; otherwise the method returns and the current text
        // stays as it is.
        val fText = fixedText ?: return
        val rText = replaceText ?: return
        val eText = ellipsizeText ?: return
        val rcText = replaceColorText ?: return
        val rc = replaceColor
        // The placeholder is first swapped for the full value and the result split by line, so
        // that only the line where the value lands is measured.
        val lineResolve = fText.replace(rText, eText).split("\n")
        var curLineText: String? = null

        // 말줄임 대상 텍스트가 처음 포함된 줄을 찾는다
        for (line in lineResolve) {
            if (line.contains(eText)) {
                curLineText = line
                break
            }
        }

        // If no line contains the value, the whole template (placeholder included) is measured
        // instead.
        val targetText = curLineText ?: fText
        val textWidth = paint.measureText(targetText)
        val ellipsizeWidth = paint.measureText(eText)
        val paddingWidth = paddingLeft + paddingRight
        val targetWidth = measuredWidth - paddingWidth
        // This is the width of everything on the line except the value. For example, with 300 px
        // available, a 360 px line and a 100 px value, the rest takes 260 px and the value is
        // ellipsized to fit 40 px.
        val textAreaWidth = textWidth - ellipsizeWidth

        val changeText = if (targetWidth.toFloat() < textWidth) {
            TextUtils.ellipsize(eText, paint, targetWidth - textAreaWidth, TextUtils.TruncateAt.END).toString()
        } else {
            eText
        }
        // Every occurrence of the placeholder in the template receives the same shortened value.
        val newText = fText.replace(rText, changeText)
        TextViewUtils.setTextViewColorPartial(this, newText, rcText, rc)
    }


    // Same measurement as calculateColorText, but it assigns the result to text without any
    // colouring.
    private fun calculateText() {
        val fText = fixedText ?: return
        val rText = replaceText ?: return
        val eText = ellipsizeText ?: return
        val lineResolve = fText.replace(rText, eText).split("\n")
        var curLineText: String? = null
        // 말줄임 대상 텍스트가 처음 포함된 줄을 찾는다
        for (line in lineResolve) {
            if (line.contains(eText)) {
                curLineText = line
                break
            }
        }

        val targetText = curLineText ?: fText
        val textWidth = paint.measureText(targetText)
        val ellipsizeWidth = paint.measureText(eText)
        val paddingWidth = paddingLeft + paddingRight
        val targetWidth = measuredWidth - paddingWidth
        val textAreaWidth = textWidth - ellipsizeWidth

        val changeText = if (targetWidth.toFloat() < textWidth) {
            TextUtils.ellipsize(eText, paint, targetWidth - textAreaWidth, TextUtils.TruncateAt.END).toString()
        } else {
            eText
        }
        val newText = fText.replace(rText, changeText)
        text = newText
    }


    private var replaceColorText : String? = null
    private var replaceColor = 0

    // The calculation runs after super.onMeasure so that measuredWidth reflects the new measure
    // spec.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if(replaceColor != 0){
            calculateColorText()
        }else{
            calculateText()
        }
    }

    // Stores everything and lays out immediately if already measured; otherwise the next onMeasure
    // does it.
    fun setEllipsizeColorText(fixedText: String, replaceText:String, ellipsizeText: String?, replaceColorText:String, replaceColor:Int ){
        this.fixedText = fixedText
        this.replaceText = replaceText
        this.ellipsizeText = ellipsizeText

        this.replaceColorText = replaceColorText
        this.replaceColor = replaceColor

        if(measuredWidth > 0){
            if(replaceColor != 0){
                calculateColorText()
            }else{
                calculateText()
            }
        }
    }

    // This leaves replaceColor unchanged, so a non-zero colour set earlier still routes the next
    // onMeasure through calculateColorText.
    fun setEllipsizeText(fixedText: String?, replaceText: String?, ellipsizeText: String?) {
        this.fixedText = fixedText
        this.replaceText = replaceText
        this.ellipsizeText = ellipsizeText

        if(measuredWidth > 0){
            calculateText()
        }
    }


}
