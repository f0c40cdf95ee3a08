/*
 * Immutable snapshot of the edit screen: its current UI phase, an optional error, the loaded
 * recent-content list and how many items are selected.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent

import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MyRecentEditViewState(val uiState: UiState,
                                 val errorInfo: ErrorInfo? = null,
                                 val data: List<MyRecentContentViewData>? = null,
                                 val selectedCount: Int = 0) : ViewState {
    /**
     * errorCode defaults to 0 when only a message is given.
     */
    data class ErrorInfo(val errorCode: Int = 0,
                         val errorMessage: String)

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_SELECTED,
        UI_SHOW_DELETE_POPUP,
        UI_DATA_DELETED,
        UI_DATA_DELETED_FAILURE,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_NOTING
    }
}
