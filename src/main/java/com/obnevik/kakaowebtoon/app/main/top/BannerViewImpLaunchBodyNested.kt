/*
 * Forwards the card group id and the ad index, as a string, to the holder's bannerViewImp.
 */
package com.obnevik.kakaowebtoon.app.main.top

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

internal fun MainTopAdapter.TopAdItemViewHolder.bannerViewImpLaunchBodyNested(advertisementData: AdvertisementData) {
    bannerViewImp(advertisementData.cardGroupId, advertisementData.adIndex.toString())
}
