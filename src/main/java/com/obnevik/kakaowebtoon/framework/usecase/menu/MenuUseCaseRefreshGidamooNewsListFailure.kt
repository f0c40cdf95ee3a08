/*
 * Turns a throwable into one failure state emitted on the receiving collector, packing the
 * throwable's error code, type and message into ErrorInfo.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MenuViewState>.emitRefreshGidamooNewsListFailure(
    e: Throwable
) {
    emit(
        MenuViewState(
            uiState = MenuViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo =
                MenuViewState.ErrorInfo(
                    errorCode = e.getErrorCode(),
                    errorType = e.getErrorType(),
                    errorMessage = e.message ?: "error",
                ),
        )
    )
}
