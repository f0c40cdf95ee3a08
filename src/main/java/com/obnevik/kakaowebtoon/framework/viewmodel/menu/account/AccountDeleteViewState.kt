/*
 * Holds what the account-deletion screen renders: a UI phase, optional error details and optional
 * loaded data, with the phase values and error shape nested inside.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.account

import com.obnevik.kakaowebtoon.framework.repository.menu.account.AccountDeleteViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class AccountDeleteViewState(
        val uiState: UiState?,
        val errorInfo: ErrorInfo? = null,
        val data: AccountDeleteViewData? = null
) : ViewState {

    data class ErrorInfo(
            val errorCode: Int = 0,
            val errorMessage: String
    )

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE
    }
}
