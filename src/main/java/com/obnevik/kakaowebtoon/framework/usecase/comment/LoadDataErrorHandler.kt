/*
 * Converts a load failure into one view state, choosing by exception type: a CommentException
 * becomes a ban-on-writing failure carrying its ban window, and anything else becomes a general
 * load failure.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.util.exception.CommentException
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CommentReplyViewState>.handleLoadDataError(error: Throwable) {
    emit(
        if (error is CommentException) {
            // The CommentException case is checked first; its own errorCode and ban fields are
            // read, and a null isPermanentBan counts as not permanent.
            CommentReplyViewState(
                uiState = CommentReplyViewState.UiState.UI_BAN_USER_WRITE_FAILURE,
                errorInfo = CommentReplyViewState.ErrorInfo(
                    errorCode = error.errorCode,
                    errorMessage = error.message?: "error",
                    bannedTo = error.bannedTo,
                    bannedFrom = error.bannedFrom,
                    isPermanentBan = error.isPermanentBan ?: false,
                )
            )
        } else {
            // Unlike the like-error handler, a missing message here becomes an empty string rather
            // than the text error.
            CommentReplyViewState(
                uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
                errorInfo = CommentReplyViewState.ErrorInfo(
                    errorCode = error.getErrorCode(),
                    errorMessage = error.message?: "",
                    errorType = error.getErrorType(),
                ),
            )
        }

    )
}
