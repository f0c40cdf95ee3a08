/*
 * Adapts a stream of gift counts into home screen states. It wraps the downstream collector and
 * the content id, then forwards one gift state per count.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.FlowCollector

class CheckAvailableGiftMapCollector(private val collector: FlowCollector<HomeWebtoonViewState>,
                                     private val contentId: String) : FlowCollector<Int> {
    /**
     * Each count becomes its own emission with errorInfo cleared, so a count of 2 gives hasGift
     * true, while 0 or any negative count gives false.
     */
    override suspend fun emit(value: Int) {
        val state = HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_AVAILABLE_GIFT,
            errorInfo = null,
            contentId = contentId,
            hasGift = value>0)
        collector.emit(state)
    }
}
