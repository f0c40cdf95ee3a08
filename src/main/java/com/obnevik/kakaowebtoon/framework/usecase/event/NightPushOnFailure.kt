package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles failures during the processing of flows and updates the UI state accordingly.
 *
 * This class emits an error state to the UI when an exception occurs, indicating
 * a failure in changing the night push status.
 */
internal class NightPushOnFailure() {

    /**
     * Emits an error state to the UI when an exception occurs.
     *
     * Constructs an EventViewState with UI_DATA_CHANGED_NIGHT_PUSH_STATUS_FAILURE and creates an ErrorInfo
     * carrying the message of the provided throwable.
     *
     * @param collector The FlowCollector that will collect the emitted EventViewState.
     * @param e The Throwable containing details about the error that occurred.
     */
    suspend operator fun invoke(
        collector: FlowCollector<EventViewState>,
        e: Throwable
    ) {

        // errorMessage is null when e has no message. Only the message is kept, not the
        // throwable's type or stack trace. Any exception thrown by emit reaches the caller.
        collector.emit(
            EventViewState(
                uiState = EventViewState.UiState.UI_DATA_CHANGED_NIGHT_PUSH_STATUS_FAILURE,
                errorInfo = EventViewState.ErrorInfo(
                    errorMessage = e.message
                )
            )
        )
    }
}
