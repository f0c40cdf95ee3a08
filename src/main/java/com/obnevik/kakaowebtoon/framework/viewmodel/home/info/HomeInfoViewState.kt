/*
 * Describes what the home info screen shows: a UI phase, an optional error, the item list and
 * display fields.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.info

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class HomeInfoViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<HomeInfoViewData>? = null,
    val torosHashKey: String? = null,
    val impressionId: String? = null,
    val position: Int = 0,
    val isAdult: Boolean = false,
    val backgroundColor: Int = Color.BLACK,
    val contentId: Long = 0L,
    val backgroundImageUrl: String? = null
) : ViewState {
    /**
     * HomeInfoViewModel copies the newest phase into each merged state and never keeps the
     * previous one.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_SYNOPSIS_CLICK,
        UI_NEED_LOGIN
    }

    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
