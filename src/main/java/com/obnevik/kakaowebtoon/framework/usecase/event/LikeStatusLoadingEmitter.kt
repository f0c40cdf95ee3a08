/*
 * Emits a loading view state carrying only the UI state; every other field keeps its default.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * 좋아요 Loading 상태 방출
 */
internal suspend fun FlowCollector<EventViewState>.emitLikeStatusLoading() {
    emit(EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING))
}
