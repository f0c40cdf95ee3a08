/*
 * Forwards stored advertisement data to a ranking ad holder's bannerViewImp whenever run is
 * called.
 */
package com.obnevik.kakaowebtoon.app.main.ranking

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

internal class BannerViewLaunchTask(
    private val holder: MainRankingAdapter.RankingAdItemViewHolder,
    private val advertisementData: AdvertisementData
) {
    fun run() {
        // The index is passed as its string form.
        holder.bannerViewImp(advertisementData.cardGroupId, advertisementData.adIndex.toString())
    }
}
