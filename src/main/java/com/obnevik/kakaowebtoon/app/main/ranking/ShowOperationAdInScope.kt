package com.obnevik.kakaowebtoon.app.main.ranking

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

/**
 * Applies the operation ad on the ranking item holder.
 */
internal fun MainRankingAdapter.RankingAdItemViewHolder.showOperationAdInScope(
    advertisementData: AdvertisementData,
) = showOperationAd(advertisementData)
