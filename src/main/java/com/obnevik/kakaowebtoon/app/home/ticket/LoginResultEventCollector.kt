package com.obnevik.kakaowebtoon.app.home.ticket

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes only login result events on to the downstream collector.
class LoginResultEventCollector(
    private val collector: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, null included, is dropped without calling downstream, and upstream
        // collection goes on.
        if (value is KWEvent.LoginResultEvent) {
            collector.emit(value)
        }
    }
}
