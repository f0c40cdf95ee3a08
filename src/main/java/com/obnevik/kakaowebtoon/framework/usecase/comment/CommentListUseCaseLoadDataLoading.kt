/*
 * Emits a single CommentListViewState whose uiState is UI_DATA_LOADING; every other field keeps
 * its constructor default.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentListViewState>.emitDataLoading() {
    emit(
        CommentListViewState(
            uiState = CommentListViewState.UiState.UI_DATA_LOADING
        )
    )
}
