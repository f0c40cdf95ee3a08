/*
 * Reports a failed gift-availability check to the home screen's state flow. It emits one failure
 * state that carries an error code, message and type, all derived from the thrown exception.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.FlowCollector

/**
 * The message comes from e.message and may be null; the code and type are worked out by the shared
 * exception helpers.
 */
suspend fun FlowCollector<HomeWebtoonViewState>.emitCheckAvailableGiftFailure(e: Throwable) =
    emit(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_AVAILABLE_GIFT_FAIL,
        errorInfo = HomeWebtoonViewState.ErrorInfo(getErrorCode(e), e.message, getErrorType(e))
    ))
