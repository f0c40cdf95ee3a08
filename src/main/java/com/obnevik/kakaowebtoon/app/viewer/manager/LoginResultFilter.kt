/*
 * Forwards only KWEvent.LoginResultEvent values to the wrapped collector and drops every other
 * value, so downstream casts to that type succeed.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class LoginResultFilter(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is KWEvent.LoginResultEvent -> collector.emit(value)
        }
    }
}
