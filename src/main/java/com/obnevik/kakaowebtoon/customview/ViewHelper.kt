/*
 * Reads android:maxWidth from a view's XML attributes. It returns 0 when no attribute set is given
 * and -1 when the attribute is absent.
 */
package com.obnevik.kakaowebtoon.customview

import android.content.Context
import android.util.AttributeSet

object ViewHelper {

    private val ATTRS = intArrayOf(
        android.R.attr.maxWidth,
    )

    fun getMaxWidth(context: Context, attrs: AttributeSet?): Int {
        if (attrs == null) return 0

        val arr = context.obtainStyledAttributes(attrs, ATTRS)
        val defMaxWidth = arr.getDimensionPixelOffset(0, -1)

        arr.recycle()
        return defMaxWidth
    }
}
