/*
 * Applies spans to TextView text. It can colour or background-highlight the first case-sensitive
 * match of a substring, or set an absolute dp size on every match of one character. A separate
 * function pulls the first run of digits plus two trailing characters out of text. Each setter
 * returns without touching the view when view or fulltext is null. The colour and background
 * setters show plain fulltext when the substring is not found.
 */
package com.obnevik.kakaowebtoon.util

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object TextViewUtils {
    fun setTextViewColorPartial(view: TextView?, fulltext: String?, subtext: String?, color: Int) {
        if (view == null) return
        if (fulltext == null) return
        if (subtext == null) return

        // An empty subtext matches at 0 and yields a zero-length span, so the text appears
        // unchanged.
        val start = fulltext.indexOf(subtext, 0, false)
        if(start < 0) {
            view.text = fulltext
            return
        }

        val str: Spannable = SpannableString(fulltext)
        str.setSpan(
            ForegroundColorSpan(color),
            start,
            start + subtext.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // O 미만에서는 AllCaps를 끔
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // The flag stays off on the view for any text set later.
            view.isAllCaps = false
        }

        view.text = str
    }


    fun setTextViewSizePartial(view: TextView?, fulltext: String?, subtext: Char?, size: Int) {
        if (view == null) return
        if (fulltext == null) return

        if (subtext != null) {

            // subtext로 지정한 문자를 찾아 subtext의 index를 구해옴
            val subtextIndex = ArrayList<Int>()
            // Matching is exact per character; for example, '원' in "1,000원" gives index [5].
            for (i in 0 until fulltext.length) {
                if (fulltext[i] == subtext) {
                    subtextIndex.add(i)
                }
            }

            val builder: SpannableStringBuilder = SpannableStringBuilder(fulltext)

            // subtext의 index 만큼 SETSPAN 반복
            for (i in subtextIndex) {
                // Each match gets its own one-character span, and the true flag makes size a dp
                // value. With no matches the plain text is still set.
                builder.setSpan(
                    AbsoluteSizeSpan(size, true), i, i + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            view.text = builder
        }
    }


    fun backgroundHighlightText(view: TextView?, fulltext: String?, subtext: String?, color: Int) {
        if (view == null) return
        if (fulltext == null) return

        // A null or empty subtext shows fulltext without any span.
        if(subtext.isNullOrEmpty()) {
            view.text = fulltext
        } else {
            val start = fulltext.indexOf(subtext, 0, false)
            if(start < 0) {
                view.text = fulltext
                return
            }

            val str: Spannable = SpannableString(fulltext)
            str.setSpan(
                BackgroundColorSpan(color),
                start,
                start + subtext.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = str
        }
    }

    /**
     * 텍스트 에서 첫 나오는 숫자와 원 글자 추출 쿠키 텍스트 사용시
     */

    fun extractCashText(text: String?): String? {
        if (text == null) return null

        // Character.isDigit also accepts non-ASCII digits. A text with no digit returns null.
        var start = -1
        for (i in text.indices) {
            if (Character.isDigit(text[i])) {
                start = i
                break
            }
        }

        if (start < 0) return null

        var end = start
        // The first pass always counts, since the character at start is a digit. A comma ends the
        // run, so "1,000원" keeps only "1,0".
        for (i in start until text.length) {
            if (Character.isDigit(text[i])) {
                end++
            } else {
                break
            }
        }

        // Keeps the digit run plus up to two characters after it. With digits at indices 3..6, end
        // is 7 and the result is substring(3, 9).
        return text.substring(start, minOf(end+2, text.length))
    }
}
