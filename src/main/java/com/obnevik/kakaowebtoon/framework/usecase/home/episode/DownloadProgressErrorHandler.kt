/*
 * Emits a single failure state to a given collector, carrying the throwable's message as the error
 * text.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.FlowCollector

// Turns an upstream error into a download failure state.
private class DownloadProgressErrorHandler{

    /**
     * If th.message is null, errorMessage is null too; the throwable's type and stack are not
     * carried into the state.
     */
    suspend operator fun invoke(collector: FlowCollector<HomeEpisodeViewState>, th: Throwable) {
        collector.emit(
            HomeEpisodeViewState(
                uiState = HomeEpisodeViewState.UiState.UI_DATA_CHANGED_DOWNLOAD_STATE_FAILURE,
                errorInfo = HomeEpisodeViewState.ErrorInfo(
                    errorMessage = th.message
                )
            )
        )
    }
}
