/*
 * Emits the menu state that marks the start of a pending-request check to the given collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState.UiState.UI_CHECK_PENDING_START

import kotlinx.coroutines.flow.FlowCollector

internal class PendingRequestStartHandler {
    suspend fun handle(collector: FlowCollector<MenuViewState>) {
        val data = MenuViewState(UI_CHECK_PENDING_START)
        collector.emit(data)
    }
}
