/*
 * Wraps an upstream flow so each collection runs through a local history mapping collector, and
 * passes along the use case whose debug flag and tag that collector reads for logging.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream local history item to a view state
 */
class LocalHistoryMappedFlow(private val upstream: Flow<Any?>, private val useCase: HomeWebtoonUseCase) : Flow<HomeWebtoonViewState> {
    override suspend fun collect(collector: FlowCollector<HomeWebtoonViewState>) {
        upstream.collect(LocalHistoryMappingCollector(collector, useCase))
    }
}
