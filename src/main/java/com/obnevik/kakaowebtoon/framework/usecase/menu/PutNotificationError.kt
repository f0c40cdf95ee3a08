/*
 * Turns a failed notification-setting update into a UI_PUT_NOTIFICATION_FAIL state. The error code
 * is always 400, and the message is the exception's own, or "error" when that is null.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.FlowCollector

internal class PutNotificationError {
    suspend operator fun invoke(collector: FlowCollector<Any>, e: Throwable) {
        val state = MenuViewState(
            uiState = MenuViewState.UiState.UI_PUT_NOTIFICATION_FAIL,
            errorInfo = MenuViewState.ErrorInfo(
                errorCode = 400,
                errorMessage = e.message ?: "error"
            )
        )
        collector.emit(state)
    }
}
