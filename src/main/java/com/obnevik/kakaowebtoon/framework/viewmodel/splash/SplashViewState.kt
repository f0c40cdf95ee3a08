/*
 * Immutable snapshot of the splash screen: a nullable UI phase, optional error details and
 * optional loaded data, with copy and equality from the data class.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.splash

import com.obnevik.kakaowebtoon.framework.repository.splash.SplashViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class SplashViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<SplashViewData>? = null
): ViewState {
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_LOADED_CONFIG,
        UI_DATA_LOAD_CONFIG_FAILURE,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_RESTART
    }

    /**
     * errorCode defaults to 0 when only a message is given.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)
}
