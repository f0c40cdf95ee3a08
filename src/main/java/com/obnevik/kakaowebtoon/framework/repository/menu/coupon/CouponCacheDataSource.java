/*
 * Binds the generic temporary cache to coupon view data by passing that class token to the base
 * constructor.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.coupon;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class CouponCacheDataSource extends TemporaryCacheDataSource<CouponViewData> {
    public CouponCacheDataSource() {
        super(CouponViewData.class);
    }
}
