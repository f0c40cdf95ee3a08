/*
 * Wraps an event flow so collectors see only ScheduleDataRefresh events; every other value, null
 * included, is dropped.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 스케줄 데이터 새로고침 이벤트 플로우 필터
 * - KWEvent.ScheduleDataRefresh 이벤트만 필터링
 */
class ScheduleRefreshFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    /**
     * Each collect starts its own collection of upstream, and a forwarded emit suspends until the
     * downstream collector returns.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                if (value is KWEvent.ScheduleDataRefresh) {
                    collector.emit(value)
                }
            }
        })
    }
}
