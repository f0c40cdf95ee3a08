/*
 * Reports a failed downloaded-list load as one failure state. Its error info holds the type from
 * getErrorType and the throwable's toString text.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyDownloadedViewState>.loadMyDownloadedListError(throwable: Throwable) {
    // The error code is fixed at 400 whatever the throwable is.
    emit(
        MyDownloadedViewState(
            uiState = MyDownloadedViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = MyDownloadedViewState.ErrorInfo(
                errorCode = 400,
                errorType = throwable.getErrorType(),
                errorMessage = throwable.toString()
            )
        )
    )
}
