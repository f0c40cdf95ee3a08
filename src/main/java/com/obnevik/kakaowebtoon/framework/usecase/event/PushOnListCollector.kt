package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

class PushOnListCollector(
    private val collector: FlowCollector<EventViewState>
) : FlowCollector<Any?> {

    /**
     * Emits a value to the collector, converting it to an EventViewState representation.
     *
     * This method expects the value to be a List. It casts the value accordingly
     * and emits an EventViewState with a UI state indicating a change in push status.
     */
    override suspend fun emit(value: Any?) {
        // The cast lets value pass as a List to data below. A null or non-List value
        // throws here before anything is emitted.
        value as List<*>
        collector.emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_CHANGED_PUSH_STATUS, data = value as List<EventViewData>))
    }
}
