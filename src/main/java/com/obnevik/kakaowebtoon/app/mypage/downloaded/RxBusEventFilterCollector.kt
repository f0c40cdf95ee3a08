/*
 * Wraps a FlowCollector and forwards only KWEvent.ListAddAnimationEnd values to it, dropping every
 * other value. RxBusEventFilterFlow installs this filter.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RxBusEventFilterCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is KWEvent.ListAddAnimationEnd) {
            collector.emit(value)
        }
    }
}
