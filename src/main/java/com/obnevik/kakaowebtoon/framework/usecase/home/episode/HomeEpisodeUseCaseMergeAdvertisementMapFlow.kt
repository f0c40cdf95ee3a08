/*
 * Map-style flow wrapper: each collection runs upstream through a merge collector that puts the
 * advertisement in front of the given episode list, so an empty upstream emits nothing.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeEpisodeUseCaseMergeAdvertisementMapFlow<T>(private val upstream: Flow<T>, val contentId: String, val episodeList: List<HomeEpisodeViewData>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(HomeEpisodeUseCaseMergeAdvertisementMapCollector(collector, contentId, episodeList))
    }
}
