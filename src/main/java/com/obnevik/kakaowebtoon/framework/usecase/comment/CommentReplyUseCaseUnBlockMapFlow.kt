/*
 * Maps an untyped upstream flow to reply view states, giving one state for each upstream value.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentReplyUseCaseUnBlockMapFlow(private val upstream: Flow<Any?>) : Flow<CommentReplyViewState> {
    override suspend fun collect(collector: FlowCollector<CommentReplyViewState>) {
        // Each collect call wraps the caller's collector anew, so separate collections share
        // nothing.
        upstream.collect(CommentReplyUseCaseUnBlockMapCollector(collector))
    }
}
