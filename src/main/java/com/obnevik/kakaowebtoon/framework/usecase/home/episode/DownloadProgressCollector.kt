/*
 * Adapts a view-state collector so it can receive single episodes, forwarding each one downstream
 * as a download progress state. The progress value is fixed per collector, so every episode it
 * forwards reports the same number.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.FlowCollector

class DownloadProgressCollector(
    val collector: FlowCollector<HomeEpisodeViewState>,
    val progress: Int)
    : FlowCollector<HomeEpisodeViewData.EpisodeInfo> {

    /**
     * Emits exactly one view state per incoming episode and suspends until the downstream
     * collector accepts it.
     */
    override suspend fun emit(value: HomeEpisodeViewData.EpisodeInfo) {
        collector.emit(
            HomeEpisodeViewState(
                uiState = HomeEpisodeViewState.UiState.UI_DATA_CHANGED_EPISODE_DOWNLOAD_PROGRESS,
                episodeInfo = value,
                progress = progress
            )
        )
    }

}
