/*
 * Converts a Throwable from an unblock attempt into one comment-list view state, which it emits on
 * the given flow collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

// Emits a load-failure state carrying the error details when unblocking fails.
suspend fun unBlockErrorHandler(collector: FlowCollector<CommentListViewState>, e: Throwable) {
    // Error code and type come from the throwable through the util helpers. The two middle fields
    // are null and the flag is false. The message falls back to "error" when the throwable has
    // none.
    collector.emit(
        CommentListViewState(
            CommentListViewState.UiState.UI_DATA_LOAD_FAILURE, CommentListViewState.ErrorInfo(
                getErrorCode(e), null, null, false, e.message
                    ?: "error", getErrorType(e)
            )
        )
    )
}
