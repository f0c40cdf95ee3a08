/*
 * Once the target text view has a positive measured size, shows the keyword inside double quotes,
 * ellipsizing the keyword at the end when it and both quotes would be wider than the view.
 */
package com.obnevik.kakaowebtoon.app.search

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatTextView

internal class EmptyKeywordLayoutListener(
    private val useSafeRemove: Boolean,
    private val target: View,
    private val emptyKeyword: String
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // In safe-remove mode the listener detaches on its first call, even before the view has a
        // size, so the text may never be set.
        if (useSafeRemove) {
            target.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        if (target.measuredWidth <= 0 || target.measuredHeight <= 0) return
        // Otherwise the listener stays registered until a layout pass reports a positive width and
        // height.
        if (!useSafeRemove) {
            target.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

        val appCompatTextView = (target as AppCompatTextView)
        val startQuoteWidthWithMargin = appCompatTextView.paint.measureText("\"\"")

        if (appCompatTextView.paint.measureText(emptyKeyword) + startQuoteWidthWithMargin > target.measuredWidth) {
            appCompatTextView.text = "\"${TextUtils.ellipsize(emptyKeyword, appCompatTextView.paint, target.measuredWidth - startQuoteWidthWithMargin, TextUtils.TruncateAt.END)}\""
        } else {
            appCompatTextView.text = "\"${emptyKeyword}\""
        }
    }
}
