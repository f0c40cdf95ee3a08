/*
 * Maps a failed helix gift request to the gift-received failure view state, carrying the error
 * code, the error type and the exception's message.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiveHelixGiftErrorHandler
{
    suspend operator fun invoke(
        collector: FlowCollector<HomeWebtoonViewState>,
        exception: Throwable
    )
    {
        // Unlike the webtoon info error handler, this passes exception.message, which may be null,
        // instead of the stack trace.
        collector.emit(HomeWebtoonViewState(
            uiState = HomeWebtoonViewState.UiState.UI_DATA_HELIX_GIFT_RECEIVED_FAILURE,
            errorInfo = HomeWebtoonViewState.ErrorInfo(
                exception.getErrorCode(),
                exception.message,
                exception.getErrorType())))
    }
}
