/*
 * Turns a content reservation exception into a failure view state that carries only the
 * exception's message.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<EventViewState?>.emitContentReservationFailure(
    exception: Throwable
) {
    // No fallback text is supplied, so the error message may be null here.
    emit(
        EventViewState(
            EventViewState.UiState.UI_DATA_CHANGED_CONTENT_RESERVATION_FAILURE,
            EventViewState.ErrorInfo(errorMessage = exception.message)
        )
    )
}
