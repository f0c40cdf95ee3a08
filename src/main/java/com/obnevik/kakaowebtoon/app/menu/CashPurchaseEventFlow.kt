/*
 * Wraps an upstream flow so that collecting it yields only cash purchase events, sending each
 * upstream item through a CashPurchaseEventCollector.
 */
package com.obnevik.kakaowebtoon.app.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 캐시 충전이 이루어질때
 */
class CashPurchaseEventFlow constructor(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect {
            CashPurchaseEventCollector(collector).emit(it)
        }
    }
}
