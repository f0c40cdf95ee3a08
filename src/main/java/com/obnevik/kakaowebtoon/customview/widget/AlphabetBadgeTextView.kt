/*
 * Picks its bold font and top padding from the text each time setText runs, then passes the text
 * on. Text made only of ASCII letters, spaces, apostrophes and periods gets the alphabet font, and
 * anything else gets the general bold font.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.dpToPx

class AlphabetBadgeTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle){
    /**
     * Null or empty text keeps the previous typeface and padding.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if(text!=null) {
            if(text.isNotEmpty()) {
                val isAlphabetic : Boolean = Regex("^[a-zA-Z '.]*$").matches(text)
                setTypeface(
                        Typeface.create(
                        TypefaceUtil.getTypeface(context, if (isAlphabetic) R.font.kakao_webtoon_alphabet_bold else R.font.font_bold), Typeface.NORMAL
                    )
                )

                // "up" in any case also counts as alphabetic, so it is tested first to get 2 dp
                // instead of 1 dp. Non-alphabetic text gets no top padding.
                if (text.toString().equals("up", true)) {
                    setPadding(paddingLeft, dpToPx(2, resources.displayMetrics.density), paddingRight, paddingBottom)
                } else if (isAlphabetic) {
                    setPadding(paddingLeft, dpToPx(1, resources.displayMetrics.density), paddingRight, paddingBottom)
                } else {
                    setPadding(paddingLeft, 0, paddingRight, paddingBottom)
                }
            }
        }
        super.setText(text, type)
    }
}
