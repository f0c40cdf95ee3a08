/*
 * Wraps an untyped event flow and passes downstream only favorite refresh events, subscribing to
 * the source anew on each collect call.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MyFavoriteRefreshFlow(private val source: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // All other values are skipped without error.
                if (value is KWEvent.MyFavoriteRefresh) {
                    collector.emit(value)
                }
            }
        })
    }
}
