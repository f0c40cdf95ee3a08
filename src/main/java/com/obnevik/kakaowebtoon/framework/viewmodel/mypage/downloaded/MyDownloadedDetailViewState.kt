/*
 * Holds one immutable snapshot of the downloaded-detail screen: the UiState tag names what
 * happened, and the optional fields carry whatever that event needs. Every field but uiState has a
 * default, so each new state sets only what its tag uses.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedAliveViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedDetailViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MyDownloadedDetailViewState(
    val uiState: UiState?,

    val errorInfo: ErrorInfo? = null,

    val data: List<MyDownloadedDetailViewData>? = null,

    val clickedEpisodeId: Long = 0L,

    val clickedAliveData: MyDownloadedAliveViewData? = null,

    val selectedCount: Int = 0,
) : ViewState {

    /**
     * errorCode defaults to 0, but errorMessage has no default, so every ErrorInfo must be built
     * with a message.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_EDIT_MODE_ON,
        UI_DATA_EDIT_MODE_OFF,
        UI_DATA_SELECTED,
        UI_DATA_DELETED,
        UI_SHOW_DELETE_POPUP,
        UI_DATA_DELETED_EMPTY_EPISODE,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_CHECKING,
        UI_DATA_GO_VIEWER_ALIVE,
    }
}
