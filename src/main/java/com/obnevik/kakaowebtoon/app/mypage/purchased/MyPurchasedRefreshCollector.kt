/*
 * Wraps a downstream collector and forwards only MyPurchasedRefresh events, silently dropping any
 * other value it receives.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.flow.FlowCollector

internal class MyPurchasedRefreshCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { if (value is KWEvent.MyPurchasedRefresh) downstream.emit(value) }
}
