/*
 * Forwards comment dislike events to the wrapped collector, and every other value, null included,
 * is dropped.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class CommentDisLikeEventFilter(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    /**
     * Values that don't match yield Unit and reach no collector.
     */
    override suspend fun emit(value: Any?) = when (value) {
        is KWEvent.CommentDisLikeEvent -> collector.emit(value)
        else -> {

        }
    }
}
