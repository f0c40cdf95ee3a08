/*
 * Emits a bare loading state before a comment write, with no data or error info.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 댓글 등록 데이터 로딩 Emit
 */
suspend fun FlowCollector<CommentListViewState>.emitDataWriteLoading() {
    // Identical to the delete loading state.
    this.emit(
        CommentListViewState(
            uiState = CommentListViewState.UiState.UI_DATA_LOADING
        )
    )
}
