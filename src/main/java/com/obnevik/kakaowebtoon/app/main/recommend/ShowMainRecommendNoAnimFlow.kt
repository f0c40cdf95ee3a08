/*
 * Wraps an upstream flow so that each collector receives only ShowMainRecommendNoAnim events.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowMainRecommendNoAnimFlow(private val upstream: Flow<Any?>) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call wraps its own collector, so no filter state is shared.
        upstream.collect(ShowMainRecommendNoAnimCollector(collector))
    }

}
