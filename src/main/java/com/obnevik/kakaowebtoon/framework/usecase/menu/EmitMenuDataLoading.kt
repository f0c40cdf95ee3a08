/*
 * Emits a single loading menu state with only the UI state set.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MenuViewState>.emitMenuDataLoading() {
    emit(MenuViewState(uiState = MenuViewState.UiState.UI_DATA_LOADING))
}
