/*
 * Acts as the filtering stage of a flow, checking the type of each emitted value before it reaches
 * the downstream collector.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.event.KWEvent

// Passes on only downloaded-list refresh events.
internal class RxBusRefreshCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<Any>) : kotlinx.coroutines.flow.FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is KWEvent.MyDownloadedRefresh) downstream.emit(value)
    }
}
