/*
 * Describes one rendered state of the ticket charge history list: its load phase, an optional
 * error, and the rows loaded so far, if any.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * @Desc 이용권 충전 내역 뷰상태
 */
data class HomeTicketChargeHistoryViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<HomeTicketChargeHistoryViewData>? = null
) : ViewState {
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,

        // 더이상 로드할 데이터가 없는경우
        UI_DATA_NO_CHANGED,

        // 데이터가 없는경우
        UI_DATA_EMPTY,
    }

    /**
     * errorCode defaults to 0 when only a message is supplied.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)
}
