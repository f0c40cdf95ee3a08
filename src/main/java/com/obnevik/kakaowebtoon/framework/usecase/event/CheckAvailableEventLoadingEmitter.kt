package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits loading state for the availability check use case.
 */
internal class CheckAvailableEventLoadingEmitter {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
    ) {
        // This is the same loading state the attendance reservation emitter sends.
        collector.emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING))
    }
}
