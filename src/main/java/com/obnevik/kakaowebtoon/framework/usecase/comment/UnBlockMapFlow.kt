/*
 * Cold Flow that, on every collect, runs the upstream through a new UnBlockMapCollector; upstream
 * exceptions reach the caller unchanged.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnBlockMapFlow(
    private val upstream: Flow<Any?>
) : Flow<CommentListViewState> {
    override suspend fun collect(collector: FlowCollector<CommentListViewState>) {
        upstream
            .collect(UnBlockMapCollector(collector = collector))
    }

}
