/*
 * Describes raffle screen state as a UiState tag, optional error details and an optional list of
 * RaffleViewData. RaffleViewModel keeps the last non-null list across emissions.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.event

import com.obnevik.kakaowebtoon.framework.repository.event.RaffleViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class RaffleViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<RaffleViewData>? = null
) : ViewState {
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_NEED_LOGIN
    }

    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: String? = null,
        val errorMessage: String
    )
}
