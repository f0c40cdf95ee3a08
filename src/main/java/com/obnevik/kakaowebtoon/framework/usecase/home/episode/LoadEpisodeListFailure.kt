/*
 * Emits one load-failure view state that carries an error code derived from the throwable, plus
 * its message.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HomeEpisodeViewState>.emitLoadFailure(e: Throwable) {
    emit(
        HomeEpisodeViewState(
            uiState = HomeEpisodeViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = getErrorCode(e).run {
                // The result of getErrorCode becomes errorCode as run's receiver, and errorMessage
                // takes e.message, which may be null.
                HomeEpisodeViewState.ErrorInfo(
                    errorCode = this,
                    errorMessage = e.message
                )
            }
        )
    )
}
