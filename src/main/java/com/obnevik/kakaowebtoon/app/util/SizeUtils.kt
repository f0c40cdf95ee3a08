/*
 * Resolves layout dimensions from resources into pixels, using the application context when the
 * caller passes null; each default dimension resource can be overridden.
 */
package com.obnevik.kakaowebtoon.app.util

import android.content.Context
import androidx.annotation.DimenRes
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.util.AppContextHolder

object SizeUtils {

    fun getContentMaxWidth(context: Context?, @DimenRes resId: Int = R.dimen.main_content_max_width): Int {
        // getDimensionPixelSize rounds and returns at least one pixel for any nonzero size, while
        // the offset variants below truncate instead.
        return (context?:AppContextHolder.context).resources.getDimensionPixelSize(resId)
    }

    fun getDividerHalfWidth(context: Context?, @DimenRes resId: Int = R.dimen.main_content_divider_half_width): Int {
        return (context?:AppContextHolder.context).resources.getDimensionPixelOffset(resId)
    }

    fun getPaddingHorizontal(context: Context?, @DimenRes resId: Int = R.dimen.main_banner_horizontal_margin): Int {
        return (context?:AppContextHolder.context).resources.getDimensionPixelOffset(resId)
    }

}
