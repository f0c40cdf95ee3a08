/*
 * Emits a bare loading state before a delete, with no data or error info.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 댓글 삭제 데이터 로딩 Emit
 */
suspend fun FlowCollector<CommentListViewState>.emitDataDeleteLoading() {
    // The write path emits this same UI_DATA_LOADING state.
    this.emit(
        CommentListViewState(
            uiState = CommentListViewState.UiState.UI_DATA_LOADING
        )
    )
}
