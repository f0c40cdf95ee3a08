/*
 * Turns an untyped source flow into a flow of KWEvent.ShowMainRecommendNoAnim: each collect call
 * collects the source once through a ShowMainRecommendNoAnimCollector.
 */
package com.obnevik.kakaowebtoon.app.main

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowMainRecommendNoAnimFlow constructor(private val sourceFlow: Flow<Any?>): Flow<KWEvent.ShowMainRecommendNoAnim> {

    override suspend fun collect(collector: FlowCollector<KWEvent.ShowMainRecommendNoAnim>) {
        sourceFlow.collect(ShowMainRecommendNoAnimCollector(collector))
    }

}
