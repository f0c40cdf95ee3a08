/*
 * Emits a load-failure view state carrying the error code, type and message of the given throwable
 * into the receiving collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import com.obnevik.kakaowebtoon.util.exception.errorCode
import com.obnevik.kakaowebtoon.util.exception.errorType
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<MyDownloadedViewState>.emitChangeSortTypeFailure(e: Throwable) {
    // A null message becomes the text "null" through toString.
    emit(
        MyDownloadedViewState(
            MyDownloadedViewState.UiState.UI_DATA_LOAD_FAILURE,
            MyDownloadedViewState.ErrorInfo(e.errorCode, e.errorType, e.message.toString())
        )
    )
}
