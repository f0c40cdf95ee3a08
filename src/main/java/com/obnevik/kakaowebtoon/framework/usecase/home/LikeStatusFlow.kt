package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every Int from upstream (the favourite update's answer) becomes one like-status state for
 * contentId; the Int value itself is ignored.
 */
class LikeStatusFlow(
    private val upstream: Flow<@JvmSuppressWildcards Int>,
    private val contentId: String
) : Flow<HomeWebtoonViewState> {

    override suspend fun collect(downstream: FlowCollector<HomeWebtoonViewState>) {
        upstream.collect(
            object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    // Posted before the state is emitted, once for every upstream value.
                    EventBus.post(KWEvent.MyFavoriteRefresh())
                    downstream.emit(
                        HomeWebtoonViewState(
                            uiState = HomeWebtoonViewState.UiState.UI_DATA_CHANGED_LIKE_STATUS,
                            contentId = contentId
                        )
                    )
                }
            }
        )
    }
}
