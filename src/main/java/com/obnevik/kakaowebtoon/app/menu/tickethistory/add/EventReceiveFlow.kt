package com.obnevik.kakaowebtoon.app.menu.tickethistory.add

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 이벤트 중 로그인 결과 이벤트만 전달하는 Flow
 *
 * 실제 분기 처리는 [EventReceiveCollector]에서 진행한다.
 */
class EventReceiveFlow<T>(private val source: Flow<T?>):
    Flow<T?> {
        override suspend fun collect(collector: FlowCollector<T?>) {
            // Each collection wraps the downstream collector, so filtering happens on every
            // emission from the source.
            source.collect(EventReceiveCollector(collector))
        }
    }
