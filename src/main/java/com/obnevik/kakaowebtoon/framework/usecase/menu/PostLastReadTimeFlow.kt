/*
 * Maps each list from an untyped upstream flow to the my-news read-complete state. The state also
 * carries the landing URL of the news item given at construction.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.repository.menu.MenuMyNewsViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState.UiState.UI_MY_NEWS_READ_POST_COMPLETE

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostLastReadTimeFlow(
    private val upstream: Flow<Any?>,
    private val data: MenuMyNewsViewData
) : Flow<MenuViewState> {
    override suspend fun collect(collector: FlowCollector<MenuViewState>) {
        upstream.collect {
            // The element type is not checked at runtime, so only a non-List value fails here.
            val listMyNews = it as List<MenuMyNewsViewData>
            val result = MenuViewState(UI_MY_NEWS_READ_POST_COMPLETE, menuMyNewsDataList = listMyNews, landingUrl = data.landingUrl)
            collector.emit(result)
        }
    }
}
