/*
 * Wraps a downstream collector and forwards only MainRedDotUpdate values to it. Every other value,
 * null included, is dropped without error.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent.MainRedDotUpdate
import kotlinx.coroutines.flow.FlowCollector

internal class RedDotUpdateCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value !is MainRedDotUpdate) return
        collector.emit(value)
    }
}
