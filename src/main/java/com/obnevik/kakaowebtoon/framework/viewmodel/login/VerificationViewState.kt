package com.obnevik.kakaowebtoon.framework.viewmodel.login

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * uiState has no default, so every state must name one. Fields that default to null read as "no
 * change" once merged by VerificationViewModel.scanData, not as "cleared".
 */
data class VerificationViewState(val uiState: UiState?,
                                 val errorInfo: ErrorInfo? = null,
                                 val nextData: HashMap<String, String>? = null,
                                 val identityResult: LoginManager.IdentityResultType? = null,
                                 val verificationSessionId: String? = null,
                                 val guardianTermData: List<GuardianTermViewData>? = null,
                                 val guardianTermEnabledNext: Boolean = false,
                                 val selectedBirthday: String? = null,
                                 val uiDataGuardianSelectedData: GuardianTermViewData.Term? = null,
                                 val birthday: BirthdayData? = null): ViewState {

    /**
     * The content and the birthday that a birthday check was made for.
     */
    data class BirthdayData(val contentId: Long, val birthday: String)

    enum class UiState {
        UI_DATA_LOADING, // 로딩바
        UI_DATA_CHANGED_GUARDIAN_TERM, // terms 데이터 변경
        UI_DATA_LOGIN_ERROR, // 로그인 애러

        // 성인인증 결과
        UI_DATA_VERIFY_RESULT, // 성인인증 결과
        UI_DATA_VERIFY_RESULT_OVER14, // 14세 이상 인증결과
        UI_DATA_VERIFY_RESULT_UNDER14, // 14세 미만 인증결과
        UI_DATA_VERIFY_NEED, // 성인인증 필요
        UI_DATA_VERIFY_FAILURE, // 성인인증 실패

        // 보호자 약관 화면
        UI_DATA_LOAD_FAILURE_GUARDIAN_TERM, // 보호자 약관 데이터 로딩 실패
        UI_DATA_GUARDIAN_ACCEPTED, // 보호자 동의 성공
        UI_DATA_GUARDIAN_ACCEPT_FAILURE, // 보호자 동의 실패
        UI_DATA_GUARDIAN_TERM_SELECTED, // 보호자 약관 선택완료

        // 성인인증 데이터 삭제
        UI_DATA_VERIFY_DELETE_SUCCESS,
        UI_DATA_VERIFY_DELETE_FAILURE,
        UI_DATA_VERIFY_DATA_DELETE,
        UI_DATA_VERIFY_DATA_DELETE_FAILURE,

        // 보호자 약관 데이터, 선택 확인
        UI_DATA_GUARDIAN_TEXT_DATA,
        UI_DATA_GUARDIAN_TERM_FAILURE,
        UI_DATA_GUARDIAN_UPDATE_CHECK,

        // 생년월일 확인, 작품 연령 확인
        UI_DATA_BIRTH_DAY_RESULT_OVER14,
        UI_DATA_BIRTH_DAY_RESULT_UNDER14,
        UI_DATA_BIRTH_DAY_FAILURE,

        // 글로벌 성인인증
        UI_DATA_VERIFY_GLOBAL_ADULT_SUCCESS,
        UI_DATA_VERIFY_GLOBAL_ADULT_FAILURE,
        UI_DATA_VERIFY_GLOBAL_ADULT_BIRTHDAY_POST_SUCCESS,
        UI_DATA_VERIFY_GLOBAL_ADULT_BIRTHDAY_POST_FAILURE,
        UI_DATA_VERIFY_GLOBAL_ADULT_BIRTHDAY_POST_FAILURE_NOT_ADULT;
    }

    /**
     * An ErrorInfo built with no arguments carries code 0 and a null type and message, so a code
     * of 0 can't be told apart from no code.
     */
    data class ErrorInfo(val errorCode: Int = 0,
                         val errorType: String? = null,
                         val errorMessage: String? = null)
}
