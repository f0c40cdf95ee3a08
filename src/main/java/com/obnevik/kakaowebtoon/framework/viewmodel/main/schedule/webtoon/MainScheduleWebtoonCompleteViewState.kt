package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteGenreViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * position defaults to -1, which is no valid list index, and contentId to 0; list fields stay null
 * until a state carries them.
 */
data class MainScheduleWebtoonCompleteViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<MainScheduleWebtoonCompleteViewData>? = null,
    val genre: List<MainScheduleWebtoonCompleteGenreViewData>? = null,
    val isAdult: Boolean = false,
    val position: Int = -1,
    val contentId: Long = 0,
    val itemCount: Int = 0
): ViewState{
    enum class UiState {
        UI_DATA_LOADING,    //로딩중
        UI_DATA_CHANGED,    //데이터변경됨
        UI_DATA_LOAD_FAILURE,   //데이터 로드 실패
        UI_GENRE_DATA_LOADED,   //장르 데이터 로드 완료
        UI_DATA_HOME_START,     //데이터 홈 start
        UI_DATA_HOME_START_NO_ADULT,    //데이터 홈 start -> 성인 제외 권종임
        UI_DATA_HOME_START_NEED_VERIFY_ADULT, //성인 인증 필요
        UI_CLEAR_PREV_STATE,    //이전 상태 초기화
        UI_GENRE_DATA_LOAD_FAILURE,  //장르데이터 로드 실패
        UI_NEED_LOGIN   //로그인 필요
    }

    /**
     * Only the message is required; errorCode falls back to 0 when none is given.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
