/*
 * Holds a coupon reply's three flags, each false by default.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.coupon

import com.obnevik.kakaowebtoon.framework.repository.ViewData

data class CouponViewData(
    val additionalProp1: Boolean = false,
    val additionalProp2: Boolean = false,
    val additionalProp3: Boolean = false): ViewData{
    /**
     * Constant key, so every instance shares one data source key.
     */
    override val dataSourceKey: String
        get() = "menu.coupon.id"
}
