package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LikeStatusFlow(
    private val upstream: Flow<LikeCountResponse?>,
    private val contentId: String
) : Flow<HomeWebtoonViewState> {

    override suspend fun collect(downstream: FlowCollector<HomeWebtoonViewState>) {
        // A new collector is built on every collect call, so each collection gets its own
        // downstream and contentId binding.
        val collector = LikeStatusFlowCollector(downstream, contentId)
        upstream.collect(collector)
    }
}
