/*
 * Packs a scope, an ad item holder and its ad data into a no-argument function that sends the
 * banner impression whenever it is called.
 */
package com.obnevik.kakaowebtoon.app.main.ranking

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the banner impression call in the given coroutine scope.
 */
private class LaunchBannerViewImp(
    private val scope: CoroutineScope,
    private val holder: MainRankingAdapter.RankingAdItemViewHolder,
    private val advertisementData: AdvertisementData,
) : Function0<Unit> {
    override fun invoke() {
        // Each call starts a new coroutine and returns without waiting for it to finish.
        scope.launch { holder.bannerViewImpInLaunch(advertisementData) }
    }
}
