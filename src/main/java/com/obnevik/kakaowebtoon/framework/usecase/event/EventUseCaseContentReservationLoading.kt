/*
 * Emits the same bare UI_DATA_LOADING state that emitDataLoading sends, so a collector cannot tell
 * the two apart.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<EventViewState?>.emitContentReservationLoading() {
    emit(EventViewState(EventViewState.UiState.UI_DATA_LOADING))
}
