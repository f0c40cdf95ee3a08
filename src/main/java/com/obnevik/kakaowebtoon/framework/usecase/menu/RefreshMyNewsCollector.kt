/*
 * Turns each list pushed from upstream into one my-news-changed menu state and forwards it to the
 * wrapped collector, in the order the lists arrive.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.repository.menu.MenuViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.FlowCollector

class RefreshMyNewsCollector(private val downstream: FlowCollector<MenuViewState>) : FlowCollector<List<Any>> {
    override suspend fun emit(myNewsData: List<Any>) {
        // The cast is unchecked at run time because of type erasure, so a list of other element
        // types passes here and fails only where its elements are read as MenuViewData.
        downstream.emit(MenuViewState(uiState = MenuViewState.UiState.UI_MY_NEWS_DATA_CHANGED, menuMyNewsDataList = myNewsData as List<MenuViewData>))
    }
}
