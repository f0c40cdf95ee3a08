/*
 * Declares the two coupon requests: a login check, and posting a coupon number.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.coupon

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class CouponIntent : ViewIntent {
    object CheckLogin : CouponIntent()
    data class PostCoupon(val couponNum: String) : CouponIntent()
}
