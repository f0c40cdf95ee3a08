package com.obnevik.kakaowebtoon.app.main.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResumeAdFitTask(
    private val lifecycle: Lifecycle,
    private val holder: MainRankingAdapter.RankingAdItemViewHolder,
    private val advertisementData: AdvertisementData
) {
    // Waits until the lifecycle is resumed, then launches the ad display in the given scope.
    suspend fun run(scope: CoroutineScope) {
        // Throws if the lifecycle is destroyed before it ever reaches RESUMED.
        lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            // The block cannot suspend, so display runs in a separate coroutine of scope.
            scope.launch {
                holder.showAdFit(advertisementData)
            }
        }
    }
}
