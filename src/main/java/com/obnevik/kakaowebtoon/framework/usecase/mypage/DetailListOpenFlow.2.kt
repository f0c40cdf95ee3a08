package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DetailListOpenFlow(
    private val upstream: Flow<MyPurchasedContentViewData>
) : Flow<MyPurchasedViewState> {
    /**
     * Nothing is caught here, so an upstream exception propagates to whoever collects this flow.
     */
    override suspend fun collect(collector: FlowCollector<MyPurchasedViewState>) {
        upstream.collect(DetailListOpenCollector(collector))
    }
}
