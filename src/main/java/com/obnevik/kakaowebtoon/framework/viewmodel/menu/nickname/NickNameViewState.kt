package com.obnevik.kakaowebtoon.framework.viewmodel.menu.nickname

import com.obnevik.kakaowebtoon.framework.repository.menu.nickname.NickNameViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * uiState has no default, so every emitted state must set it, even to null.
 */
data class NickNameViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: NickNameViewData? = null,
    val modifiedNickName: String? = null
) :ViewState {

    /**
     * errorMessage has no default, so every error must carry a message.
     */
    data class ErrorInfo (
        val errorCode: Int = 0,  // 오류 코드
        val errorType: String? = null,  // 오류 유형
        val errorMessage: String,  // 오류 내용
    )

    enum class UiState {
        UI_DATA_LOADING,  // 로딩 중
        UI_DATA_CHANGED,  // 정상 조회된 닉네임
        UI_DATA_LOAD_FAILURE, // 정상 조회 안된 닉네임
        UI_NICKNAME_MODIFY_SUCCESS, // 닉네임 변경 성공
        UI_NICKNAME_MODIFY_FAIL // 닉네임 변경 실패
    }

}
