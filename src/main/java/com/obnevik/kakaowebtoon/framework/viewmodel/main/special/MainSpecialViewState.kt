/*
 * Holds one immutable snapshot of special-screen state: a UiState tag, optional error, the special
 * list and ticker data.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.special

import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainTickerViewData
import com.obnevik.kakaowebtoon.framework.repository.main.special.MainSpecialViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MainSpecialViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<MainSpecialViewData>? = null,
    val ticker:MainTickerViewData? = null
) : ViewState {

    /**
     * Ticker outcomes use their own tags, separate from the list loading and failure tags.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_TICKER_DATA_LOADED,
        UI_TICKER_DATA_FAILURE,
        UI_CLEAR_PREV_STATE
    }

    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)
}
