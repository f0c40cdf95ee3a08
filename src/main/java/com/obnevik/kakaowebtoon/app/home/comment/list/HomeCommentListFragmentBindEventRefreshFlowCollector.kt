/*
 * Collector used by the refresh flow; the upstream emitter stays suspended while the downstream
 * collector handles each event that passes.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// Forwards only comment refresh events downstream.
class HomeCommentListFragmentBindEventRefreshFlowCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Any other value is dropped silently without raising an error.
        if (value is KWEvent.RefreshCommentEvent) {
            collector.emit(value)
        }
    }
}
