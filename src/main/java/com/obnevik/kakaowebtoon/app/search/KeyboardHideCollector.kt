/*
 * Forwards to the downstream collector only values that are KWEvent.KeyboardHide events, and
 * silently drops every other value.
 */
package com.obnevik.kakaowebtoon.app.search

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class KeyboardHideCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is KWEvent.KeyboardHide) {
            downstream.emit(value)
        }
    }
}
