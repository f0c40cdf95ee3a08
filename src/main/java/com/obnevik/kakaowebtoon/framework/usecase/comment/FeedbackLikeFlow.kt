package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes an untyped upstream as liked view states by collecting it through a
 * FeedbackLikeCollector that wraps the downstream collector.
 */
class FeedbackLikeFlow constructor(
    private val upstream: Flow<Any?>
) : Flow<CommentListViewState> {
    override suspend fun collect(collector: FlowCollector<CommentListViewState>) {
        // A new collector is made per collect, so repeated collection restarts the upstream.
        upstream.collect(FeedbackLikeCollector(collector))
    }
}
