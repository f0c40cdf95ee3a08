package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

class NightPushOnListCollector(
    private val collector: FlowCollector<EventViewState>
) : FlowCollector<Any?> {

    /**
     * Maps the received value to an EventViewState and emits it downstream.
     *
     * @param value The value to be emitted, expected to be of type List
     */
    override suspend fun emit(value: Any?) {
        // The cast lets value pass as a List to data below. A null or non-List value
        // throws here, so nothing is emitted for it.
        value as List<*>
        collector.emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_CHANGED_NIGHT_PUSH_STATUS, data = value as List<EventViewData>))
    }
}
