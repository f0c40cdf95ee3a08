/*
 * Wraps a flow of episode lists so that collecting it yields download state view states, one per
 * list, by routing the source through a DownloadResetCollector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadResetFlow(
    private val flow: Flow<List<HomeEpisodeViewData.EpisodeInfo>>)
    : Flow<HomeEpisodeViewState> {


    /**
     * Each collect call builds a new adapter around the given collector, so separate collectors
     * share no adapter.
     */
    override suspend fun collect(collector: FlowCollector<HomeEpisodeViewState>) {
        flow.collect(
            DownloadResetCollector(
                collector,
            )
        )
    }
}
