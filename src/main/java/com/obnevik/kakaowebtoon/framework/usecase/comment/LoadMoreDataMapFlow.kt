/*
 * Cold Flow that, on every collect call, collects the upstream through a new
 * LoadMoreDataMapCollector; upstream exceptions propagate to the caller unchanged.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreDataMapFlow(
    private val upstream: Flow<Any?>
) : Flow<CommentListViewState> {
    override suspend fun collect(collector: FlowCollector<CommentListViewState>) {
        upstream
            .collect(LoadMoreDataMapCollector(collector = collector))
    }

}
