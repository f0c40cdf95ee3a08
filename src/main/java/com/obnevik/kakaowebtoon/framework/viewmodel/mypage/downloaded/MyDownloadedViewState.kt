/*
 * Holds one immutable snapshot of the downloaded-list screen: uiState names the kind of change,
 * and the other fields carry the data for it. The defaults describe a first load, with the loading
 * view shown, the button layer visible and nothing selected.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.constants.MyDownloadSortType
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MyDownloadedViewState(
    val uiState: UiState,
    val errorInfo: ErrorInfo? = null,
    val data: List<MyDownloadedViewData>? = null,
    val isVisibleButtonLayer: Boolean = true,
    val showCompanyInfoType: TypeShowCompanyInfo? = null,
    val selectedCount: Int = 0,
    val clickedData: MyDownloadedContentViewData? = null,
    val showLoadingView: Boolean = true,
    val currentSortType: MyDownloadSortType? = null,
): ViewState {

    /**
     * Describes a failed request. Only errorCode has a default, which is 0; the type and message
     * must always be given.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: String,
        val errorMessage: String
    )

    /**
     * Tells the screen what changed. The view model checks only UI_DATA_EDIT_MODE_ON, which it
     * uses to set edit mode.
     */
    enum class UiState{
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_BUTTON_LAYER,
        UI_DATA_SHOW_COMPANY_INFO,
        UI_DATA_SELECTED,
        UI_DATA_DELETED,
        UI_DATA_EDIT_MODE_ON,
        UI_DATA_EDIT_MODE_OFF,
        UI_DATA_CHANGED_SORT_UPDATE,
        UI_SHOW_DELETE_POPUP,
        UI_NEED_LOGIN,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_DETAIL_LIST_OPEN,
        UI_DATA_OTHER_LANGUAGE,
        UI_DATA_NOTHING,
        UI_DATA_CHANGED_DELETE_UPDATE,
        UI_DATA_DELETE_CONFIRM,
        UI_DATA_MOVE_DETAIL,
        UI_DATA_SELECT_STATE,
        UI_DATA_UPDATE
    }


}
