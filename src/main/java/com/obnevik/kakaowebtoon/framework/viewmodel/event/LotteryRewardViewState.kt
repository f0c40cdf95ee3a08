/*
 * Holds the reward screen's state: a UI phase, optional error details and the loaded reward rows.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.event

import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRewardViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class LotteryRewardViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<LotteryRewardViewData>? = null
) : ViewState {
    /**
     * errorMessage has no default, so every ErrorInfo must supply one, while errorCode falls back
     * to 0.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: String? = null,
        val errorMessage: String
    )

    enum class UiState {
        UI_DATA_LOADING, UI_DATA_CHANGED, UI_DATA_LOAD_FAILURE, UI_POST_SUCCEED, UI_POST_FAILURE
    }
}
