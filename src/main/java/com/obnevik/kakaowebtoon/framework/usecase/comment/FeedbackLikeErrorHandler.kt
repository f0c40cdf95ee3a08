/*
 * Converts any like-request failure into one UI_DATA_LOAD_FAILURE state, with the error code and
 * type taken from the shared exception helpers.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CommentReplyViewState>.handleFeedbackLikeError(error: Throwable) {
    // A null exception message becomes the literal text error, so errorMessage is never null here.
    emit(
        CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = CommentReplyViewState.ErrorInfo(
                errorCode = error.getErrorCode(),
                errorMessage = error.message ?: "error",
                errorType = error.getErrorType(),
            ),
        )
    )
}
