/*
 * Emits one EventViewState whose only set field is UI_CLEAR_PREV_STATE into the given collector;
 * the class holds no state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

internal class NightPushOnClearPrevStateAlt {
    suspend operator fun invoke(collector: FlowCollector<EventViewState>) {
        // emit suspends until the downstream collector handles the state, and its exceptions reach
        // the caller.
        collector.emit(
            EventViewState(
                uiState = EventViewState.UiState.UI_CLEAR_PREV_STATE
            )
        )
    }
}
