/*
 * Describes one snapshot of the settings screen as an immutable ViewState. uiState names the
 * outcome the screen should react to, and errorInfo carries any failure. The remaining fields hold
 * list data, account texts, storage size texts, a device count that defaults to 0, and a
 * notification-summary flag that defaults to false.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * 환경 설정 관련 뷰 상태
 */
data class SettingsPreferenceViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,

    val data: List<ViewData>? = null,
    val nickName: String? = null,
    val email: String? = null,
    val storageCacheSizeText: String? = null,
    val storageUsedAndTotalSizeText: String? = null,
    val registeredDeviceCount: Int = 0,
    val isNotificationSummeryVisible: Boolean = false
) : ViewState {

    /**
     * Each value names one load, change, delete or reset result; the enum itself defines no
     * transitions between them.
     */
    enum class UiState {
        UI_CHECK_RESERVE_DELETE,
        UI_CHECK_RESERVE_DELETE_FAIL,
        UI_DELETE_ALL_DOWNLOAD_CONTENTS_COMPLETE,
        UI_DELETE_ALL_DOWNLOAD_CONTENTS_FAIL,
        UI_DELETE_NO_FILES,
        UI_DELETE_CACHE_DATA_SUCCESS,
        UI_DELETE_CACHE_DATA_FAIL,
        UI_RESET_CONTENT_SORT_TYPE_SUCCESS,
        UI_RESET_CONTENT_SORT_TYPE_FAIL,

        UI_DATA_CHANGED_MY_INFO,
        UI_DATA_CHANGED_NOTIFICATION_INFO,
        UI_DATA_CHANGED_DEVICE_INFO,
        UI_DATA_CHANGED_STORAGE_INFO,

        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,

        UI_DATA_LOADING,
        UI_DATA_CHANGED_FAIL,
        UI_DELETE_AUTO_DELETE_COMPLETE,
        UI_DELETE_AUTO_DELETE_FAIL,
        UI_DELETE_CACHE_CONTENTS_COMPLETE,
        UI_DELETE_CACHE_CONTENTS_FAIL,
        UI_RESET_CONTENT_SORT_TYPE_COMPLETE
    }

    /**
     * errorCode defaults to 0 when only a message is supplied, while errorMessage is always
     * required and non-null.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)
}
