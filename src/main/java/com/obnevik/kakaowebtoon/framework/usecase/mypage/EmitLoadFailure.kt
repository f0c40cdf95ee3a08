/*
 * Turns a thrown error into one load-failure state whose error info carries the error's code, type
 * and message.
 */
package com.obnevik.kakaowebtoon.framework.usecase.mypage

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import com.obnevik.kakaowebtoon.util.exception.errorCode
import com.obnevik.kakaowebtoon.util.exception.errorType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MyFavoriteViewState>.emitLoadFailure(e: Throwable) {
    // A null exception message becomes the text "null", since toString is called on the nullable
    // value.
    emit(
        MyFavoriteViewState(
            uiState = MyFavoriteViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = MyFavoriteViewState.ErrorInfo(
                errorCode = e.errorCode,
                errorType = e.errorType,
                errorMessage = e.message.toString()
            )
        )
    )
}
