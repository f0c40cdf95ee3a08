/*
 * Declares what a host implements so sub-tab pages can set a left and right button for each tab
 * position, refresh a tab's menu, or disable it.
 */
package com.obnevik.kakaowebtoon.app.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface SubTabMenuInterface {
    fun setLeftButtonInfo(
        position: Int,
        @StringRes textResId: Int = 0,
        text: String? = null,
        @DrawableRes iconResId: Int = 0,
        isVisible: Boolean = true,
    )
    fun setRightButtonInfo(
        position: Int,
        @StringRes textResId: Int = 0,
        text: String? = null,
        @DrawableRes iconResId: Int = 0,
        isVisible: Boolean = true,
    )
    fun invalidateSubTabMenu(position: Int)
    fun disableSubTabMenu(position: Int)
}
