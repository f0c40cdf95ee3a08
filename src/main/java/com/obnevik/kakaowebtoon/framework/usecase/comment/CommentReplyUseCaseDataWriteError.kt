/*
 * Turns a failed reply write into a failure view state and emits it on the collector it extends. A
 * CommentException becomes a ban failure that carries its code, ban window and permanent flag. Any
 * other error becomes a generic load failure, with its code and type taken from helper extensions.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.util.exception.CommentException
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CommentReplyViewState?>.emitDataWriteError(throwable: Throwable) {
    // A null permanent flag counts as false. In both branches, a missing message falls back to
    // "error".
    if (throwable is CommentException) {
        CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_BAN_USER_WRITE_FAILURE,
            errorInfo = CommentReplyViewState.ErrorInfo(
                errorCode = throwable.errorCode,
                errorMessage = throwable.message ?: "error",
                bannedTo = throwable.bannedTo,
                bannedFrom = throwable.bannedFrom,
                isPermanentBan = throwable.isPermanentBan ?: false,
            )
        )
    } else {
        CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = CommentReplyViewState.ErrorInfo(
                errorCode = throwable.getErrorCode(),
                errorMessage = throwable.message ?: "error",
                errorType = throwable.getErrorType()
            )
        )
    }.let {
        emit(it)
    }
}
