/*
 * Forwards to the wrapped collector only the values that are KWEvent.ConfigReady and drops every
 * other value without error.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class ConfigReadyCollector constructor(private val collector: FlowCollector<KWEvent.ConfigReady>): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if(value is KWEvent.ConfigReady) {
            collector.emit(value)
        }
    }

}
