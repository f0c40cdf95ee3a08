/*
 * Wraps a flow of gift counts so that collecting it yields home screen gift states, tagged with
 * the given content id.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckAvailableGiftMapFlow(private val upstream: Flow<Int>,
                                private val contentId: String
) : Flow<HomeWebtoonViewState> {
    /**
     * Cold like any Flow: each collect call starts a new upstream collection through a fresh
     * mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<HomeWebtoonViewState>) =
        upstream.collect(CheckAvailableGiftMapCollector(collector, contentId))
}
