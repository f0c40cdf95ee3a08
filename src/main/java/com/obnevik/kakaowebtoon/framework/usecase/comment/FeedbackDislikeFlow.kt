/*
 * Wraps an untyped upstream flow as a flow of comment list view states, adapting each upstream
 * value for the downstream collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeedbackDislikeFlow constructor(
    private val upstream: Flow<Any?>
) : Flow<CommentListViewState> {
    override suspend fun collect(collector: FlowCollector<CommentListViewState>) {
        // A new adapter is built on every collect, so each collection reads the upstream again.
        upstream.collect(CommentListFeedbackDislikeCollector(collector))
    }
}
