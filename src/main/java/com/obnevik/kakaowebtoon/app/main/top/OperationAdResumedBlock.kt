package com.obnevik.kakaowebtoon.app.main.top

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OperationAdResumedBlock(
    private val lifecycle: Lifecycle,
    private val holder: MainTopAdapter.TopAdItemViewHolder,
    private val advertisementData: AdvertisementData,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs right away when already resumed on the main thread, otherwise waits for RESUMED
        lifecycle.withResumed {
            // The withResumed block cannot suspend, so the display is launched in scope and may
            // finish after RESUMED ends.
            scope.launch { OperationAdLaunchBlock(holder, advertisementData).invoke() }
        }
    }
}
