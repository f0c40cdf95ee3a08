/*
 * Adapts a source flow of comment lists into write-result view states, resetting the paging
 * counters held by the shared CommentListUseCase on each value before emitting
 * UI_WRITE_DATA_CHANGED.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import com.obnevik.kakaowebtoon.log.Logger
import kotlinx.coroutines.flow.FlowCollector

class CommentListDataWriteCollector<T>(
    private val downstream: FlowCollector<CommentListViewState>,
    private val useCase: CommentListUseCase
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val data = value as List<CommentListViewData>
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info("commentListData map thread name : " + Thread.currentThread().name)
        }
        // The counters are reset before the emit, so collectors reacting to this state already see
        // page 1 and previousTotal 0.
        useCase.currentPage = 1
        useCase.previousTotal = 0
        downstream.emit(
            CommentListViewState(
                uiState = CommentListViewState.UiState.UI_WRITE_DATA_CHANGED,
                data = data
            )
        )
    }
}
