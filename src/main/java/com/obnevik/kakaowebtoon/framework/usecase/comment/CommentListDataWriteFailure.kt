/*
 * Maps a failed comment write to one of two error view states and emits it: a CommentException
 * becomes a ban failure carrying the ban period, anything else a generic load failure.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import com.obnevik.kakaowebtoon.util.exception.CommentException
import com.obnevik.kakaowebtoon.util.exception.errorCode
import com.obnevik.kakaowebtoon.util.exception.errorType
import kotlinx.coroutines.flow.FlowCollector

/**
 * 댓글 등록 데이터 에러 Emit
 */
suspend fun FlowCollector<CommentListViewState>.emitDataWriteFailure(e: Throwable) {
    this.emit(
        when (e) {
            is CommentException -> {
                // Ban details are copied straight from the exception; errorType is not set on this
                // branch.
                CommentListViewState(
                    uiState = CommentListViewState.UiState.UI_BAN_USER_WRITE_FAILURE,
                    errorInfo = CommentListViewState.ErrorInfo(
                        errorCode = e.errorCode,
                        errorMessage = e.message ?: "error",
                        bannedFrom = e.bannedFrom,
                        bannedTo = e.bannedTo,
                        isPermanentBan = e.isPermanentBan ?: false
                    )
                )
            }
            else -> {
                CommentListViewState(
                    uiState = CommentListViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = CommentListViewState.ErrorInfo(
                        errorCode = e.errorCode,
                        errorMessage = e.message ?: "",
                        errorType = e.errorType
                    )
                )
            }
        }
    )
}
