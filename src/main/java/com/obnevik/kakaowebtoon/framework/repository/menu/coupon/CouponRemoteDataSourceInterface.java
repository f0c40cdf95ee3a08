/*
 * Declares the remote call that submits a coupon code and emits the coupon result as a Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.coupon;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface CouponRemoteDataSourceInterface {
    @NotNull
    Single<CouponViewData> postCoupon(@NotNull String couponCode);
}
