/*
 * Helper that turns an error from changing the episode show type into a failure state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState.ErrorInfo
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState.UiState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike the alive-show failure, this also fills errorCode, taken from the exception by
 * getErrorCode, next to the possibly null message; it emits exactly one UI_DATA_LOAD_FAILURE
 * state.
 */
internal suspend inline fun FlowCollector<HomeEpisodeViewState>.emitChangeEpisodeShowTypeFailure(e: Throwable){
    emit(HomeEpisodeViewState(UiState.UI_DATA_LOAD_FAILURE, errorInfo = ErrorInfo(
        errorCode = getErrorCode(e), errorMessage = e.message)))
}
