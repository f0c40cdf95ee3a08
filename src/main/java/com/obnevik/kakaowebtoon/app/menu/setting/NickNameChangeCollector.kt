package com.obnevik.kakaowebtoon.app.menu.setting

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes only nickname change events on to the downstream collector.
class NickNameChangeCollector<T : Any?>(
    val downStream: FlowCollector<T>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is KWEvent.NickNameChange) {
            // T is erased, so a wrong T fails only where downstream uses the value.
            @Suppress("UNCHECKED_CAST")
            downStream.emit(value as T)
        }
    }
}
