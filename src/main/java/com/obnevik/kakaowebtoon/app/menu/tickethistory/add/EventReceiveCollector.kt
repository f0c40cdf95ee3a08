/*
 * Wraps a downstream FlowCollector and forwards only values that are KWEvent.LoginResultEvent;
 * every other value, including null, is dropped.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.add

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 로그인 결과 이벤트인 경우에만 다음 collector로 전달한다.
 */
class EventReceiveCollector<T>(private val collector: FlowCollector<T?>):
    FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            if (value is KWEvent.LoginResultEvent) {
                collector.emit(value)
            }
        }
    }
