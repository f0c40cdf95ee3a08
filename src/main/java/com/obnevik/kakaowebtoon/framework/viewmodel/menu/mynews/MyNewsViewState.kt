/*
 * Holds one snapshot of the my-news screen: a UiState naming what just happened, plus optional
 * error details, list items, list meta and a landing URL.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.mynews

import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsListMetaData
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MyNewsViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<MyNewsListViewData>? = null,
    val meta: MyNewsListMetaData? = null,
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
        UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN
    }

    /**
     * errorCode falls back to 0 when only a message is known, and the message is required.
     */
    data class ErrorInfo(val errorCode:Int=0, val errorMessage:String)
}
