/*
 * Wraps an upstream flow so that each collection sends every item through a ticket info mapping
 * collector, which emits a ticket-info-changed view state to the given collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream ticket info to a view state
 */
class TicketInfoMappedFlow(private val upstream: Flow<Any?>) : Flow<HomeWebtoonViewState> {
    override suspend fun collect(collector: FlowCollector<HomeWebtoonViewState>) {
        upstream.collect(TicketInfoMappingCollector(collector))
    }
}
