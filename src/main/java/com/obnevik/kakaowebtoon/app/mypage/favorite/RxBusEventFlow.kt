/*
 * Wraps an upstream flow so that every collection is routed through RxBusEventCollector, which
 * lets only list-add-animation-end events through.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class RxBusEventFlow(private val upstream: Flow<Any>) :
    Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(RxBusEventCollector(collector))
    }
}
