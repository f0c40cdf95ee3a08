/*
 * Adapts an untyped upstream into comment list view states. Each received value is taken as a list
 * of CommentListViewData and forwarded downstream inside a UI_DATA_CHANGED state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreDataMapCollector(
    private val collector: FlowCollector<CommentListViewState>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Unchecked cast: a null or non-list value throws here, while list elements go unchecked
        // because of erasure.
        val commentListData = value as List<CommentListViewData>
        collector.emit(
            CommentListViewState(
                uiState = CommentListViewState.UiState.UI_DATA_CHANGED,
                data = commentListData
            )
        )
    }

}
