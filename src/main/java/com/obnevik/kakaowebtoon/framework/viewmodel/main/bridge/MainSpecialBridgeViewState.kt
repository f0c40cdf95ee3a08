/*
 * Holds the special-bridge screen's state: a UiState, optional error info, and nullable payload
 * fields. The view model's scan fills these payload fields from earlier states when a newer state
 * leaves them null.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.bridge

import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeLastPageViewData
import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MainSpecialBridgeViewState(
        val uiState: UiState?,
        val errorInfo: ErrorInfo? = null,
        val contentId:String? = null,
        val data: List<MainSpecialBridgeViewData>? = null,
        val lastPage:MainSpecialBridgeLastPageViewData? = null
) : ViewState {
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE
    }

    /**
     * errorCode falls back to 0 when it is omitted. errorMessage is required.
     */
    data class ErrorInfo(
            val errorCode:Int = 0,
            val errorMessage: String
    )
}
