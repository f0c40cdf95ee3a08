/*
 * Holds the immutable state of a webtoon home screen as one data class that implements ViewState.
 * A nullable UiState value tags each state. The other fields carry the data for that state, such
 * as webtoon, ticket, episode, pass, gift and history data, or an ErrorInfo on failure. Every
 * constructor property has a default, so a state can be built by naming only the fields that are
 * set.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassModel
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * As a data class, a changed state is made with copy(), which keeps every field that is not named.
 * Equality compares all constructor properties. isFirstPreview is declared in the body, so it
 * takes no part in equals, copy or toString. progress defaults to -1, which keeps an unset state
 * apart from a real zero.
 */
data class HomeWebtoonViewState (
    val uiState: UiState? = null,

    val errorInfo: ErrorInfo? = null,

    val contentId: String? = null,
    val webtoonInfo: HomeWebtoonViewData.WebtoonInfo? = null,
    val ticketInfo: HomeWebtoonViewData.TicketInfo? = null,
    val episodeList: List<HomeEpisodeViewData>? = null,
    val aliveInfo: HomeEpisodeViewData.AliveInfo? = null,
    val episodeInfo: HomeEpisodeViewData.EpisodeInfo? = null,
    val needStorageSize: String? = null,
    val progress: Int = -1,
    val ticketCount: Int = 0,
    val passResult: PassModel.PassResultData? = null,
    val passAction: PassAction? = null,
    val episodeId: Long = 0L,
    val subscriptionData: SubscriptionViewData? = null,

    val hasGift: Boolean = false,
    val historyData: HomeWebtoonViewData.PreviewViewData? = null,
    val helixGiftData: HomeWebtoonViewData.HelixGiftData? = null,
) : ViewState{
    // Treated as the first preview when no history data is present
    @get:JvmName("getIsFirstPreview")
    val isFirstPreview: Boolean
        get() = historyData?.isFirstPreview ?: true

    /**
     * errorMessage has no default, so every ErrorInfo must pass a message, even if it is null.
     * errorCode falls back to 0 and errorType to null when they are omitted.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String?,
        val errorType: String? = null,
    ){
        companion object {
            /**
             * CODE_ERR_NO_DATA is an Int, matching errorCode. The two string constants are plain
             * text values.
             */
            const val CODE_ERR_NO_DATA = 4000
            const val CODE_ERR_NO_DATA_STR = "no data"
            const val CODE_ERR_START_STATE_CHANGED_STR = "start state changed"
        }
    }

    /**
     * The enum declares no properties, so any data that goes with a value has to sit in the
     * enclosing state's fields.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED_WEBTOON_INFO,
        UI_DATA_REFRESH_WEBTOON_INFO,
        UI_DATA_CHANGED_TICKET_INFO,
        UI_LOAD_WEBTOON_INFO_COMPLETE,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_LOAD_WEBTOON_INFO_FAILURE,
        UI_PLAY_CHARACTER_VIDEO,
        UI_NO_ADULT,
        UI_NEED_LOGIN,
        UI_NEED_VERIFICATION_ADULT,
        UI_NEED_LOGIN_ADULT,
        UI_AVAILABLE_GIFT,
        UI_AVAILABLE_GIFT_FAIL,
        UI_LOCAL_EXIST_HISTORY_DATA,
        UI_LOCAL_NO_HISTORY_DATA,
        UI_DATA_CHECKED_FIRST_HISTORY,
        UI_DATA_CHECKED_FIRST_HISTORY_FAILURE,
        UI_GO_TICKET_HISTORY,
        UI_GO_TICKET_PURCHASE,
        UI_DATA_CHANGED_LIKE_STATUS,
        UI_DATA_CHANGED_LIKE_FAILURE,
        UI_CHECK_LIKE_STATUS,
        UI_CHECK_LIKE_STATUS_FAILURE,
        UI_DATA_HELIX_GIFT_RECEIVED,
        UI_DATA_HELIX_GIFT_RECEIVED_FAILURE,
        UI_DATA_HELIX_GIFT_NOT_SEND,
        UI_DATA_LOAD_FAILURE_NOT_REGISTERED_HOME_WEBTOON,
        UI_GIFT_HISTORY_DASHBOARD,
        UI_GIFT_PURCHASE_DASHBOARD,
        UI_LIKE_STATUS_VIEW_FAILURE,
        UI_LOCAL_LOAD,
    }
}
