/*
 * Emits the generic data-loading menu state to the collector used for the last read time post.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState.UiState.UI_DATA_LOADING

import kotlinx.coroutines.flow.FlowCollector

internal class PostLastReadTimeLoadingHandler {
    suspend fun handle(collector: FlowCollector<MenuViewState>) {
        val result = MenuViewState(UI_DATA_LOADING)
        collector.emit(result)
    }
}
