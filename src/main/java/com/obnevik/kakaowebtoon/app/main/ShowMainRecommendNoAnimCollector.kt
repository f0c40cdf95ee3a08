/*
 * Forwards to the wrapped collector only the values that are KWEvent.ShowMainRecommendNoAnim and
 * drops every other value without error.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class ShowMainRecommendNoAnimCollector constructor(private val collector: FlowCollector<KWEvent.ShowMainRecommendNoAnim>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if(value is KWEvent.ShowMainRecommendNoAnim) {
            collector.emit(value)
        }
    }
}
