/*
 * Turns a download-start result into view state: a false flag throws WebtoonException, and
 * otherwise the given state is copied with only uiState set to download start.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

internal fun episodeDownloaderStart(
    viewStateData: HomeEpisodeViewState,
    value: Long,
    downloadStarted: Boolean,
): HomeEpisodeViewState {

    if(!downloadStarted){
        throw WebtoonException("download start failure")
    }

    return viewStateData.copy(uiState = HomeEpisodeViewState.UiState.UI_DATA_DOWNLOAD_START)
}
