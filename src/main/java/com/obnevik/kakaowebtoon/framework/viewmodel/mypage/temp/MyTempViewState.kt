/*
 * Holds one state of the my page temp list screen as an immutable ViewState value: the event that
 * produced it, an optional error, the list rows, item and selection counts, the clicked position
 * and a timestamp.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * Every field except uiState has a default. Data class equality compares all fields, timeStamp
 * included.
 */
data class MyTempViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<MyPageListViewData>? = null,
    val itemCount: Int = 0,
    val selectedCount: Int = 0,
    val clickPosition: Int = 0,
    val timeStamp: Long = 0L
) : ViewState {

    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )

    /**
     * uiState is nullable, so a state can carry none of these events.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_SELECTED,
        UI_DATA_DELETED,
        UI_SHOW_DELETE_POPUP,
        UI_NEED_LOGIN,              // 登陆
        UI_DATA_LOAD_FAILURE,
        UI_DATA_HOME_START,
        UI_DATA_DETAIL_LIST_OPEN,
        UI_DATA_OTHER_LANGUAGE,
        UI_DATA_HOME_START_NO_ADULT,
        UI_DATA_HOME_START_NEED_VERIFY_ADULT,
        UI_DATA_NOTING
    }
}
