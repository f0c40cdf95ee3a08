/*
 * Holds back the operation ad for a holder until the given lifecycle is at least resumed, then
 * starts it in the receiver scope.
 */
package com.obnevik.kakaowebtoon.app.main.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the operation ad once the lifecycle is at least resumed.
 */
private suspend fun CoroutineScope.showOperationAdWhenResumed(
    lifecycle: Lifecycle,
    holder: MainRankingAdapter.RankingAdItemViewHolder,
    advertisementData: AdvertisementData,
) {
    // withResumed takes a non-suspending block, so launch starts a child coroutine that may run
    // after the block returns.
    lifecycle.withResumed { launch { holder.showOperationAdInScope(advertisementData) } }
}
