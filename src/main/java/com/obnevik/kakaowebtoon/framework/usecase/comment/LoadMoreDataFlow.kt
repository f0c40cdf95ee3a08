/*
 * Wraps an untyped flow so that each collection passes the upstream values through a
 * LoadMoreDataCollector built around the downstream collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreDataFlow(private val flow: Flow<Any?>) : Flow<CommentReplyViewState> {

    /**
     * The unchecked cast only satisfies the compiler: because of erasure, upstream values are not
     * type-checked until LoadMoreDataCollector handles them.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<CommentReplyViewState>) {
        (flow as Flow<Nothing>).collect(LoadMoreDataCollector(collector))
    }
}
