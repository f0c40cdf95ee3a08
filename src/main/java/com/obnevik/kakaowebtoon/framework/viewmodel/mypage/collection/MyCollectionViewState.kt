/*
 * Holds one immutable snapshot of a my-page collection screen: uiState names the event being
 * reported, and the other fields carry the list, counts, click position and any error for it. Only
 * uiState is required, and every other field defaults to null or zero.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * Data-class equality compares every field, so a different timeStamp alone makes two otherwise
 * equal states unequal.
 */
data class MyCollectionViewState(val uiState: UiState?,
                                 val errorInfo: ErrorInfo? = null,
                                 val data: List<MyPageListViewData>? = null,
                                 val itemCount: Int = 0,
                                 val ticketCount: Int = 0,
                                 val selectedCount: Int = 0,
                                 val clickPosition: Int = 0,
                                 val timeStamp: Long = 0) : ViewState {

    enum class UiState {
        UI_DATA_LOADING, UI_DATA_CLEAR_LOADING,  UI_DATA_CHANGED, UI_DATA_SELECTED, UI_SHOW_DELETE_POPUP, UI_DATA_DELETED
        , UI_NEED_LOGIN, UI_DATA_UNCHANGED, UI_DATA_DELETED_FAILURE, UI_DATA_LOAD_FAILURE
        , UI_DATA_HOME_START, UI_DATA_DETAIL_LIST_OPEN, UI_DATA_OTHER_LANGUAGE, UI_DATA_HOME_START_NO_ADULT, UI_DATA_HOME_START_NEED_VERIFY_ADULT
        , UI_DATA_NOTING
    }

    data class ErrorInfo(val errorCode: Int = 0, val errorType: String? = null, val errorMessage: String? = null)
}
