/*
 * Captures a scope, a view holder and ad data as a zero-argument function. Each invoke launches a
 * new coroutine in that scope, which shows the operation ad through the holder.
 */
package com.obnevik.kakaowebtoon.app.main.top

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdvertisementData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal final class ShowOperationAdLambda(
    private val scope: CoroutineScope,
    private val holder: MainTopAdapter.TopAdItemViewHolder,
    private val advertisementData: AdvertisementData
) : kotlin.Function0<kotlin.Unit> {

    override fun invoke() {
        scope.launch { holder.showOperationAdLaunchBodyNested(advertisementData) }
    }
}
