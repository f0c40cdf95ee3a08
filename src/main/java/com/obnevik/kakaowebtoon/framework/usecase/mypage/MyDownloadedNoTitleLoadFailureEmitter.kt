/*
 * Reports a failed load of downloaded titles by emitting one failure view state to the given
 * collector. The error code is always 400, and the error type is derived from the throwable.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.FlowCollector

internal object MyDownloadedNoTitleLoadFailureEmitter {
    suspend inline operator fun invoke(
        collector: FlowCollector<MyDownloadedViewState>,
        throwable: Throwable
    ) {
        // The message is the throwable's toString, which includes its class name as well as its
        // message.
        collector.emit(
            MyDownloadedViewState(
                uiState = MyDownloadedViewState.UiState.UI_DATA_LOAD_FAILURE,
                errorInfo = MyDownloadedViewState.ErrorInfo(
                    400,
                    getErrorType(throwable),
                    throwable.toString()
                )
            )
        )
    }
}
