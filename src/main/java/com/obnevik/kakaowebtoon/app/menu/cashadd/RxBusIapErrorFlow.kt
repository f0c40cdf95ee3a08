/*
 * Flow wrapping a source so that its collectors receive only KWEvent.IAPError values, through
 * RxBusIapErrorCollector.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RxBusIapErrorFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(RxBusIapErrorCollector(collector))
    }

}
