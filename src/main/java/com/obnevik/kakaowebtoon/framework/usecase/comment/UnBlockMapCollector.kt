/*
 * Maps each untyped upstream value, taken as a list of CommentListViewData, into a
 * UI_SUCCESS_UNBLOCK view state carrying that list for the wrapped collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.FlowCollector

class UnBlockMapCollector(
    private val collector: FlowCollector<CommentListViewState>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-list value makes this cast throw, while list elements are not checked
        // because of erasure.
        val commentListData = value as List<CommentListViewData>
        collector.emit(
            CommentListViewState(
                uiState = CommentListViewState.UiState.UI_SUCCESS_UNBLOCK,
                data = commentListData
            )
        )
    }

}
