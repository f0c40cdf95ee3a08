/*
 * Wraps a source flow so that collectors see only the MyDownloadedRefresh events from it.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

private class RxBusRefreshFlow(private val source: kotlinx.coroutines.flow.Flow<Any>) : kotlinx.coroutines.flow.Flow<Any> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any>) = source.collect(RxBusRefreshCollector(collector))
}
