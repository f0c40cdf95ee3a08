/*
 * Emits exactly one UI_CLEAR_PREV_STATE menu state to the given collector, with no notification
 * list or error information attached.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.FlowCollector

internal class PutNotificationStart {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val state = MenuViewState(
            uiState = MenuViewState.UiState.UI_CLEAR_PREV_STATE
        )
        collector.emit(state)
    }
}
