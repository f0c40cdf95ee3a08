package com.obnevik.kakaowebtoon.app.menu.mynews

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes only login result events on to the downstream collector.
class LoginResultFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    /**
     * Anything that is not a LoginResultEvent, including null, is dropped and never reaches
     * downstream.
     */
    override suspend fun emit(value: Any?) {
        if (value is KWEvent.LoginResultEvent) {
            downstream.emit(value)
        }
    }
}
