/*
 * Holds one immutable snapshot of the terms-agreement screen. The UiState tag names the event that
 * happened, and the optional fields carry what goes with it: the term list, error, selection
 * flags, minimum age and age-check results. Every field except uiState defaults to null or false,
 * so each state sets only what its event needs.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.login

import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState
import java.util.HashMap

data class TermViewState(                              //화면에 전달될 데이터
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<TermViewData>? = null,
    val nextData :HashMap<String, String>? = null,
    val allSelected: Boolean = false,
    val enabledNext: Boolean = false,
    val minAge: Int? = null,
    val ageCheckedData: TermViewData.Term? = null,
    val ageCheckedBirthDate: Long? = null
): ViewState {

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_BIRTH_DATE_CHANGED,
        UI_DATA_ACCEPT_TERM_COMPLETE,
        UI_DATA_NEED_VERIFICATION_UNDER14,
        UI_DATA_AGE_CHECK_FAILURE,
        UI_DATA_AGE_CHECK_COMPLETE,
        UI_DATA_ACCEPT_TERM_FAILURE,
        UI_DATA_SELECTED,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_SIGNUP_DELETE_SUCCESS,
        UI_DATA_SIGNUP_DELETE_FAILURE
    }

    /**
     * errorCode falls back to 0 when only a message is supplied.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String?)
}
