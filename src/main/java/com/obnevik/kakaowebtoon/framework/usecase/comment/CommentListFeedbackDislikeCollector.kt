/*
 * Adapts a source flow of comment lists into view states after a dislike: each value is cast to a
 * comment list and emitted downstream as UI_DATA_DISLIKED.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import com.obnevik.kakaowebtoon.log.Logger
import kotlinx.coroutines.flow.FlowCollector

class CommentListFeedbackDislikeCollector<T>(
    private val downstream: FlowCollector<CommentListViewState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val data = value as List<CommentListViewData>
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info("commentListData map thread name : " + Thread.currentThread().name)
        }
        // Unlike the write collector, no paging counters are touched; the list is passed on as is.
        downstream.emit(
            CommentListViewState(
                uiState = CommentListViewState.UiState.UI_DATA_DISLIKED,
                data = data
            )
        )
    }
}
