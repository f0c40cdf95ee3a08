/*
 * Turns a failure while loading more replies into one UI_DATA_LOAD_FAILURE view state. It emits
 * that state to the given collector, with the throwable's code, message and type packed into
 * ErrorInfo.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun handleLoadMoreDataError(collector: FlowCollector<CommentReplyViewState>,
                                                    throwable: Throwable) {

    val newState = CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = CommentReplyViewState.ErrorInfo(
                    errorCode = getErrorCode(throwable),
                    errorMessage = throwable.message ?: "error",
                    errorType = getErrorType(throwable)
                    ))
    collector.emit(newState)

}
