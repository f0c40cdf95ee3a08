/*
 * Adapts a collector of episode view states so that it accepts lists of download states, marking
 * them as a failure.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.FlowCollector

class DownloadFailMapCollector(
    private val downstream: FlowCollector<HomeEpisodeViewState>
): FlowCollector<List<DownloadStatusViewData.DownloadState>?> {
    /**
     * Each value, whether empty or null, becomes exactly one
     * UI_DATA_CHANGED_DOWNLOAD_STATE_FAILURE emission, and a null list stays null.
     */
    override suspend fun emit(value: List<DownloadStatusViewData.DownloadState>?) {
        downstream.emit(HomeEpisodeViewState(
            uiState = HomeEpisodeViewState.UiState.UI_DATA_CHANGED_DOWNLOAD_STATE_FAILURE,
            downloadStateList = value
        ))
    }
}
