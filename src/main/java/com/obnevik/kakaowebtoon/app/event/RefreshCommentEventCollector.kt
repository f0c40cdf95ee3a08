/*
 * Filters a stream of arbitrary values for a typed collector: only RefreshCommentEvent instances
 * are forwarded to it, and everything else is dropped without error.
 */
package com.obnevik.kakaowebtoon.app.event

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.event.KWEvent.RefreshCommentEvent
import kotlinx.coroutines.flow.FlowCollector

class RefreshCommentEventCollector(private val collector: FlowCollector<RefreshCommentEvent>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if(value is KWEvent.RefreshCommentEvent) {
            collector.emit(value)
        }
    }
}
