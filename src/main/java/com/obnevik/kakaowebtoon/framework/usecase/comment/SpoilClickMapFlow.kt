/*
 * Cold Flow that, on every collect, runs the upstream through a new SpoilClickMapCollector;
 * upstream exceptions reach the caller unchanged.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpoilClickMapFlow(
    private val upstream: Flow<Any?>
) : Flow<CommentListViewState> {
    override suspend fun collect(collector: FlowCollector<CommentListViewState>) {
        upstream
            .collect(SpoilClickMapCollector(collector = collector))
    }
}
