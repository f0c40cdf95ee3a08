/*
 * Wraps a source flow so that collecting it yields delete-result view states through
 * CommentListDataDeleteCollector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 댓글 삭제 데이터 Flow
 */
class CommentListDataDeleteFlow<T> (
    private val source: Flow<T>
) : Flow<CommentListViewState> {

    override suspend fun collect(collector: FlowCollector<CommentListViewState>) {
        // Nothing runs until collect is called; each call re-collects the source with a fresh
        // adapter.
        source.collect(CommentListDataDeleteCollector(collector))
    }
}
