/*
 * Sealed hierarchy of badge contents, where each subclass carries text and resource ids or raw
 * values for colors and icons, plus an order. Defaults rank Ranking (0), then the gidamoo variants
 * (1), then the icon and text variants (10), then Adult (100). Callers can override the default
 * order on every subclass except Adult and UnknownBadge.
 */
package com.obnevik.kakaowebtoon.framework.constants

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** [order] 가 낮을 수록 배지 영역의 먼저 표시됩니다. */
sealed class BadgeType(@Transient open val order:Int) {
    data class IconWithGidamoo(
        @ColorRes val bgColor: Int,
        @ColorRes val iconColor: Int,
        override val order: Int = 1,
    ) : BadgeType(order)

    data class TextWithGidamoo(
        val text: String,
        @ColorRes val bgColor: Int,
        @ColorRes val textColor: Int,
        @ColorRes val iconColor: Int,
        @ColorRes val iconBgColor: Int,
        override val order: Int = 1,
    ) : BadgeType(order)


    data class Ranking(val rankNum: Int, val rankUpDown: String, @ColorRes val upDownTextColor: Int, @ColorRes val bgColor: Int, override val order: Int = 0) : BadgeType(order)
    data class Icon(@ColorRes val bgColor: Int, @DrawableRes val iconResId: Int, @ColorRes val iconColor: Int, override val order: Int = 10) : BadgeType(order)
    data class Text(val text: String, @ColorRes val bgColor: Int, @ColorRes val textColor: Int, override val order: Int = 10) : BadgeType(order)
    data class TextWithIcon(val text: String, @ColorRes val bgColor: Int, @ColorRes val textColor: Int, @DrawableRes val iconResId: Int, val iconColor: Int, override val order: Int = 10) : BadgeType(order)
    data class TextWithColor(val text: String, val bgColor: Int, val textColor: Int, override val order: Int = 10) : BadgeType(order)
    /**
     * Holds a raw type string and its text; its order is fixed at 1000, which sorts it after every
     * default order above.
     */
    data class UnknownBadge(val type:String, val text:String) : BadgeType(1000)
    object Adult : BadgeType(100)

}
