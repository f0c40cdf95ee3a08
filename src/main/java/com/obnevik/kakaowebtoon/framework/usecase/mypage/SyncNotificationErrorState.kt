/*
 * Emits one UI_DATA_ALARM_FAILURE state to the receiving collector. Its ErrorInfo is built from
 * the error code, the error type and the message of the given throwable.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyFavoriteViewState>.syncNotificationErrorState(
    e: Throwable
) {
    // If the throwable has no message, calling toString on the null message gives the text "null",
    // not an empty string.
    this.emit(
        MyFavoriteViewState(
            MyFavoriteViewState.UiState.UI_DATA_ALARM_FAILURE,
            MyFavoriteViewState.ErrorInfo(
                getErrorCode(e),
                getErrorType(e),
                e.message.toString()
            )
        )
    )
}
