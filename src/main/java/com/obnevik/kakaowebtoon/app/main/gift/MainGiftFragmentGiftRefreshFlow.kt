/*
 * Filters an upstream flow of untyped events and forwards only KWEvent.GiftRefresh values to the
 * downstream collector.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import com.obnevik.kakaowebtoon.framework.event.KWEvent

internal class MainGiftFragmentGiftRefreshFlow(private val upstream: kotlinx.coroutines.flow.Flow<Any?>) : kotlinx.coroutines.flow.Flow<Any?> {

    override suspend fun collect(downstream: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        upstream.collect(object : kotlinx.coroutines.flow.FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Any other value, including null, is dropped and never emitted.
                if (value is KWEvent.GiftRefresh) {
    downstream.emit(value)
                }
  }
        })
    }

}
