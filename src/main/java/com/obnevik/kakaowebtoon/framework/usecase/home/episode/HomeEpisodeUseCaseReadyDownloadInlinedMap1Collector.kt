/*
 * Wraps each upstream episode list in a view state that marks an episode as awaiting download,
 * with newData as its episode info.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.FlowCollector

class HomeEpisodeUseCaseReadyDownloadInlinedMap1Collector(private val downstream: FlowCollector<Any?>, val newData: HomeEpisodeViewData.EpisodeInfo): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast checks only that value is a List. Element types are erased, so they are not
        // verified here.
        downstream.emit(HomeEpisodeViewState(
            uiState = HomeEpisodeViewState.UiState.UI_DATA_CHANGED_EPISODE_AWAITING_DOWNLOAD,
            episodeList = (value) as List<HomeEpisodeViewData>,
            episodeInfo = newData))
    }
}
