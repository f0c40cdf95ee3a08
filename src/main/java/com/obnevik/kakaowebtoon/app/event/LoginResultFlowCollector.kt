/*
 * Passes on only KWEvent.LoginResultEvent values to the wrapped collector; any other value, null
 * included, fails the type check and is dropped silently.
 */
package com.obnevik.kakaowebtoon.app.event

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class LoginResultFlowCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is KWEvent.LoginResultEvent) {
            collector.emit(value)
        }
    }
}
