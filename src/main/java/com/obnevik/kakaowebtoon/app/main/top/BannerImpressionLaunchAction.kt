/*
 * Turns the banner impression report into a plain no-argument callback that can be called from
 * non-suspending code.
 */
package com.obnevik.kakaowebtoon.app.main.top

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BannerImpressionLaunchAction(
    private val scope: CoroutineScope,
    private val holder: MainTopAdapter.TopAdItemViewHolder,
    private val advertisementData: AdvertisementData,
) : () -> Unit {
    override fun invoke() {
        // Each call starts a new coroutine in the given scope and returns without waiting.
        // Cancelling the scope cancels any report still pending.
        scope.launch { BannerImpressionDispatchBlock(holder, advertisementData).invoke() }
    }
}
