/*
 * Maps a flow of helix gift data to a flow of home view states lazily: nothing runs until collect,
 * which collects the source through a HelixGiftMapCollector around the caller's collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HelixGiftMapFlow(private val flow: Flow<HomeWebtoonViewData.HelixGiftData>) : Flow<HomeWebtoonViewState> {
    override suspend fun collect(collector: FlowCollector<HomeWebtoonViewState>) {
        // Each collect call starts a new collection of the source flow.
        flow.collect(HelixGiftMapCollector(collector))
    }
}
