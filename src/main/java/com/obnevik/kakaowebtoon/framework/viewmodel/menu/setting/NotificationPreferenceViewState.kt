/*
 * Snapshot of notification preference state: a nullable phase, optional error details and optional
 * preference entries, passed as a ViewState.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class NotificationPreferenceViewState(val uiState: UiState?, val errorInfo:ErrorInfo? = null, val data:List<NotificationPreferenceViewData>? = null): ViewState {
    enum class UiState{
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_PUT_SUCCESS,
        UI_PUT_FAIL,
        ;
    }

    /**
     * errorCode defaults to 0 when only a message is known.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)
}
