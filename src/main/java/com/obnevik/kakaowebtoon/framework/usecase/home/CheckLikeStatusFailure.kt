/*
 * Reports a failed like-status check to the home screen's state flow as one failure state with
 * error details taken from the exception.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.FlowCollector

/**
 * The state carries no contentId, so the receiver cannot tell from it alone which content failed.
 */
suspend fun FlowCollector<HomeWebtoonViewState>.emitCheckLikeStatusFailure(e: Throwable) =
    emit(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_CHECK_LIKE_STATUS_FAILURE,
        errorInfo = HomeWebtoonViewState.ErrorInfo(getErrorCode(e), e.message, getErrorType(e))
    ))
