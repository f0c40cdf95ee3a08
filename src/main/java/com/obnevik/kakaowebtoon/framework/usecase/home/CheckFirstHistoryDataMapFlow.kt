/*
 * Exposes a flow of preview records as a flow of home screen states by routing collection through
 * the first-history mapping collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckFirstHistoryDataMapFlow(private val upstream: Flow<HomeWebtoonViewData.PreviewViewData>) : Flow<HomeWebtoonViewState> {
    /**
     * Each collect starts a new upstream collection, and upstream failures propagate to the caller
     * without being caught here.
     */
    override suspend fun collect(collector: FlowCollector<HomeWebtoonViewState>) =
        upstream.collect(CheckFirstHistoryDataMapCollector(collector))
}
