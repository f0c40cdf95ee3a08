package com.obnevik.kakaowebtoon.app.main.ranking

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

/**
 * Sends the banner impression for the ad from a coroutine launched in the scope.
 */
private fun MainRankingAdapter.RankingAdItemViewHolder.bannerViewImpInScope(
    advertisementData: AdvertisementData,
) = bannerViewImp(
    advertisementData.cardGroupId,
    advertisementData.adIndex.toString(),
)
