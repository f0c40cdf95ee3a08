/*
 * Sends one loading view state to the given collector, with no campaign or error data, to show
 * that attendance reservation work is in progress.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the loading state for attendance reservation flows.
 */
internal class AttendanceReservationLoadingEmitter {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {
        collector.emit(
            EventViewState(uiState = EventViewState.UiState.UI_DATA_LOADING)
        )
    }
}
