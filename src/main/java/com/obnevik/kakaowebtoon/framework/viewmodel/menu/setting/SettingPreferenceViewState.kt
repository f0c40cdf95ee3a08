/*
 * Holds one snapshot of the settings screen: a result or loading code, optional error details, a
 * list of view data and three size counters. The view model merges snapshots, so a null data list
 * keeps the previous list.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class SettingPreferenceViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<ViewData>? = null,
    val cacheSize: Long = 0L,
    val usedSize: Long = 0L,
    val totalSize: Long = 0L
) : ViewState {
    enum class UiState {
        UI_CHECK_RESERVE_DELETE,
        UI_CHECK_RESERVE_DELETE_FAIL,
        UI_DELETE_ALL_DOWNLOAD_CONTENTS_COMPLETE,
        UI_DELETE_ALL_DOWNLOAD_CONTENTS_FAIL,
        UI_DELETE_NO_FILES,
        UI_REFRESH_DOWNLOAD_CONTENTS,
        UI_REFRESH_CACHE_DATA,
        UI_DELETE_CACHE_DATA_SUCCESS,
        UI_DELETE_CACHE_DATA_FAIL,
        UI_RESET_CONTENT_SORT_TYPE_SUCCESS,
        UI_RESET_CONTENT_SORT_TYPE_FAIL,
        UI_DATA_LOADING
    }

    /**
     * errorCode falls back to 0 when only a message is given.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
