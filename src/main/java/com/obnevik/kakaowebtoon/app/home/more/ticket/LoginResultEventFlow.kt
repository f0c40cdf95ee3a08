/*
 * Filters an upstream event flow down to KWEvent.LoginResultEvent values, emitting them in their
 * original order and discarding everything else, nulls included.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginResultEventFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { event ->
            if (event is KWEvent.LoginResultEvent) {
                collector.emit(event)
            }
        }
    }
}
