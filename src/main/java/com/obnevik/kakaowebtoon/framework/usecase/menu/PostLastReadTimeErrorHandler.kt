/*
 * Turns a failed post of the last read time into the my-news read-failure state; the emitted state
 * carries no details of the error.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState.UiState.UI_MY_NEWS_READ_POST_FAILURE

import kotlinx.coroutines.flow.FlowCollector

internal class PostLastReadTimeErrorHandler {
    suspend fun handle(collector: FlowCollector<MenuViewState>, error: Throwable) {
        val result = MenuViewState(UI_MY_NEWS_READ_POST_FAILURE)
        collector.emit(result)
    }
}
