package com.obnevik.kakaowebtoon.app.main.ranking

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

/**
 * Applies the operation ad from a coroutine launched after the lifecycle wait on the ranking item holder.
 */
internal fun MainRankingAdapter.RankingAdItemViewHolder.showOperationAdInLaunch(
    advertisementData: AdvertisementData,
) = showOperationAd(advertisementData)
