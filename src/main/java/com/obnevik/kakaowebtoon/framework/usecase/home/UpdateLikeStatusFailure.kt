/*
 * Turns a failed like-status update into one HomeWebtoonViewState emission with the
 * UI_DATA_CHANGED_LIKE_FAILURE state and an ErrorInfo built from the throwable's code, message and
 * type.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<HomeWebtoonViewState>.updateLikeStatusFailure(throwable: Throwable) {
    val code = getErrorCode(throwable)
    val type = getErrorType(throwable)
    // The message can be null and is passed to ErrorInfo as it is.
    val errorMsg = throwable.message
    HomeWebtoonViewState.UiState.UI_DATA_CHANGED_LIKE_FAILURE.let { uiState ->
        emit(
            HomeWebtoonViewState(
                uiState = uiState,
                errorInfo = HomeWebtoonViewState.ErrorInfo(code, errorMsg, type)
            )
        )
    }
}
