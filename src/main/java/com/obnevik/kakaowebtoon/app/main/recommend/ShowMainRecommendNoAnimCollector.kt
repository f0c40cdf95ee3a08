/*
 * Filters a stream of untyped values so that only ShowMainRecommendNoAnim events reach the
 * downstream collector.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class ShowMainRecommendNoAnimCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    // Passes on only ShowMainRecommendNoAnim events.
    override suspend fun emit(value: Any?) {
        // Null and every other type are dropped, and nothing is emitted for them.
        if (value is KWEvent.ShowMainRecommendNoAnim) {
            downstream.emit(value)
        }
    }

}
