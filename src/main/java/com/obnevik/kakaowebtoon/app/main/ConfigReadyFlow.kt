/*
 * Turns an untyped source flow into a flow of KWEvent.ConfigReady: each collect call collects the
 * source once through a ConfigReadyCollector.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigReadyFlow constructor(private val sourceFlow: Flow<Any?>): Flow<KWEvent.ConfigReady> {

    override suspend fun collect(collector: FlowCollector<KWEvent.ConfigReady>) {
        sourceFlow.collect(ConfigReadyCollector(collector))
    }

}
