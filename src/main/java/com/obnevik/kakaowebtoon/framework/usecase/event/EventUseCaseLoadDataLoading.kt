/*
 * Emits a bare UI_DATA_LOADING view state with no data or error attached.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<EventViewState?>.emitDataLoading() {
    emit(EventViewState(EventViewState.UiState.UI_DATA_LOADING))
}
