package com.obnevik.kakaowebtoon.framework.repository.menu.coupon;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class CouponCacheDataSource extends TemporaryCacheDataSource {
    public CouponCacheDataSource() {
        // Double cast through raw Class, because Class<CouponViewData> cannot be assigned to
        // Class<ViewData>.
        super((Class<ViewData>) (Class) CouponViewData.class);
    }
}
