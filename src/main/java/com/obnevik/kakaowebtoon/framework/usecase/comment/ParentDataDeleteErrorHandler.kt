/*
 * Emits a UI_DATA_LOAD_FAILURE state for a failed parent-comment delete, with the throwable's
 * error code and message in ErrorInfo.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun handleParentDataDeleteError(collector: FlowCollector<CommentReplyViewState>,
                                                        throwable: Throwable) {

    val newState = CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = CommentReplyViewState.ErrorInfo(
                    errorCode = getErrorCode(throwable),
                    errorMessage = throwable.message ?: "error"
                    ))
    collector.emit(newState)

}
