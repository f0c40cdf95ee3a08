package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class designed to clear the previous UI state. Using UI_CLEAR_PREV_STATE to update the UI State
 */
internal class PushOnClearPrevState() {

    /**
     * Emits an EventViewState with UI_CLEAR_PREV_STATE to the provided collector.
     *
     * @param collector The FlowCollector to which the EventViewState will be emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<EventViewState>) {
        // Only uiState is set, and other EventViewState fields keep their defaults. This is the
        // same emission as NightPushOnClearPrevState.
        collector.emit(
            EventViewState(
                uiState = EventViewState.UiState.UI_CLEAR_PREV_STATE
            )
        )
    }
}
