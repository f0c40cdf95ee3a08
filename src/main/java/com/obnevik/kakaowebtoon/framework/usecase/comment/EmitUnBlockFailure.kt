/*
 * Reports a failed unblock downstream as a load-failure view state, packing the throwable's error
 * code, message and type into its error info.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentReplyViewState>.emitUnBlockFailure(error: Throwable) {
    emit(
        CommentReplyViewState(
            CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = CommentReplyViewState.ErrorInfo(
                errorCode = error.getErrorCode(),
                errorMessage = error.message ?: "error",
                errorType = error.getErrorType()
            )
        )
    )
}
