/*
 * Filtering collector used by the delete flow; the upstream emitter stays suspended while the
 * downstream collector handles each accepted value.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// Forwards only comment delete events downstream.
class HomeCommentListFragmentBindEventDeleteFlowCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Any other value is dropped silently rather than raising an error.
        if (value is KWEvent.CommentDeleteEvent) {
            collector.emit(value)
        }
    }
}
