/*
 * Bundles a scope, an ad item holder and its ad data into a no-argument function that applies the
 * operation ad when called.
 */
package com.obnevik.kakaowebtoon.app.main.ranking

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the operation ad application in the given coroutine scope.
 */
private class LaunchShowOperationAd(
    private val scope: CoroutineScope,
    private val holder: MainRankingAdapter.RankingAdItemViewHolder,
    private val advertisementData: AdvertisementData,
) : Function0<Unit> {
    override fun invoke() {
        // invoke returns at once, and each call launches its own coroutine.
        scope.launch { holder.showOperationAdInLaunch(advertisementData) }
    }
}
