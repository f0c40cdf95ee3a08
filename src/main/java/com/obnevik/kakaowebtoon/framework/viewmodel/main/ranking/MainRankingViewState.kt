/*
 * Holds the ranking screen's immutable state: a load phase, an optional error, the ranking rows,
 * and isAdult, position and contentId values. By default there is no error and no data, isAdult is
 * false, position is -1 and contentId is 0.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking

import com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MainRankingViewState(val uiState: UiState?,
                                val errorInfo: ErrorInfo? = null,
                                val data: List<MainRankingViewData>? = null,
                                val isAdult: Boolean = false,
                                val position: Int = -1,
                                val contentId: Long = 0L
                                ): ViewState {

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE
    }
    /**
     * errorCode defaults to 0, while errorMessage must always be supplied.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)
}
