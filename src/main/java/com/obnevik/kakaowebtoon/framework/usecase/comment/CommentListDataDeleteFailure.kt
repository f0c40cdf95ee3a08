/*
 * Builds the error view state for a failed delete and emits it on the receiving collector, copying
 * code, type and message from the throwable.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import com.obnevik.kakaowebtoon.util.exception.errorCode
import com.obnevik.kakaowebtoon.util.exception.errorType
import kotlinx.coroutines.flow.FlowCollector

/**
 * 댓글 삭제 데이터 에러 Emit
 */
suspend fun FlowCollector<CommentListViewState>.emitDataDeleteFailure(e: Throwable) {
    // Delete failures reuse UI_DATA_LOAD_FAILURE; a throwable with no message gets the text
    // "error".
    this.emit(
        CommentListViewState(
            uiState = CommentListViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = CommentListViewState.ErrorInfo(
                errorCode = e.errorCode,
                errorMessage = e.message ?: "error",
                errorType = e.errorType
            )
        )
    )
}
