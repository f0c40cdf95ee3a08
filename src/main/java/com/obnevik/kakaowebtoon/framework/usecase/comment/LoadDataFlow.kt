/*
 * Exposes an untyped upstream as data-changed view states, passing its animation flag to a
 * LoadDataCollector that wraps the downstream collector on each collect.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadDataFlow constructor(
    private val upstream: Flow<Any?>,
    private val animation: Boolean
) : Flow<CommentListViewState> {
    override suspend fun collect(collector: FlowCollector<CommentListViewState>) {
        // The flag is fixed per flow instance, so every value from one collection gets the same
        // animation choice.
        upstream.collect(LoadDataCollector(collector, animation))
    }
}
