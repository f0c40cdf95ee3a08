/*
 * Forwards each upstream event list downstream as a UI_DATA_CHANGED view state, without filtering
 * or transforming it.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 이벤트 데이터 full data 맵
 */
class EventUseCaseLoadDataMapCollector constructor(
    private val collector: FlowCollector<EventViewState?>
) : FlowCollector<List<SimpleEventEntity>?> {
    /**
     * A null list is passed on as null data and is not replaced with an empty list.
     */
    override suspend fun emit(value: List<SimpleEventEntity>?) {
        collector.emit(EventViewState(EventViewState.UiState.UI_DATA_CHANGED, data = value))
    }
}
