/*
 * Calls the holder's showOperationAd with the ad data; it is launched when the lifecycle is
 * already resumed.
 */
package com.obnevik.kakaowebtoon.app.main.top

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

internal fun MainTopAdapter.TopAdItemViewHolder.showOperationAdLaunchBody(advertisementData: AdvertisementData) {
    showOperationAd(advertisementData)
}
