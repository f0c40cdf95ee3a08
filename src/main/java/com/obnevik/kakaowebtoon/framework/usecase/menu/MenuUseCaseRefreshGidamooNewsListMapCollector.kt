/*
 * Maps each upstream list into one Gidamoo-news-changed MenuViewState and forwards it downstream
 * in arrival order.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.repository.menu.MenuViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState

import kotlinx.coroutines.flow.FlowCollector

class MenuUseCaseRefreshGidamooNewsListMapCollector(val unsafeFlow: FlowCollector<MenuViewState>) :
    FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        val itemList = value
        val menuViewState =
            MenuViewState(
                uiState = MenuViewState.UiState.UI_GIDAMOO_NEWS_DATA_CHANGED,
                menuGidamooNewsDataList = itemList as List<MenuViewData>,
            )
        unsafeFlow.emit(menuViewState)
    }
}
