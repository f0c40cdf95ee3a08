package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassResultData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * 화면 상태 정보
 *
 * @property uiState view 처리 상태 정보
 * @property errorInfo 에러발생시 정보 전달.
 * @property passResult pass 로직 프로세싱 결과
 * @property action pass 사용 위치
 */
data class PassViewState(
    val uiState: UiState,
    val errorInfo: ErrorInfo? = null,
    val passResult: PassResultData? = null,
    val action: PassAction? = null,
    val episodeId: Long = 0
) : ViewState {
    /**
     * These are screen-level states. The per-episode outcome uses PassModel.UiState and is carried
     * inside passResult.
     */
    enum class UiState {
        // 데이터 체크 중인 상태
        UI_DATA_CHECKING,
        // 상태 값 success
        UI_PASS_SUCCESS,
        // 상태 값 failure
        UI_PASS_FAILURE,
        // Wi-Fi가 아닌 환경 경고
        UI_WARNING_NOT_ALLOW_MOBILE_NETWORK,
        // 데이터 load failure
        UI_DATA_LOAD_FAILURE,
        // 에피소드 로드 실패시, 언어 정보 다른 경우
        UI_DATA_FAILURE_OTHER_LANGUAGE,
        // 에피소드 로드 실패시, 정보 만료
        UI_DATA_EXPIRED;
    }

    /**
     * errorCode defaults to 0 when none is given, but errorMessage must always be supplied.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
