package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that wraps another flow, transforming its emissions into EventViewState objects.
 *
 * @param flow The source flow that emits data to be processed.
 * @constructor Creates a PushOnListFlow instance with the provided flow.
 */
class PushOnListFlow(private val flow: Flow<Any?>) : Flow<EventViewState> {
    override suspend fun collect(collector: FlowCollector<EventViewState>) {
        // Each collect call collects the source flow again, through a new PushOnListCollector.
        flow.collect(PushOnListCollector(collector))
    }
}
