package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import kotlinx.coroutines.flow.FlowCollector

// Emits a failure state carrying the error code and message of the thrown exception.
internal suspend inline fun FlowCollector<Any?>.emitLoadFailure(e: Throwable) {
    // Only uiState and errorInfo are set; other fields keep constructor defaults. The message may
    // be null.
    emit(HomeEpisodeViewState(uiState = HomeEpisodeViewState.UiState.UI_DATA_LOAD_FAILURE, errorInfo = HomeEpisodeViewState.ErrorInfo(e.getErrorCode(), e.message)))
}
