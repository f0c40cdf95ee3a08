/*
 * Holds one snapshot of the collection detail screen: a UiState tag for what just happened, plus
 * optional error details, list items, counts and pass data.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection

import com.obnevik.kakaowebtoon.framework.pass.ViewerPassManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * Only uiState must be given; every other field defaults to null or zero, so a state sent just to
 * signal the UI carries no list or counts.
 */
data class MyCollectionDetailViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<MyPageListViewData>? = null,
    val ticketCount: Int = 0,
    val selectedCount: Int = 0,
    val passData: ViewerPassManager.PassData? = null,
    val timeStamp: Long = 0
) : ViewState {
    /**
     * errorCode defaults to 0, but errorMessage has no default and must always be supplied.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_EMPTY_CONTENT_HAS_TICKET,
        UI_NEED_LOGIN,
        UI_DATA_UNCHANGED,
        UI_DATA_DELETED_FAILURE,
        UI_DATA_VIEWER_START_NO_ADULT,
        UI_DATA_VIEWER_START_NEED_LOGIN,
        UI_DATA_VIEWER_START_NEED_VERIFY_ADULT,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_NOTING,
        UI_DATA_PASS_START,
        UI_DATA_VIEWER_START_NEED_LOGIN_ADULT,
        UI_DATA_VIEWER_START_NEED_LOGIN_GIDAMOO,
        UI_PASS_RESULT
    }
}
