/*
 * Emits a quiz-failure view state holding the thrown error's message; unlike the like-failure case
 * it carries no like state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * 퀴즈 실패 처리
 */
internal suspend fun FlowCollector<EventViewState>.emitQuizFailure(e: Throwable) {
    emit(
        EventViewState(
            uiState = EventViewState.UiState.UI_DATA_CHANGED_QUIZ_FAILURE,
            errorInfo = EventViewState.ErrorInfo(errorMessage = e.message)
        )
    )
}
