/*
 * Reports a banner impression through the top ad view holder, passing the advertisement's card
 * group id and ad index when invoked from a coroutine.
 */
package com.obnevik.kakaowebtoon.app.main.top

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

internal class BannerImpressionBlock(
    private val holder: MainTopAdapter.TopAdItemViewHolder,
    private val advertisementData: AdvertisementData,
) {
    suspend operator fun invoke() {
        // The ad index is sent in its string form.
        holder.bannerViewImp(
            advertisementData.cardGroupId,
            advertisementData.adIndex.toString(),
        )
    }
}
