package com.obnevik.kakaowebtoon.app.menu.gidamoo

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only login result events to the downstream collector
class LoginResultEventCollector(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every other value, null included, is dropped without reaching the downstream collector.
        if( value is KWEvent.LoginResultEvent ) collector.emit(value)
    }
}
