/*
 * Holds one immutable snapshot of the viewer manager's screen as a ViewState. A UiState tag names
 * what just happened, and the pass result, episode, history, link, run mode, alive, download-alive
 * and error data that go with it sit beside it. Every property defaults to null or false, so a
 * state can be built naming only the fields that matter, and the data class copy() derives a new
 * snapshot with a few fields changed.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager

import com.obnevik.kakaowebtoon.framework.pass.PassModel
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * Equality and hashCode cover all ten constructor properties, so separately built states with
 * equal values compare equal.
 */
data class ViewerManagerViewState(
    val uiState: UiState? = null,
    val passResult: PassModel.PassResultData? = null,
    val episodeInfo: ViewerWebtoonViewData.Episode? = null,
    val episodeHistory: ViewerWebtoonViewData.EpisodeHistory? = null,
    val episodeLink: ViewerWebtoonViewData.EpisodeLink? = null,
    val errorInfo: ErrorInfo? = null,
    val runModeInfo: ViewerWebtoonViewData.RunModeInfo? = null,
    val aliveInfo: ViewerWebtoonViewData.AliveInfo? = null,
    val downloadAliveInfo: HomeEpisodeViewData.AliveInfo? = null,
    val isTicketUsed : Boolean = false,
): ViewState {
    /**
     * uiState is nullable, so a default-built state carries no constant from this enum at all.
     */
    enum class UiState {
        UI_INIT,
        UI_DATA_LOADING,
        UI_DATA_LOADING_NEXT_DATA,
        UI_DATA_LOADING_EPISODE_CLICK,
        UI_DATA_LOADING_RUN_MODE,
        UI_DATA_LOADING_END,
        UI_DATA_LOADED_EPISODE_LINKS,
        UI_DATA_LOADED_ALIVE_DATA,
        UI_DATA_LOADED_AUTO_PASS_INFO,
        UI_DATA_CHANGED,
        UI_DATA_SYNC_FOR_RUN_MODE,
        UI_DATA_RUN_MODE_ON,
        UI_DATA_RUN_MODE_OFF,
        UI_DATA_RUN_MODE_CHANGE_FAILURE,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_LOAD_FAILURE_NO_MORE_NEXT,
        UI_DATA_LOAD_FAILURE_NO_MORE_PREV,
        UI_DATA_LOAD_FAILURE_ALIVE,
        UI_SUCCESS_TICKET_PURCHASE,
        UI_DATA_LOAD_FAILURE_EPISODE_LINKS,
        UI_DATA_LOAD_FAILURE_MEDIA_DATAS,
        UI_SHARE_EPISODE,
        UI_SHARE_ALIVE,
        UI_CLEAR_PREV_STATE,
        UI_WARNING_NOT_ALLOW_MOBILE_NETWORK,
        UI_PASS_SUCCESS,
        UI_PASS_FAILURE,
        UI_NO_ACTION,

        // alive ui status
        UI_LOAD_ALIVE_INFO,
        UI_ALIVE_DOWNLOAD_SHOW_POPUP,
        UI_ALIVE_NO_SPACE_SHOW_POPUP,
        UI_ALIVE_NETWORK_ERROR_SHOW_POPUP,
        UI_ALIVE_FILE_ERROR_SHOW_POPUP,
        UI_ALIVE_DOWNLOAD_FAIL_SHOW_POPUP,
        UI_ALIVE_DOWNLOAD_START,
        UI_ALIVE_DOWNLOAD_PROGRESS,
        UI_ALIVE_DOWNLOAD_CANCELED,
        UI_ALIVE_DOWNLOAD_COMPLETED,
        UI_ALIVE_DOWNLOAD_FILE_PROCESSING,
        UI_ALIVE_NO_ACTION

    }

    /**
     * errorCode falls back to 0 when omitted, while errorMessage and errorType have no default and
     * must always be passed.
     */
    data class ErrorInfo(
        val errorCode : Int = 0,
        val errorMessage : String,
        val errorType : String
    )

}
