/*
 * Presents an upstream flow of (flag, list) pairs as a flow of view states, doing no work until
 * collect is called.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeVisibleStateFlow(
    private val upstream: Flow<Pair<Boolean, List<MyPurchasedViewData>>>
) : Flow<MyPurchasedViewState> {
    override suspend fun collect(collector: FlowCollector<MyPurchasedViewState>) {
        // A new ChangeVisibleStateCollector translates each pair, and upstream completion or
        // exceptions reach the caller as they are.
        upstream.collect(ChangeVisibleStateCollector(collector))
    }
}
