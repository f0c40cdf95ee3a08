/*
 * Map-style flow wrapper that, on collection, sends every upstream value through a collector that
 * turns it into an awaiting-download state carrying newData.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeEpisodeUseCaseReadyDownloadInlinedMap1<T>(private val upstream: Flow<T>, val newData: HomeEpisodeViewData.EpisodeInfo): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(HomeEpisodeUseCaseReadyDownloadInlinedMap1Collector(collector, newData))
    }
}
