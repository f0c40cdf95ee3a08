package com.obnevik.kakaowebtoon.app.menu.setting

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only login result events and drops every other value.
internal class LoginResultEventCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The type check also rejects null, so downstream never receives null.
        if (value is KWEvent.LoginResultEvent) {
            collector.emit(value)
        }
    }
}
