/*
 * Turns a failure from a spoiler click into one UI_DATA_SPOIL_CLICKED_FAILURE view state. Its
 * ErrorInfo holds the throwable's error code, message and error type, read through the util
 * exception helpers.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentListViewState>.emitSpoilClickError(
    throwable: Throwable
) {
    // When the throwable has no message, the fixed text "error" is used, so the collector always
    // gets a non-null errorMessage.
    emit(
        CommentListViewState(
            uiState = CommentListViewState.UiState.UI_DATA_SPOIL_CLICKED_FAILURE,
            errorInfo = CommentListViewState.ErrorInfo(
                errorCode = throwable.getErrorCode(),
                errorMessage = throwable.message ?: "error",
                errorType = throwable.getErrorType()
            )
        )
    )
}
