/*
 * Emits one CommentListViewState with uiState UI_DATA_LOADING, the same state emitDataLoading
 * emits, leaving every other field at its default.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentListViewState>.emitLoadMoreDataLoading() {
    emit(
        CommentListViewState(
            uiState = CommentListViewState.UiState.UI_DATA_LOADING
        )
    )
}
