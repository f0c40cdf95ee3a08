/*
 * Pre-check result: a UiState that is either checking, home start or one of several failure kinds,
 * plus optional error details and the clicked data and content id.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class HomePreCheckViewState(
    val uiState: UiState,
    val errorInfo: ErrorInfo? = null,
    val clickData: ViewData? = null,
    val clickContentId: Long = 0L
) : ViewState {

    enum class UiState {
        UI_DATA_CHECKING,
        UI_DATA_HOME_START,
        UI_DATA_FAILURE_OTHER_LANGUAGE,
        UI_DATA_FAILURE_HOME_PRECHECK,
        UI_DATA_FAILURE_NO_ADULT,
        UI_DATA_FAILURE_NEED_VERIFY_ADULT,
        UI_DATA_FAILURE_NEED_LOGIN
    }

    /**
     * errorMessage has no default and must always be supplied; the code and type are optional.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: String? = null,
        val errorMessage: String
    )
}
