/*
 * Turns a failure while loading more comments into one UI_DATA_LOAD_FAILURE view state. The
 * state's ErrorInfo holds the throwable's error code, message and error type, read through the
 * util exception helpers.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentListViewState>.emitLoadMoreDataError(
    throwable: Throwable
) {
    // A throwable with a null message is reported with the fixed text "error", so errorMessage is
    // never null here.
    emit(
        CommentListViewState(
            uiState = CommentListViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = CommentListViewState.ErrorInfo(
                errorCode = throwable.getErrorCode(),
                errorMessage = throwable.message ?: "error",
                errorType = throwable.getErrorType()
            )
        )
    )
}
