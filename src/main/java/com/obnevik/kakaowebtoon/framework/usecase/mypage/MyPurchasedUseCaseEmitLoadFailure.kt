/*
 * Emits one view state marking that a purchased-list load failed, carrying the throwable's error
 * code, error type and message text for the collector to show.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<MyPurchasedViewState>.emitLoadFailure(
    e: Throwable
) {
    emit(
        MyPurchasedViewState(
            uiState = MyPurchasedViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = MyPurchasedViewState.ErrorInfo(
                e.getErrorCode(),
                e.getErrorType(),
                e.message.toString()
            )
        )
    )
}
