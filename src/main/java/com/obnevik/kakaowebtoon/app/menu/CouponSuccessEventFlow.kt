/*
 * Wraps an upstream flow so that collecting it yields only coupon success events, sending each
 * upstream item through a CouponSuccessEventCollector.
 */
package com.obnevik.kakaowebtoon.app.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 쿠폰 성공 이벤트를 수신할때
 */
class CouponSuccessEventFlow constructor(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect {
            CouponSuccessEventCollector(collector).emit(it)
        }
    }
}
