/*
 * Holds news screen state: a nullable UI phase plus optional error, list and red-dot data, all but
 * uiState defaulting to null.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.news

import com.obnevik.kakaowebtoon.framework.repository.news.NewsRedDotViewData
import com.obnevik.kakaowebtoon.framework.repository.news.NewsViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class NewsViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<NewsViewData>? = null,
    val redDotData: NewsRedDotViewData? = null) : ViewState {

    enum class UiState {
        UI_DATA_LOADING,
        UI_BADGE_DATA_CHANGED,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE
    }

    /**
     * errorMessage has no default, so every ErrorInfo needs one, while errorCode falls back to 0.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
