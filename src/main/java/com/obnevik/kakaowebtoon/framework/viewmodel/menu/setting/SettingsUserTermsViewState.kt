/*
 * Holds one snapshot of the user terms settings screen: a UI phase, an optional error, the
 * selected term's id, version and agreement flag, and the loaded rows.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms.SettingsUserTermsViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class SettingsUserTermsViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val termId: Int = 0,
    val termVersion: String? = null,
    val agreed: Boolean = false,
    val data: List<SettingsUserTermsViewData>? = null
) : ViewState {
    /**
     * Loading, changed and failure values describe the list load, while the two CHANGE_TERMS
     * values describe a terms change.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_CHANGE_TERMS_SUCCESS,
        UI_CHANGE_TERMS_FAIL
    }

    /**
     * errorCode falls back to 0, but a message is always required.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
