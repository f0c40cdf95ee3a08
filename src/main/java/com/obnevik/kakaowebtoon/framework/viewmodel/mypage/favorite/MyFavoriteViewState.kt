/*
 * Holds one immutable snapshot of the favorite-list screen as a ViewState. A required UiState tag
 * marks the kind of update, and the optional fields carry the data that goes with it. Being a data
 * class, a new state can be made with copy, which keeps every field not named.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite

import com.obnevik.kakaowebtoon.framework.constants.MyFavoriteSortType
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * Only uiState must be given. A state built from defaults has no error, no data, no company-info
 * type and no sort type. It shows the button layer and the loading view, has zero selected items
 * and content id 0L, and has the alarm off.
 */
data class MyFavoriteViewState(
    val uiState: UiState,
    val errorInfo: ErrorInfo? = null,
    val data: List<MyFavoriteViewData>? = null,
    val isVisibleButtonLayer: Boolean = true,
    val showCompanyInfoType: TypeShowCompanyInfo? = null,
    val selectedCount: Int = 0,
    val clickedContentId: Long = 0L,
    val currentSortType: MyFavoriteSortType? = null,
    val alarmOn: Boolean = false,
    val showLoadingView: Boolean = true
) : ViewState {

    /**
     * Each constant only tags a kind of change, holding no fields or logic.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CLEAR_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_BUTTON_LAYER,
        UI_DATA_SHOW_COMPANY_INFO,
        UI_DATA_SELECTED,
        UI_SHOW_DELETE_POPUP,
        UI_DATA_DELETED,
        UI_DATA_CHANGED_SORT_UPDATE,
        UI_DATA_CHANGED_SORT_FAVORITE,
        UI_NEED_LOGIN,
        UI_DATA_UNCHANGED,
        UI_DATA_ALARM_CHANGED,
        UI_POPUP_APP_ALARM_SETTING,
        UI_OPEN_DEVICE_ALARM_SETTING,
        UI_DATA_DELETED_FAILURE,
        UI_DATA_ALARM_FAILURE,
        UI_DATA_LOAD_FAILURE,
        UI_SYNC_NOTIFICATION,
        UI_DATA_NOTING,
        UI_DATA_ALARM_STATE_APPLIED,
        UI_DATA_ALARM_STATE_APPLY_FAILED,
        UI_DATA_ALARM_OFF_SUCCESS,
        UI_DATA_ALARM_ON_SUCCESS,
        UI_DATA_ALARM_TOGGLE_END,
        UI_DATA_ALARM_TOGGLE_FAILURE,
        UI_DATA_ALARM_TOGGLE_SUCCESS,
        UI_DATA_CLEAR,
        UI_DATA_CLEAR_FIRST,
        UI_DATA_CONTENT_LIST,
        UI_DATA_ERROR_LOGIN,
        UI_DATA_IS_REFRESH_ERROR_LAYER,
        UI_DATA_LIST_ADDED,
        UI_DATA_LIST_LOADED,
        UI_DATA_NOTIFICATION_SYNC,
        UI_DATA_REG_ALL_SELECT_ITEM,
        UI_DATA_REG_SELECT_ITEM,
        UI_DATA_SELECT_COUNT,
        UI_DATA_UNREG_ALL_SELECT_ITEM,
        UI_DATA_UNREG_SELECT_ITEM
    }

    /**
     * With defaults, errorCode is 0 and both texts are null, so a bare ErrorInfo() carries no
     * detail.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: String? = null,
        val errorMessage: String? = null
    )
}
