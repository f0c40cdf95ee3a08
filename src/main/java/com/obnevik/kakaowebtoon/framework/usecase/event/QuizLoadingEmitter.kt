/*
 * Emits a loading view state carrying only the UI state, built the same way as the like loading
 * emitter.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * 퀴즈 Loading 상태 방출
 */
internal suspend fun FlowCollector<EventViewState>.emitQuizLoading() {
    emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING))
}
