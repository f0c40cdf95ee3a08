package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every Int from origin becomes one like-status state for contentId; the Int value itself is
 * ignored.
 */
class LikeStatusFlow(private val origin: Flow<@JvmSuppressWildcards Int>,
                     private val contentId: String): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        origin.collect(
            object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    // Posted before the state is emitted, once for every origin value.
                    EventBus.post(KWEvent.MyFavoriteRefresh())
                    HomeWebtoonViewState.UiState.UI_DATA_CHANGED_LIKE_STATUS.let { uiState ->
                        collector.emit(
                            HomeWebtoonViewState(
                                uiState = uiState,
                                contentId = contentId
                            )
                        )
                    }
                }
            }
        )
    }
}
