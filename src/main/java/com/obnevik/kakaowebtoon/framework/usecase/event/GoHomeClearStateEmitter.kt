/*
 * Sends one state to the given collector that tells the view to drop its previous state, and
 * carries no other data.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a state that clears the previous one.
 */
internal class GoHomeClearStateEmitter {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {
        collector.emit(
            EventViewState(uiState = EventViewState.UiState.UI_CLEAR_PREV_STATE)
        )
    }
}
