/*
 * Passes on to the wrapped collector only KWEvent.CouponSuccess values; every other value is
 * dropped without a cast error.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.flow.FlowCollector

class CouponSuccessEventCollector constructor(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        (value as? KWEvent.CouponSuccess)?.also {
            collector.emit(it)
        }
    }
}
