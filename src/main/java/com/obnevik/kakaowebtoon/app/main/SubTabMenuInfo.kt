/*
 * Title, icon drawable resource and enabled flag for one sub-tab menu entry.
 */
package com.obnevik.kakaowebtoon.app.main

import androidx.annotation.DrawableRes

data class SubTabMenuInfo(
    val title: String?,
    @DrawableRes val iconResId: Int,
    val isEnabled: Boolean
)
