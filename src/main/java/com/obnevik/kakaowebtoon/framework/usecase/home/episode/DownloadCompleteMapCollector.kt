/*
 * Adapts a collector of episode view states so that it accepts lists of download states.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.FlowCollector

class DownloadCompleteMapCollector(
    private val downstream: FlowCollector<HomeEpisodeViewState>
): FlowCollector<List<DownloadStatusViewData.DownloadState>?> {
    /**
     * Each value, whether empty or null, becomes exactly one UI_DATA_CHANGED_DOWNLOAD_STATE
     * emission, and a null list stays null.
     */
    override suspend fun emit(value: List<DownloadStatusViewData.DownloadState>?) {
        downstream.emit(HomeEpisodeViewState(
            uiState = HomeEpisodeViewState.UiState.UI_DATA_CHANGED_DOWNLOAD_STATE,
            downloadStateList = value
        ))
    }
}
