/*
 * Turns any error from a dislike request into a generic load-failure view state and emits it.
 * Unlike the write error path, no exception type gets special handling. Code and type come from
 * helper extensions, and a null message becomes "error".
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CommentReplyViewState?>.emitFeedbackDislikeError(throwable: Throwable) {
    CommentReplyViewState(
        uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
        errorInfo = CommentReplyViewState.ErrorInfo(
            errorCode = throwable.getErrorCode(),
            errorMessage = throwable.message ?: "error",
            errorType = throwable.getErrorType()
        )
    ).let {
        emit(it)
    }
}
