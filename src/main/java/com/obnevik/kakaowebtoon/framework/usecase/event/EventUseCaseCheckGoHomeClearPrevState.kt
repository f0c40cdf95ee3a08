/*
 * Emits a view state telling the collecting UI to clear its previous state, with no data or error
 * attached.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 이벤트 전송
 * */
internal suspend inline fun FlowCollector<EventViewState?>.emitClearPrevState() {
    emit(EventViewState(EventViewState.UiState.UI_CLEAR_PREV_STATE))
}
