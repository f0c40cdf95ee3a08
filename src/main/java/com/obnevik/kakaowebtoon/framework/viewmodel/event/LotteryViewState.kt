/*
 * Holds one immutable snapshot of the lottery screen's state. A UiState tag says what changed,
 * with optional error details and the loaded payloads: a content list, info and result. Every
 * field except uiState has a default, so a state can be built from the tag alone.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.event

import com.obnevik.kakaowebtoon.framework.repository.event.LotteryContentViewData
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryInfoViewData
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryResultViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * The backgroundColor default is a hex Long literal beyond Int range, and toInt keeps its low 32
 * bits, which gives a negative Int.
 */
data class LotteryViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val contentDataList: List<LotteryContentViewData>? = null,
    val infoData: LotteryInfoViewData? = null,
    val resultData: LotteryResultViewData? = null,
    val isAdult: Boolean = false,
    val contentId: Long = 0L,
    val backgroundColor: Int = 0xFF000000.toInt()
) : ViewState {
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED_END,
        UI_DATA_CHANGED_REWARD,
        UI_DATA_CHANGED_RECEIVED,
        UI_DATA_CHANGED_SLOT_MACHINE,
        UI_DATA_CHANGED_GIFT_BOX,
        UI_RECEIVED_REWARD,
        UI_DATA_LOAD_FAILURE,
        UI_REWARD_LOAD_FAILURE,
        UI_NEED_LOGIN,
        UI_DATA_HOME_START,
        UI_DATA_HOME_START_NO_ADULT,
        UI_DATA_HOME_START_NEED_VERIFY_ADULT,
        UI_VERIFICATION_LOADING
    }

    /**
     * errorMessage has no default, so every error must carry a message, while errorCode and
     * errorType may stay 0 and null.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: String? = null,
        val errorMessage: String
    )
}
