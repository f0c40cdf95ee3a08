/*
 * Asks the top ad view holder to show the operation ad for the stored advertisement data.
 */
package com.obnevik.kakaowebtoon.app.main.top

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

internal class OperationAdDispatchBlock(
    private val holder: MainTopAdapter.TopAdItemViewHolder,
    private val advertisementData: AdvertisementData,
) {
    suspend operator fun invoke() {
        holder.showOperationAd(advertisementData)
    }
}
