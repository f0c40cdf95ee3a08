package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Clears the previous UI state by emitting UI_CLEAR_PREV_STATE.
 */
internal class NightPushOnClearPrevState() {

    /**
     * Emits an EventViewState with UI_CLEAR_PREV_STATE to the provided FlowCollector.
     *
     * @param collector The FlowCollector to which the state will be emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<EventViewState>) {
        // Only uiState is set, and all other EventViewState fields keep their constructor
        // defaults. Suspends until the collector accepts it.
        collector.emit(
            EventViewState(
                uiState = EventViewState.UiState.UI_CLEAR_PREV_STATE
            )
        )
    }
}
