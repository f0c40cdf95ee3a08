/*
 * Adapts an untyped upstream to a comment list view state collector, turning each upstream list
 * into one changed state whose animation variant is fixed at construction.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.FlowCollector

class LoadDataCollector constructor(
    private val collector: FlowCollector<CommentListViewState>,
    private val animation: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast is unchecked; a non-List value throws ClassCastException, and element types are
        // not verified.
        val list = value as List<CommentListViewData>
        // With animation true the state is UI_DATA_CHANGED, with false it is
        // UI_DATA_CHANGED_NO_ANIMATION; either way the full list goes in as data.
        collector.emit(
            CommentListViewState(
                uiState = if (animation)
                    CommentListViewState.UiState.UI_DATA_CHANGED
                else
                    CommentListViewState.UiState.UI_DATA_CHANGED_NO_ANIMATION,
                data = list
            )
        )
    }
}
