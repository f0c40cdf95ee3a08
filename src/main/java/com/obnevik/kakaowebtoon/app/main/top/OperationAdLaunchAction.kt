/*
 * Turns showing an operation ad into a plain no-argument callback. Each call launches a new
 * coroutine in the given scope that runs OperationAdDispatchBlock.
 */
package com.obnevik.kakaowebtoon.app.main.top

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OperationAdLaunchAction(
    private val scope: CoroutineScope,
    private val holder: MainTopAdapter.TopAdItemViewHolder,
    private val advertisementData: AdvertisementData,
) : () -> Unit {
    override fun invoke() {
        scope.launch { OperationAdDispatchBlock(holder, advertisementData).invoke() }
    }
}
