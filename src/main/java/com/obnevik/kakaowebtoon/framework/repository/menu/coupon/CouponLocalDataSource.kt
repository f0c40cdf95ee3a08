/*
 * Caches coupon view data as files, with keys such as "menu/coupon/abc" for repoKey "abc".
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.coupon

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource

internal class CouponLocalDataSource :
    FileCacheDataSource<CouponViewData, String>() {

    override fun getCacheKey(repoKey: String): String = "menu/coupon/$repoKey"
}
