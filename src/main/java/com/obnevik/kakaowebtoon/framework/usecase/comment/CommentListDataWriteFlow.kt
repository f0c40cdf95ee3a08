/*
 * Wraps a source flow so collecting it yields write-result view states via
 * CommentListDataWriteCollector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 댓글 등록 데이터 Flow
 */
class CommentListDataWriteFlow<T>(
    private val source: Flow<T>,
    private val useCase: CommentListUseCase
) : Flow<CommentListViewState> {

    override suspend fun collect(collector: FlowCollector<CommentListViewState>) {
        // Every collector gets the same useCase instance, so each emitted value resets its paging
        // counters.
        source.collect(CommentListDataWriteCollector(collector, useCase))
    }
}
