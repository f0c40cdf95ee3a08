package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.episodelist

import com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * 뷰어 에피소드 목록 이벤트를 처리한 데이터를 담을 ViewState 클래스
 */
data class ViewerEpisodeListViewState(
        val uiState: UiState?,
        val errorInfo: ErrorInfo? = null,
        val data: List<ViewerEpisodeListViewData>? = null,
        val currentEpisodePosition: Int = 0) : ViewState {

    /**
     * errorCode falls back to 0 when only a message is given.
     */
    data class ErrorInfo(val errorCode: Int = 0,
                         val errorMessage: String,
                         val errorType: String?)

    /**
     * uiState itself is nullable, so a state may hold none of these.
     */
    enum class UiState {
        UI_DATA_LOADING, // 데이터 로딩 중
        UI_DATA_CHANGED, // 데이터 변경됨
        UI_DATA_LOAD_FAILURE // 데이터 로드 실패
    }
}
