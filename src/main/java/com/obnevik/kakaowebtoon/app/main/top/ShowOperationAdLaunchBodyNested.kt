/*
 * Calls showOperationAd on the holder; ShowOperationAdLambda launches it once the lifecycle
 * reaches RESUMED.
 */
package com.obnevik.kakaowebtoon.app.main.top

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

internal fun MainTopAdapter.TopAdItemViewHolder.showOperationAdLaunchBodyNested(advertisementData: AdvertisementData) {
    showOperationAd(advertisementData)
}
