/*
 * Emits one view state for a failed load of further items. It uses the more-load failure state, so
 * collectors can tell it apart from a first-load failure, and it carries the error code, type and
 * message.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<MyPurchasedViewState>.emitMoreLoadFailure(
    e: Throwable
) {
    emit(
        MyPurchasedViewState(
            uiState = MyPurchasedViewState.UiState.UI_DATA_MORE_LOAD_FAILURE,
            errorInfo = MyPurchasedViewState.ErrorInfo(
                e.getErrorCode(),
                e.getErrorType(),
                e.message.toString()
            )
        )
    )
}
