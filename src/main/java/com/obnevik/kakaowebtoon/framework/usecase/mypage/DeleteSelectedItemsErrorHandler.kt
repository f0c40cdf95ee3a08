/*
 * Turns a failure from deleting selected items into a single failure state and emits it to the
 * given collector, with the error code, error type and message all taken from the same throwable.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

class DeleteSelectedItemsErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<MyFavoriteViewState>, e: Throwable) {
        // The message goes through toString, so a throwable with no message yields the text "null"
        // in the error info.
        MyFavoriteViewState(
            uiState = MyFavoriteViewState.UiState.UI_DATA_DELETED_FAILURE,
            errorInfo = MyFavoriteViewState.ErrorInfo(
                getErrorCode(e),
                getErrorType(e),
                e.message.toString()
            ),
        ).also { collector.emit(it) }
    }
}
