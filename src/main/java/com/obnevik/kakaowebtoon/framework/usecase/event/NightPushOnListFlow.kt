package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A wrapper for a Flow that converts each emitted list into an EventViewState
 * reporting a changed night push status.
 *
 * @param flow The source Flow emitting raw data.
 */
class NightPushOnListFlow(private val flow: Flow<Any?>) : Flow<EventViewState> {
    /**
     * Collects data from the flow and emits it to the provided collector as EventViewState.
     *
     * Emitted values are passed through a NightPushOnListCollector, which converts them into EventViewState objects.
     *
     * @param collector The collector to gather emitted values of type EventViewState.
     */
    override suspend fun collect(collector: FlowCollector<EventViewState>) {
        // Each upstream value becomes exactly one EventViewState. A cast failure inside the
        // collector propagates out of collect and ends collection of the source flow.
        flow.collect(NightPushOnListCollector(collector))
    }
}
