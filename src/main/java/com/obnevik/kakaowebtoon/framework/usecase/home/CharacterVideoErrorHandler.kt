/*
 * Turns a failure into one load-failure view state and emits it downstream, so the failure reaches
 * the screen as state instead of as a thrown exception.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch errors
 */
internal class CharacterVideoErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<HomeWebtoonViewState>, e: Throwable) {
        val viewState = HomeWebtoonViewState(
            uiState = HomeWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = HomeWebtoonViewState.ErrorInfo(e.getErrorCode(), e.message, e.getErrorType())
        )
        collector.emit(viewState)
    }
}
