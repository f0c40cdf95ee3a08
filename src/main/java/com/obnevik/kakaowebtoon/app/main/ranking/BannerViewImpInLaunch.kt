package com.obnevik.kakaowebtoon.app.main.ranking

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

/**
 * Sends the banner impression for the ad from a coroutine launched after the lifecycle wait.
 */
internal fun MainRankingAdapter.RankingAdItemViewHolder.bannerViewImpInLaunch(
    advertisementData: AdvertisementData,
) = bannerViewImp(
    advertisementData.cardGroupId,
    advertisementData.adIndex.toString(),
)
