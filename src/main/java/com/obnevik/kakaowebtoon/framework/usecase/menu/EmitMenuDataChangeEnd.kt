/*
 * Emits one state marking the end of a menu data change.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MenuViewState>.emitMenuDataChangeEnd(
    cause: Throwable?
) {
    // Only the UI state is set; every other field takes its constructor default.
    emit(
        MenuViewState(
            uiState = MenuViewState.UiState.UI_DATA_CHANGE_END,
        )
    )
}
