/*
 * Maps a load exception into a failure view state that carries the error code, the error type and
 * the message from the exception helpers.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<EventViewState?>.emitLoadFailure(exception: Throwable) {
    // A null exception message is replaced with the fixed text "error", so errorMessage is never
    // null on this path.
    emit(
        EventViewState(
            EventViewState.UiState.UI_DATA_LOAD_FAILURE,
            EventViewState.ErrorInfo(exception.getErrorCode(), exception.getErrorType(), errorMessage = exception.message ?: "error")
        )
    )
}
