/*
 * Adapts a collector of home view states so it can take helix gift data: each gift value given to
 * emit is wrapped in a state marked UI_DATA_HELIX_GIFT_RECEIVED and passed straight to the wrapped
 * collector in the same call.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.FlowCollector

class HelixGiftMapCollector(private val collector: FlowCollector<HomeWebtoonViewState>): FlowCollector<HomeWebtoonViewData.HelixGiftData> {
    override suspend fun emit(value: HomeWebtoonViewData.HelixGiftData) {
        emitReceiveHelixGift(value)
    }

    /**
     * Emits exactly one state per gift, with nothing buffered or filtered.
     */
    private suspend fun emitReceiveHelixGift(giftData: HomeWebtoonViewData.HelixGiftData) {
        collector.emit(
            HomeWebtoonViewState(
                uiState = HomeWebtoonViewState.UiState.UI_DATA_HELIX_GIFT_RECEIVED,
                helixGiftData = giftData
            )
        )
    }
}
