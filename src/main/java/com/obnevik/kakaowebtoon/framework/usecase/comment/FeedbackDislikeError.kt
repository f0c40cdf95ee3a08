/*
 * Turns a caught throwable into one failure view state and emits it to the collector it extends,
 * so a stream can report an error instead of data.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentListViewState>.emitFeedbackDislikeError(e: Throwable) {
    // A null exception message falls back to "error"; the code and type both come from the same
    // throwable through getErrorCode and getErrorType.
    emit(CommentListViewState(
        uiState = CommentListViewState.UiState.UI_DATA_LOAD_FAILURE,
        errorInfo = CommentListViewState.ErrorInfo(errorCode = e.getErrorCode(), errorMessage = e.message ?: "error", errorType= e.getErrorType())
    ))
}
