/*
 * Holds one state of the home info view as a data class with a UiState tag, an optional error,
 * item list and display fields. Every field except uiState has a default, so a caller can pass
 * only the fields it needs.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class HomeInfoViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<HomeInfoViewData>? = null,
    val torosHashKey: String? = null,
    val impressionId: String? = null,
    val position: Int = 0,
    val isAdult: Boolean = false,
    val backgroundColor: Int = Color.BLACK,
    val contentId: Long = 0,
    val backgroundImageUrl: String? = null
) : ViewState {
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_SYNOPSIS_CLICK,
        UI_DATA_HOME_START,
        UI_DATA_HOME_START_NO_ADULT,
        UI_DATA_HOME_START_NEED_VERIFY_ADULT,
        UI_VERIFICATION_LOADING,
        UI_NEED_LOGIN,
    }

    /**
     * errorCode defaults to 0 when omitted, but errorMessage has no default and must always be
     * supplied.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)
}
