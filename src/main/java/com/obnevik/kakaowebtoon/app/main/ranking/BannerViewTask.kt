/*
 * Hands the card group id and stringified ad index to the holder's bannerViewImp each time run is
 * called.
 */
package com.obnevik.kakaowebtoon.app.main.ranking

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

internal class BannerViewTask(
    private val holder: MainRankingAdapter.RankingAdItemViewHolder,
    private val advertisementData: AdvertisementData
) {
    fun run() {
        holder.bannerViewImp(advertisementData.cardGroupId, advertisementData.adIndex.toString())
    }
}
