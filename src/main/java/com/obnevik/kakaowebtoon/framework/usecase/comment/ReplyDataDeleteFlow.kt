/*
 * Exposes an untyped flow as view states: on each collect call, it collects the flow through a
 * fresh ReplyDataDeleteCollector wrapped around the downstream collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReplyDataDeleteFlow(private val flow: Flow<Any?>) : Flow<CommentReplyViewState> {

    override suspend fun collect(collector: FlowCollector<CommentReplyViewState>) {
        flow.collect(ReplyDataDeleteCollector(collector))
    }
}
