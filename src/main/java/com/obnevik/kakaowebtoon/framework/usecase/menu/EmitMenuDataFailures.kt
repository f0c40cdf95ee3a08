/*
 * Replays failures gathered in a list as one load-failure menu state per throwable, in list order.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MenuViewState>.emitMenuDataFailures(
    cause: Throwable?,
    throwableList: ArrayList<Throwable>
) {
    // An empty list emits nothing; the list is never cleared, so each call re-emits every entry,
    // and a throwable without a message gets the text error.
    throwableList.forEach { throwable ->
        emit(
            MenuViewState(
              uiState =  MenuViewState.UiState.UI_DATA_LOAD_FAILURE,
              errorInfo = MenuViewState.ErrorInfo(
                errorCode = throwable.getErrorCode(),
                errorType = throwable.getErrorType(),
                errorMessage = throwable.message?:"error"
              )
            )
        )
    }
}
