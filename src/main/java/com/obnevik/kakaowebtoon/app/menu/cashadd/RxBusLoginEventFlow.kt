/*
 * Flow wrapping a source so that its collectors receive only KWEvent.LoginResultEvent values,
 * through RxBusLoginEventCollector.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RxBusLoginEventFlow(private val source: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(RxBusLoginEventCollector(collector))
    }

}
