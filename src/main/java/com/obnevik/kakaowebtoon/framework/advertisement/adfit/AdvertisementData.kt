/*
 * Holds one advertisement's display data as an immutable value; only adKey is required, and other
 * fields default, such as a white background with a black title.
 */
package com.obnevik.kakaowebtoon.framework.advertisement.adfit

import android.graphics.Color

data class AdvertisementData(

    val operationType: AdType? = AdType.OPERATION,

    val textField1: String? = null,
    val textField2: String? = null,

    val imageUrl: String? = null,
    val linkUrl: String? = null,
    val nickname: String? = null,

    val adKey: String,

    val adBackgroundColor: Int = Color.WHITE,
    val adTitleColor: Int = Color.BLACK,

    val isSingleLineType: Boolean = false,

    val bannerId: String? = null,

    val cardGroupId: String? = null,

    val adIndex: Int = 0
)
