/*
 * Describes one rendered state of the ticket use history list: its load phase, an optional error
 * and optional rows. The view model copies it forward, keeping the rows when a later state has
 * none.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use.HomeTicketUseHistoryViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * @Desc 이용권 사용 내역 뷰상태
 */
data class HomeTicketUseHistoryViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<HomeTicketUseHistoryViewData>? = null
) : ViewState {
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE
    }

    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)
}
