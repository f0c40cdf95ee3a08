/*
 * Forwards each episode list emitted upstream as one UI_DATA_CHANGED_DOWNLOAD_STATE view state,
 * with the list as episodeList. DownloadResetFlow uses it as the collector for its source flow.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.FlowCollector

class DownloadResetCollector(
    val collector: FlowCollector<HomeEpisodeViewState>)
    : FlowCollector<List<HomeEpisodeViewData.EpisodeInfo>> {

    /**
     * An empty list is forwarded as it is, so downstream sees an empty episode list rather than no
     * emission.
     */
    override suspend fun emit(value: List<HomeEpisodeViewData.EpisodeInfo>) {
        collector.emit(
            HomeEpisodeViewState(
                uiState = HomeEpisodeViewState.UiState.UI_DATA_CHANGED_DOWNLOAD_STATE,
                episodeList = value
            )
        )
    }

}
