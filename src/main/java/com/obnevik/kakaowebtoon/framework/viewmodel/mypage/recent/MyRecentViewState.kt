/*
 * One immutable ViewState of the recent-view screen: the required uiState tags the kind of update,
 * and every other field has a default, so a state names only what it sets.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent

import com.obnevik.kakaowebtoon.framework.constants.MyPageSortType
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * Built from uiState alone, a state shows both the loading view and the button layer.
 */
data class MyRecentViewState(
    val uiState: UiState,
    val errorInfo: ErrorInfo? = null,
    val data: List<MyRecentViewData>? = null,
    val isVisibleButtonLayer: Boolean = true,
    val showCompanyInfoType: TypeShowCompanyInfo? = null,
    val currentSortType: MyPageSortType? = null,
    val showLoadingView: Boolean = true
) : ViewState {
    /**
     * A bare ErrorInfo() has code 0 and a null type and message.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: String? = null,
        val errorMessage: String? = null
    )

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_BUTTON_LAYER,
        UI_DATA_SHOW_COMPANY_INFO,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_CLEAR_LOADING,
        UI_DATA_CHANGED_SORT_UPDATE,
    }
}
