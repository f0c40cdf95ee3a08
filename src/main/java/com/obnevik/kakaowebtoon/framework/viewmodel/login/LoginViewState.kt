/*
 * Holds one snapshot of the login screen: uiState names the case to show, and each other field is
 * optional data for that case, defaulting to null, false or 0. As a data class, equality compares
 * all twelve constructor fields, so two states differing only in timeStamp are unequal, and an
 * altered state comes from copy.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.login

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.login.LoginUserViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState
import java.util.HashMap

/**
 * Login 화면을 위한 데이터 클래스
 */
data class LoginViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: LoginUserViewData? = null,
    val nextData: HashMap<String, String>? = null,
    val identityResult: LoginManager.IdentityResultType? = null,
    val isSignUp: Boolean = false,
    val verificationSessionId: String? = null,
    val timeStamp: Long = 0L,
    val region: String? = null,
    val isClickedSecondButton: Boolean = false,
    val loginMethodValueFromGlobalLogin: String? = null,
    val clickedViewIdFromGlobalLogin: Int = 0
) : ViewState {

    /**
     * With every default, ErrorInfo() gives code 0 and a null type and message.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: String? = null,
        val errorMessage: String? = null
    )

    /**
     * Lists seventeen screen cases; uiState itself is nullable, so a state may carry none.
     */
    enum class UiState {
        /**
         * The constants carry no values of their own.
         */
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOGIN,
        UI_DATA_LOGIN_NEXT,
        UI_DATA_LOGIN_SUCCESS,
        UI_DATA_LOGIN_SUCCESS_REGION_CHANGE,
        UI_DATA_LOGIN_ERROR,
        UI_DATA_HAD_LOGIN_HISTORY,
        UI_NEED_TERM_ACCEPTANCE,
        UI_NEED_TERM_REACCEPTANCE,
        UI_NEED_EVICTION_CONFIRMATION,
        UI_DATA_LOAD_FAILURE,
        UI_NETWORK_CONNECTED,
        UI_SHOW_NETWORK_ERROR_POPUP,
        UI_CHECK_NETWORK_CONNECTED_FOR_LOGIN,
        UI_CHECK_NETWORK_NOT_CONNECTED_FOR_LOGIN,
        UI_NEED_REACTIVATE_AUTH_FINISH
    }
}
