/*
 * Exposes an upstream flow of item lists as a flow of view states, starting only when collected.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreFlow(
    private val upstream: Flow<List<MyPurchasedViewData>>
) : Flow<MyPurchasedViewState> {
    override suspend fun collect(collector: FlowCollector<MyPurchasedViewState>) {
        // Each upstream list is converted by a fresh LoadMoreCollector, and errors propagate to
        // the caller.
        upstream.collect(LoadMoreCollector(collector))
    }
}
