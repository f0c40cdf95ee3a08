/*
 * Holds the state of the used cash history screen: a phase, an optional error, the loaded rows and
 * a timestamp.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * timeStamp is part of data-class equality, so two states with the same list but different
 * timestamps compare unequal.
 */
data class CashHistoryUsedViewState(
    val uiState : UiState?,
    val errorInfo : ErrorInfo? = null,
    val data : List<CashHistoryUsedViewData>? = null,
    val timeStamp : Long = 0
) : ViewState {
    enum class UiState {
        UI_DATA_LOADING,

        UI_DATA_CHANGED,

        UI_DATA_TOGGLE_DESCRIPTION,

        UI_DATA_LOAD_FAILURE,

        UI_NEED_LOGIN
    }

    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
