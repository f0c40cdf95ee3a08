/*
 * Maps each untyped upstream value, taken as a list of CommentListViewData, into a
 * UI_DATA_SPOIL_CLICKED view state for the wrapped collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import com.obnevik.kakaowebtoon.log.Logger
import kotlinx.coroutines.flow.FlowCollector

class SpoilClickMapCollector(
    private val collector: FlowCollector<CommentListViewState>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-list value makes this cast throw, while elements are not type-checked
        // because of erasure.
        val commentListData = value as List<CommentListViewData>
        // Only when the MVI log flag is on, logs the name of the thread doing the mapping.
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info("commentListData map thread name : ${Thread.currentThread().name}")
        }
        collector.emit(
            CommentListViewState(
                uiState = CommentListViewState.UiState.UI_DATA_SPOIL_CLICKED,
                data = commentListData
            )
        )
    }

}
