/*
 * Has the top ad view holder show the operation ad for the stored advertisement data.
 * OperationAdResumedBlock launches it.
 */
package com.obnevik.kakaowebtoon.app.main.top

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

internal class OperationAdLaunchBlock(
    private val holder: MainTopAdapter.TopAdItemViewHolder,
    private val advertisementData: AdvertisementData,
) {
    suspend operator fun invoke() {
        holder.showOperationAd(advertisementData)
    }
}
