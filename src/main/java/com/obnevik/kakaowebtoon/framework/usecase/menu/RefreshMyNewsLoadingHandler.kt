/*
 * Emits one loading state that carries no data lists, on the collector the caller supplies.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.FlowCollector

class RefreshMyNewsLoadingHandler {
    suspend operator fun invoke(collector: FlowCollector<MenuViewState>) {
        collector.emit(MenuViewState(uiState = MenuViewState.UiState.UI_DATA_LOADING))
    }
}
