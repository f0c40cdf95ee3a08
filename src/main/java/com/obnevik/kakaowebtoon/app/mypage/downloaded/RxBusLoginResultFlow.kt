/*
 * Wraps a source flow so that every collector receives only the login result events that the
 * source emits.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

private class RxBusLoginResultFlow(private val source: kotlinx.coroutines.flow.Flow<Any>) : kotlinx.coroutines.flow.Flow<Any> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any>) = source.collect(RxBusLoginResultCollector(collector))
}
