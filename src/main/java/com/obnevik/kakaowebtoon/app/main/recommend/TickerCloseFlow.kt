/*
 * Wraps an upstream flow so that collectors receive only TickerCloseEvent values, through
 * TickerCloseCollector.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TickerCloseFlow(private val upstream: Flow<Any?>) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Suspends until the upstream flow completes.
        upstream.collect(TickerCloseCollector(collector))
    }

}
