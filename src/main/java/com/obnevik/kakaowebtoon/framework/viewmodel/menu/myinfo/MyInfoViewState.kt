/*
 * State of the my-info screen. A null data tells MyInfoViewModel.scanData to keep the previous
 * data, and ErrorInfo pairs a message with a code that defaults to 0.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.myinfo

import com.obnevik.kakaowebtoon.framework.repository.menu.myinfo.MyInfoViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MyInfoViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: MyInfoViewData? = null
) : ViewState {

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_NEED_LOGIN
    }

    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
