/*
 * Wraps a source flow so that each collector gets only its comment dislike events, filtered
 * through CommentDisLikeEventFilter as they arrive.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentDisLikeEventFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            CommentDisLikeEventFilter(
                collector
            )
        )
    }
}
