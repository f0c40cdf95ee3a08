/*
 * Helper that reports a failed alive-show load to a flow collector as a single failure state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState.ErrorInfo
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one UI_DATA_LOAD_FAILURE state that carries only the exception message, which is
 * null when the Throwable has none; no error code is set.
 */
internal suspend inline fun FlowCollector<HomeEpisodeViewState>.emitAliveShowFailure(e: Throwable){
    emit(HomeEpisodeViewState(UiState.UI_DATA_LOAD_FAILURE, errorInfo = ErrorInfo(errorMessage = e.message)))
}
