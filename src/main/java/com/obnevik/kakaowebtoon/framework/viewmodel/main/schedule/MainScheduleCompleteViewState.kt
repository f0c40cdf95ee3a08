package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteGenreViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * 메인 - 시간표 - 완결 viewState
 */
data class MainScheduleCompleteViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<MainScheduleCompleteViewData>? = null,
    val genre: List<MainScheduleCompleteGenreViewData>? = null,
    val isAdult : Boolean = false, // 성인작품 여부
    val position : Int = -1,
    val contentId : Long = 0L,
    val itemCount : Int = 0, // 현재 아이템 개수
) : ViewState {

    /**
     * errorCode defaults to 0 when only a message is given.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )

    /**
     * uiState is nullable, so a state may carry none of these values; scanData copies it as given.
     */
    enum class UiState{
        UI_DATA_LOADING,       // 데이터 요청중
        UI_DATA_CHANGED,       // 데이터 변경됨
        UI_DATA_LOAD_FAILURE,   // 데이터 로딩 실패
        UI_GENRE_DATA_LOADED, // 장르 데이터 로딩 성공
        UI_CLEAR_PREV_STATE, // 이전상태 초기화
        UI_GENRE_DATA_LOAD_FAILURE, // 장르 데이터 로딩 실패
        UI_NEED_LOGIN // 로그인 페이지로 이동
    }
}
