/*
 * Emits one MenuViewState holding only UI_DATA_LOADING to the receiving collector, with no list or
 * error data.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MenuViewState>.emitRefreshGidamooNewsListLoading() {
    emit(MenuViewState(uiState = MenuViewState.UiState.UI_DATA_LOADING))
}
