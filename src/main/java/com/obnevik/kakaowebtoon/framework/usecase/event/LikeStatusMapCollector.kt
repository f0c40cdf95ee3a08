/*
 * Turns each untyped upstream value into a like-status view state, posting a favorites-refresh
 * event on the bus before forwarding the data downstream.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * 좋아요 매핑 컬렉터
 */
class LikeStatusMapCollector(
    private val collector: FlowCollector<EventViewState>,
    private val isSelected: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Posted before emitting, once per upstream value.
        EventBus.post(KWEvent.MyFavoriteRefresh())
        // The value is cast to the event data list and paired with isSelected unchanged.
        collector.emit(
            EventViewState(
                uiState = EventViewState.UiState.UI_DATA_CHANGED_LIKE_STATUS,
                data = value as List<EventViewData>,
                likeStatus = isSelected
            )
        )
    }
}
