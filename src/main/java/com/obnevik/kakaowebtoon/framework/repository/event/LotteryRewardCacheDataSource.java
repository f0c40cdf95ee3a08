/*
 * Binds TemporaryCacheDataSource to LotteryRewardViewData; unlike its sibling sources it overrides
 * no createGson, so it keeps the parent's Gson.
 */
package com.obnevik.kakaowebtoon.framework.repository.event;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class LotteryRewardCacheDataSource extends TemporaryCacheDataSource<LotteryRewardViewData> {
    public LotteryRewardCacheDataSource() {
        super(LotteryRewardViewData.class);
    }
}
