/*
 * Forwards only KWEvent.HomeShowFirstPreview values to the wrapped collector; all other values,
 * null included, are dropped without emitting.
 */
package com.obnevik.kakaowebtoon.app.home.preview

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class ShowFirstPreviewCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is KWEvent.HomeShowFirstPreview) {
            collector.emit(value)
        }
    }
}
