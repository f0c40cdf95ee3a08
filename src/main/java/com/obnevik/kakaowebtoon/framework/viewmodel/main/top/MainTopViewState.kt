/*
 * Holds what the view renders: a required UI phase, optional error details, an optional
 * MainTopViewData list and an item count.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.top

import com.obnevik.kakaowebtoon.framework.constants.ErrorType
import com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MainTopViewState(
    val uiState: UiState,
    val errorInfo: ErrorInfo? = null,
    val data: List<MainTopViewData>? = null,
    val itemCount: Int = 0
) : ViewState {
    /**
     * errorCode defaults to 0, while errorType and errorMessage must always be given.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: ErrorType,  //错误类型
        val errorMessage: String  //错误提示
    )

    /**
     * uiState has no default, so every state names one of these three phases.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE
    }
}
