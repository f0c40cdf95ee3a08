/*
 * Reports a banner impression through the top ad view holder, using the advertisement's card group
 * id and ad index. BannerImpressionLaunchAction runs it inside a coroutine.
 */
package com.obnevik.kakaowebtoon.app.main.top

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

internal class BannerImpressionDispatchBlock(
    private val holder: MainTopAdapter.TopAdItemViewHolder,
    private val advertisementData: AdvertisementData,
) {
    suspend operator fun invoke() {
        holder.bannerViewImp(
            advertisementData.cardGroupId,
            advertisementData.adIndex.toString(),
        )
    }
}
