/*
 * Narrows an untyped upstream Flow to RefreshCommentEvent values; each collect call starts a new
 * upstream collection through RefreshCommentEventCollector.
 */
package com.obnevik.kakaowebtoon.app.event

import com.obnevik.kakaowebtoon.framework.event.KWEvent.RefreshCommentEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshCommentEventFlow(private val upstream: Flow<Any>) : Flow<RefreshCommentEvent> {
    override suspend fun collect(collector: FlowCollector<RefreshCommentEvent>) {
        upstream.collect(RefreshCommentEventCollector(collector))
    }
}
