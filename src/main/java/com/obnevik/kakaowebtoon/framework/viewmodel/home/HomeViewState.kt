/*
 * Immutable snapshot of the home screen: a UiState phase plus an optional content id,
 * advertisement and error, which all default to null.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class HomeViewState(val uiState: UiState?, val contentId: String? = null, val advertisement: HomeWebtoonViewData.Advertisement? = null, val errorInfo: ErrorInfo? = null): ViewState {

    /**
     * errorMessage has no default, so every ErrorInfo must be given one.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorType: String? = null, val errorMessage: String?)

    enum class UiState {
        UI_DATA_LOADING,
        UI_NEED_LOGIN,
        UI_DATA_AD_LOADING,
        UI_AD_LOADED,
        UI_AD_LOAD_FAILURE
    }
}
