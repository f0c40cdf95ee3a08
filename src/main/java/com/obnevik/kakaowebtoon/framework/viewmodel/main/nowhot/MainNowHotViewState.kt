/*
 * View state for the now-hot page: a phase, optional error details, the loaded list and an item
 * count. When a state omits them, data defaults to null and itemCount to 0.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.nowhot

import com.obnevik.kakaowebtoon.framework.constants.ErrorType
import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * MainNowHot page's view state
 */
data class MainNowHotViewState(val uiState: UiState,
                                val errorInfo: ErrorInfo? = null,
                                val data: List<MainNowHotViewData>? = null,
                                val itemCount: Int = 0) : ViewState {

    enum class UiState {
        UI_DATA_LOADING,    //data loading
        UI_DATA_CHANGED,    //data changed
        UI_DATA_LOAD_FAILURE //data load failure
    }

    /**
     * errorType and errorMessage must always be given; only errorCode has a default, which is 0.
     */
    data class ErrorInfo(val errorCode: Int = 0,
                         val errorType: ErrorType,
                         val errorMessage: String)
}
