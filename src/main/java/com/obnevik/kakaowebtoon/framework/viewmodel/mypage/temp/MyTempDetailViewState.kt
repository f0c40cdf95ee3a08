/*
 * Models one immutable snapshot of the temp detail screen for the ViewState flow: a UI state tag,
 * an optional error, an optional list of MyPageListViewData, a selection count and a timestamp.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * Only uiState must be passed, and it may be null; every other field has a default.
 */
data class MyTempDetailViewState (
    val uiState: UiState?,
    val errorInfo : ErrorInfo? = null,
    val data : List<MyPageListViewData>? = null,
    val selectedCount : Int = 0,
    val timeStamp : Long = 0
) : ViewState {
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )

    enum class UiState {
        UI_DATA_LOADING, UI_DATA_CHANGED, UI_DATA_SELECTED, UI_DATA_DELETED, UI_SHOW_DELETE_POPUP,
        UI_DATA_DELETED_EMPTY_EPISODE,
        UI_NEED_LOGIN,
        UI_DATA_LOAD_FAILURE
    }
}
