/*
 * Wraps an upstream flow so that collecting it routes each value through RxBusEventCollector,
 * which lets only ListAddAnimationEnd events through.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RxBusEventFlow(private val upstream:Flow<Any>):Flow<Any>{
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(RxBusEventCollector(collector))
    }

}
