package com.obnevik.kakaowebtoon.app.menu.setting

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes only login result events on to the downstream collector.
class LoginResultEventCollector<T : Any?>(
    private val downStream: FlowCollector<T>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Any other event is silently dropped rather than passed on.
        if (value is KWEvent.LoginResultEvent) {
            // T is erased, so a wrong T fails only where downstream uses the value.
            @Suppress("UNCHECKED_CAST")
            downStream.emit(value as T)
        }
    }
}
