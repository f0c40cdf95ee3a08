/*
 * Defines the data contract of an episode pass check and holds no logic of its own.
 * PassRequestData carries what is asked for: the action that started the check, an episode, a
 * re-read flag and an optional ticket type. PassResultData carries the outcome, and its UiState
 * selects the layout to show. PassCallBack is the set of UI operations an implementer supplies,
 * from loading data and opening the viewer or the ticket purchase screen to the various popups,
 * dialogs and toasts.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

/**
 * Serves only as a namespace for the nested types below and has no state.
 */
class PassModel {
    interface PassCallBack {
        fun loadDataForPass(requestData: PassRequestData)

        fun showViewer(resultData: PassResultData, source: String? = null)

        fun startTicketPurchaseActivity(resultData: PassResultData)

        fun showOfflineModePopup()
        /**
         * The optional callback receives whether the user confirmed; passing null leaves nothing
         * to notify.
         */
        fun showNoAdultDialog(callback: ((isOk: Boolean) -> Unit)? = null)
        fun showProhibitedDialog(callback: (() -> Unit)? = null)

        fun showErrorToast(message: String? = null)

        /**
         * Carries the episode and the originating action along with the login action, so the
         * implementer has what the pass check started with.
         */
        fun showLoginDialog(loginAction: LoginAction, episodeId: Long, fromAction: PassAction)
        fun showVerificationDialog(episodeId: Long, requestId: Long)
        /**
         * fromAction is nullable here, unlike in showLoginDialog.
         */
        fun showAllowMobileNetworkDialog(episodeId: Long, fromAction: PassAction?)

        fun showConfirmDialog(
            title: String?,
            message: String? = null,
            cancelable: Boolean = true,
            callback:((isOk: Boolean) -> Unit)? = null)

        /**
         * Unlike showConfirmDialog, the callback is required and receives an Int for the chosen
         * option rather than a Boolean.
         */
        fun showThreeConfirmDialog(
            title: String,
            message: String? = null,
            firstButton: String,
            secondButton: String,
            callback: (which: Int) -> Unit
        )
    }

    /**
     * With only fromAction supplied, episodeId defaults to 0, readAgain to false and useTicketType
     * to null.
     */
    data class PassRequestData(
        val fromAction: PassAction,
        val episodeId: Long = 0,
        val readAgain: Boolean = false,
        val useTicketType: ViewerTicketType? = null
    )

    /**
     * Only uiState, episodeInfo and passAction are required; pass and isDownload default to false,
     * and the episode pass, every string and the ticket type default to null.
     */
    data class PassResultData(
        val uiState: UiState,
        val episodeInfo: ViewerWebtoonViewData.Episode,
        val episodePass: ViewerWebtoonViewData.EpisodePass ?= null,
        val passAction: PassAction,
        val pass: Boolean = false,
        val passResultStr: String ?= null,
        val passResultDescStr: String ?= null,
        val passChooseTicketStr: String ?= null,
        val useableTicketType: ViewerTicketType ?= null,
        val isDownload: Boolean = false
    )

    /**
     * UI State value for determine UI layout
     */
    enum class UiState {
        UI_PASS_NONE,
        UI_PASS_USED_TICKET_POSSESSION, // 보유
        UI_PASS_USED_TICKET_RENTAL, // 대여
        UI_PASS_USED_TICKET_GIDAMOO,    // 기다무 티켓
        UI_PASS_USED_TICKET_GIFT,   // 선물티켓
        UI_PASS_FREE_EPISODE,
        UI_PASS_HAVE_LICENSE,   // 대여권 사용 시 권리는 있는 경우

        UI_PASS_CHOOSE_TICKET_OPTION,
        UI_PASS_RENTED_CHOOSE_TICKET_OPTION,
        UI_PASS_RENTED_TICKET_RENTAL,
        UI_PASS_RENTED_TICKET_POSSESSION,
        UI_PASS_RENTED_NO_TICKET,
        UI_PASS_GIDAMOO_CHOOSE_TICKET_OPTION,
        UI_PASS_GIDAMOO_TICKET_RENTAL,
        UI_PASS_GIDAMOO_TICKET_POSSESSION,
        UI_PASS_NO_TICKET,

        UI_PASS_LATEST_EXPIRED_CHOOSE_TICKET_OPTION,
        UI_PASS_LATEST_EXPIRED_TICKET_RENTAL,
        UI_PASS_LATEST_EXPIRED_TICKET_POSSESSION,
        UI_PASS_LATEST_EXPIRED_NO_TICKET,

        UI_PASS_STOP_SALE,
        UI_PASS_PROHIBIT_EPISODE,
        UI_PASS_OFFLINE_DOWNLOAD_LICENSE_EXPIRED,
        UI_PASS_INVALID_DOWNLOAD_EPISODE,

        UI_PASS_NEED_LOGIN,
        UI_PASS_NEED_LOGIN_GIDAMOO,
        UI_PASS_NEED_LOGIN_ADULT_CONTENT,
        UI_PASS_USER_VERIFY_NEED_VERIFICATION,
        UI_PASS_USER_VERIFY_NO_ADULT,
        UI_PASS_FAILURE,

        UI_PASS_EXPIRED_CHOOSE_OPTION,
        UI_PASS_LATEST_CHOOSE_TICKET_OPTION,
        UI_PASS_LATEST_TICKET_RENTAL,
        UI_PASS_LATEST_TICKET_POSSESSION,

        UI_PASS_TICKET_USE_OK,
        UI_PASS_RENTED_TICKET_USE_OK,
        UI_PASS_SHOW_EPISODE,
    }
}
