/*
 * Adapts a flow of event lists into view states: collecting it collects upstream and hands each
 * list to a mapping collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * 이벤트 데이터 full data 맵
 * */
class EventUseCaseLoadDataMap constructor(
    private val upstream: Flow<List<SimpleEventEntity>?>
) : Flow<EventViewState?> {
    override suspend fun collect(collector: FlowCollector<EventViewState?>) {
        upstream.collect(
            EventUseCaseLoadDataMapCollector(collector)
        )
    }
}
