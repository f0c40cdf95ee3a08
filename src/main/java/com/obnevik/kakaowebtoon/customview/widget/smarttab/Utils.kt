package com.obnevik.kakaowebtoon.customview.widget.smarttab

import android.view.View

/**
 * Edges of a tab view inside its strip, in the strip's coordinates, for left-to-right layouts.
 */
object Utils {
    @JvmStatic
    fun getStart(view: View?, withoutPadding: Boolean = false): Int {
        if (view == null) return 0
        return if (withoutPadding) view.left + view.paddingLeft else view.left
    }

    @JvmStatic
    fun getEnd(view: View?, withoutPadding: Boolean = false): Int {
        if (view == null) return 0
        return if (withoutPadding) view.right - view.paddingRight else view.right
    }
}
