/*
 * Turns an attendance reservation failure into one failure view state sent to the given collector,
 * with the throwable's message as error info.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Encapsulates the mapping for attendance reservation failures.
 */
internal class AttendanceReservationErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        cause: Throwable
    ) {
        // The message may be null, so the error info can hold no text.
        collector.emit(
            EventViewState(
                uiState = EventViewState.UiState.UI_DATA_CHANGED_ATTENDANCE_RESERVATION_FAILURE,
                errorInfo = EventViewState.ErrorInfo(errorMessage = cause.message)
            )
        )
    }
}
