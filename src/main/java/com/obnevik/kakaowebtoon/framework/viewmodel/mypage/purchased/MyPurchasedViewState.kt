/*
 * Holds one immutable snapshot of the purchase list screen. Every field except uiState has a
 * default, so a use case can emit a state that sets only what changed, and
 * MyPurchasedViewModel.scanData merges it into the running state.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased

import com.obnevik.kakaowebtoon.framework.constants.MyPageSortType
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * A null data means "no new list" to scanData, not an empty list.
 */
data class MyPurchasedViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<MyPurchasedViewData>? = null,
    val isVisibleButtonLayer: Boolean = true,
    val showCompanyInfoType: TypeShowCompanyInfo? = null,
    val ticketCount: Int = 0,
    val selectedCount: Int = 0,
    val clickedData: MyPurchasedContentViewData? = null,
    val currentSortType: MyPageSortType? = null,
    val visibleState: Boolean = true,
    val useAnimation: Boolean = true,
    val showLoadingView: Boolean = true
) : ViewState {
    /**
     * Names the event a state reports. scanData always takes the newest value, so a value lasts
     * only until the next emission.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CLEAR_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_MORE_LOADING,
        UI_DATA_MORE_CHANGED,
        UI_DATA_NO_CHANGED,
        UI_DATA_BUTTON_LAYER,
        UI_DATA_SHOW_COMPANY_INFO,
        UI_DATA_CHANGED_SORT_UPDATE,
        UI_DATA_VISIBLE_STATE_CHANGED,
        UI_DATA_VISIBLE_STATE_APPLIED,
        UI_NEED_LOGIN,
        UI_DATA_VISIBLE_STATE_APPLY_FAILED,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_MORE_LOAD_FAILURE,
        UI_DATA_DETAIL_LIST_OPEN,
        UI_DATA_OTHER_LANGUAGE,
        UI_DATA_NOTHING,
        UI_DATA_ADD_UPDATE,
        UI_DATA_DETAIL_OPEN,
        UI_DATA_DETAIL_OPEN_FAILED,
        UI_DATA_ENTRY,
        UI_DATA_NOT_YET,
        UI_DATA_SHOW_AND_HIDE_EMPTY,
        UI_DATA_SHOW_ONLY_EMPTY,
        UI_DATA_VISIBLE_DETAIL_LIST,
        UI_DATA_VISIBLE_STATE_CHANGING,
        UI_DATA_VISIBLE_STATE_COMPLETED
    }

    /**
     * scanData replaces errorInfo on each merge, so a later state without an error clears an
     * earlier one.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorType: String? = null, val errorMessage: String? = null)
}
