/*
 * Reports a failed alarm toggle by emitting one failure state to the given collector, carrying the
 * error code, error type and message taken from the throwable.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleAlarmFailureHandler {
    /**
     * A null message is turned into the text null by toString, so the message passed on is never
     * null.
     */
    suspend operator fun invoke(collector: FlowCollector<MyFavoriteViewState>, e: Throwable) {
        collector.emit(
            MyFavoriteViewState(
                uiState = MyFavoriteViewState.UiState.UI_DATA_ALARM_FAILURE,
                errorInfo = MyFavoriteViewState.ErrorInfo(
                    getErrorCode(e),
                    getErrorType(e),
                    e.message.toString()
                )
            )
        )
    }
}
