/*
 * Holds one immutable snapshot of the my-news screen: a UI state tag, optional error details, the
 * news list and an optional landing URL.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.news.my

import com.obnevik.kakaowebtoon.framework.repository.news.my.MyNewsListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * MyNewsViewModel.scanData replaces every field here with the newer state's value, except data,
 * which keeps the older list when the newer one is null.
 */
data class MyNewsViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<MyNewsListViewData>? = null,
    val landingUrl: String? = null
) : ViewState {

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_COMPLETE,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_EMPTY,
        UI_NEED_LOGIN,
        UI_MY_NEWS_READ_POST_COMPLETE,
        UI_MY_NEWS_READ_POST_LOADING,
        UI_MY_NEWS_READ_POST_FAILURE,
        UI_DATA_NO_CHANGED,
        UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN,
        UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN,
    }

    /**
     * errorMessage is required, while errorCode defaults to 0.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
