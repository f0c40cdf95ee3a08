/*
 * Wraps a downstream collector and forwards only login result events, silently dropping every
 * other upstream value.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LoginResultCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is KWEvent.LoginResultEvent) {
            collector.emit(value)
        }
    }
}
