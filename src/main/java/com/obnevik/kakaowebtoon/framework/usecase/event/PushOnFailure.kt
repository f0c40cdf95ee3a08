package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Use case for handling push status change failures.
 * This class processes errors and emits corresponding UI states to notify the UI of failures.
 */
internal class PushOnFailure() {

    /**
     * Invoked to handle an error during push status change operations.
     *
     * @param collector FlowCollector to emit the UI state.
     * @param e Throwable representing the error that occurred.
     */
    suspend operator fun invoke(
        collector: FlowCollector<EventViewState>,
        e: Throwable
    ) {

        // errorMessage is null when e has no message. Only the message is kept, not the
        // throwable's type or stack trace.
        collector.emit(
            EventViewState(
                uiState = EventViewState.UiState.UI_DATA_CHANGED_PUSH_STATUS_FAILURE,
                errorInfo = EventViewState.ErrorInfo(
                    errorMessage = e.message
                )
            )
        )
    }
}
