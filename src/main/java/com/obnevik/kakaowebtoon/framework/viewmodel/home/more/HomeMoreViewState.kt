/*
 * Immutable snapshot the more screen renders: a status, optional error details, an optional list
 * of items and a timestamp.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more

import com.obnevik.kakaowebtoon.framework.repository.home.more.HomeMoreViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class HomeMoreViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<HomeMoreViewData>? = null,
    val timeStamp: Long = 0
) : ViewState {

    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: String?,
        val errorMessage: String?
    )

    /**
     * Covers loading, data, read-history, delete and login outcomes; the view model's scan always
     * copies the newest value over the previous one.
     */
    enum class UiState {
        UI_DATA_CHANGED,
        UI_DATA_LOADING,
        UI_READ_HISTORY_DELETED,
        UI_READ_HISTORY_DELETE_FAILURE,
        UI_HAD_A_READ_HISTORY,
        UI_EMPTY_READ_HISTORY,
        UI_DATA_LOAD_FAILURE,
        UI_NEED_LOGIN,
        UI_ALREADY_LOGIN
    }
}
