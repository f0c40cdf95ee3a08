/*
 * Narrows an untyped event flow to ListAddAnimationEnd events by wrapping each collector in
 * RxBusEventFilterCollector at collect time.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RxBusEventFilterFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(RxBusEventFilterCollector(collector))
    }
}
