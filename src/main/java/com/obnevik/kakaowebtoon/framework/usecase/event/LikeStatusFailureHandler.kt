/*
 * Emits a like-failure view state built from a thrown error and the requested like state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * 좋아요 실패 처리
 */
internal suspend fun FlowCollector<EventViewState>.emitLikeStatusFailure(e: Throwable, isSelected: Boolean) {
    // The reported like state is inverted, so isSelected true yields likeStatus false, and false
    // yields true.
    emit(
        EventViewState(
            uiState = EventViewState.UiState.UI_DATA_CHANGED_LIKE_FAILURE,
            likeStatus = !isSelected,
            errorInfo = EventViewState.ErrorInfo(errorMessage = e.message)
        )
    )
}
