/*
 * Maps subscription results into home screen like-status states, tagging each one with the content
 * id fixed when the collector is built.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.SubscriptionViewData

import kotlinx.coroutines.flow.FlowCollector

class CheckLikeStatusMapCollector(private val collector: FlowCollector<HomeWebtoonViewState>,
                                  private val contentId: String) : FlowCollector<SubscriptionViewData> {
    /**
     * Every received value yields one state holding both the subscription data and the fixed
     * contentId, so repeated values are re-emitted too.
     */
    override suspend fun emit(value: SubscriptionViewData) =
        collector.emit(HomeWebtoonViewState(
            uiState = HomeWebtoonViewState.UiState.UI_CHECK_LIKE_STATUS,
            contentId = contentId,
            subscriptionData = value)
        )
}
