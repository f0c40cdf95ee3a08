/*
 * Turns a failure during the my-news refresh into a single load-failure state and emits it on the
 * collector the caller supplies. The state carries the error code, the error type and a message.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

class RefreshMyNewsErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<MenuViewState>, e: Throwable) {
        collector.emit(MenuViewState(uiState = MenuViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = MenuViewState.ErrorInfo(e.getErrorCode(),
                e.getErrorType(),
                e.message ?: "error")))
    }
}
