/*
 * Immutable state for the webtoon viewer, where uiState says what changed and the nullable fields
 * carry loaded data. Null means no new value, and the view model then keeps the previous error,
 * episode, view data and history.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * uiState has no default, so every state must pass it, even as null.
 */
data class ViewerWebtoonViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val episodeInfo: ViewerWebtoonViewData.Episode? = null,
    val episodeViewDatas: List<ViewerWebtoonViewData>? = null,
    val episodeHistory: ViewerWebtoonViewData.EpisodeHistory? = null,
    val aliveDataList: List<ViewerWebtoonViewData>? = null,
    val isRunModeOff: Boolean = false
) : ViewState {
    enum class UiState {
        UI_INIT,
        UI_DATA_LOADING,
        UI_DATA_UPDATED_EPISODE_DATA,
        UI_DATA_UPDATED_EPISODE_EXTRA_DATA,
        UI_DATA_UPDATED_RUN_MODE_EPISODE_DATA,
        UI_DATA_LOAD_FAILURE,
        UI_REVIEW_UPDATED,
        UI_BEST_COMMENT_UPDATED,
        UI_REVIEW_FAILURE,
        UI_POSITION_SAVE,
        UI_NO_SPACE,
        UI_LAST_SHOWN_IMAGE_SAVE,
        UI_DATA_LOADED_ALIVE_DATA,
        UI_DATA_LOAD_FAILURE_ALIVE
    }

    /**
     * errorCode falls back to 0, but errorMessage has no default and must be given.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)
}
