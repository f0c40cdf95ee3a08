/*
 * Holds one gidamoo screen state: a UI phase plus an optional error, list and title, which the
 * view model merges field by field.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.gidamoo

import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MainGidamooViewState(
    val uiState: UiState,
    val errorInfo: ErrorInfo? = null,
    val data: List<MainGidamooViewData>? = null,
    val title: String? = null
) : ViewState {

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_TITLE,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_EMPTY
    }

    /**
     * errorCode defaults to 0 when only a message is given.
     */
    data class ErrorInfo (
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
