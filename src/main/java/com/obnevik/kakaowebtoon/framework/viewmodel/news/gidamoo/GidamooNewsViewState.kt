/*
 * Holds one immutable snapshot of the gidamoo news screen: a UI state tag, optional error details,
 * the list of items and a count of selected items. Every field except uiState has a default, so a
 * snapshot can be built from the tag alone, with no error, no list and a zero count.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.news.gidamoo

import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class GidamooNewsViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<GidamooNewsListViewData>? = null,
    val selectedCount: Int = 0
) : ViewState {

    /**
     * Each snapshot carries exactly one tag, so tags such as more loading and showing the delete
     * popup cannot both hold in the same snapshot.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_MORE_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_EMPTY,
        UI_NEED_LOGIN,
        UI_DATA_NO_CHANGED,
        UI_SHOW_DELETE_POPUP,
        UI_SHOW_DELETE_POPUP_LOADING,
        UI_DATA_SELECTED,
        UI_DATA_DELETED,
        UI_DATA_DELETED_FAILURE,
        UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN,
        UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN,
    }

    /**
     * errorMessage has no default and must always be given, while errorCode falls back to 0.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
