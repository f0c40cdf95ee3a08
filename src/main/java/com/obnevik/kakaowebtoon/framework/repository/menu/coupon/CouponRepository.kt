/*
 * Repository for coupons whose cache keys use the "menu:coupon" prefix.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.coupon

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class CouponRepository(private val remoteDataSource: CouponRemoteDataSourceInterface) : ViewDataRepository<CouponViewData>(CouponCacheDataSource()) {
    override fun repoKeyPrefix(): String = "menu:coupon"

    /**
     * Skips the cache: returns the remote source's Single unchanged.
     */
    fun postCoupon(couponNum: String): Single<CouponViewData> = remoteDataSource.postCoupon(couponNum)
}
