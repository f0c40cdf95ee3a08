/*
 * Turns an availability check failure into one failed view state sent to the given collector, with
 * the throwable's message as error info.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps availability check failures into the appropriate view state.
 */
internal class CheckAvailableEventErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        cause: Throwable,
    ) {
        // The message may be null, so the error info can hold no text.
        collector.emit(
            EventViewState(
                uiState = EventViewState.UiState.UI_DATA_CHECK_AVAILABLE_FAILED,
                errorInfo = EventViewState.ErrorInfo(errorMessage = cause.message)
            )
        )
    }
}
