/*
 * Turns a throwable from opening a detail list into one UI_DATA_LOAD_FAILURE state. Its error info
 * is built from the code, type and message taken from that throwable.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.FlowCollector

internal class DetailListOpenErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<MyPurchasedViewState>, e: Throwable) {
        collector.emit(
            MyPurchasedViewState(
                uiState = MyPurchasedViewState.UiState.UI_DATA_LOAD_FAILURE,
                errorInfo = MyPurchasedViewState.ErrorInfo(
                    errorCode = e.getErrorCode(),
                    errorType = e.getErrorType(),
                    errorMessage = e.message.toString()
                )
            )
        )
    }
}
