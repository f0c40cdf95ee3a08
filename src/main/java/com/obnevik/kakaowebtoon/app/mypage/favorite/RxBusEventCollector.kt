/*
 * Filters a flow of arbitrary values so that only KWEvent.ListAddAnimationEnd events reach the
 * downstream collector; every other value is dropped silently.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RxBusEventCollector(private val downstream: FlowCollector<Any>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is KWEvent.ListAddAnimationEnd) {
            downstream.emit(value)
        }
    }
}
