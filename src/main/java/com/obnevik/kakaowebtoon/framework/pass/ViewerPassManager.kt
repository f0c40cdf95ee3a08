/*
 * Decides whether a webtoon episode may be opened and turns that decision into actions on the
 * screen. passStart builds a Single that first reads the Wi-Fi-only preference and then either
 * reuses a passing EpisodePass already in the request or asks
 * ViewerWebtoonRepository.getEpisodePassV2. It classifies the reply into a UiState through
 * getOkPassData or getPassFailureViewState. render then switches on that state and drives a
 * PassCallBack host: it shows dialogs, opens the viewer, starts a ticket purchase, or hands a
 * modified copy back through loadDataForPass, and some dialog answers call render again. The
 * manager keeps no mutable state, so all context travels in PassData copies.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.constants.EpisodePassType
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.GlobalConstants
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonApiExtra
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.serverapi.request.TicketType
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SingletonHolder
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

/**
 * The class has no instance fields, so one instance can serve any number of screens; every method
 * works only on the arguments it is given.
 */
class ViewerPassManager {


    /**
     * The companion extends SingletonHolder and hands it a lambda that builds a ViewerPassManager;
     * TAG also labels the error lines that render logs.
     */
    companion object : SingletonHolder<ViewerPassManager>({ ViewerPassManager() }) {
        const val TAG = "ViewerPassManager"
    }


    /**
     * An immutable record used both as the request and as the result. passStart reads the ids,
     * ticketType, readAgain, isGidamoo and isShowNextEpisodePopup from it. The result that
     * passStart returns is a fresh instance, so ticketType, useRental, usePossession and
     * isShowNextEpisodePopup fall back to their defaults there. render's dialog callbacks derive
     * follow-up requests with copy(), so every field they don't name carries over unchanged.
     */
    data class PassData(
        val state: UiState = UiState.UI_PASS_NONE,
        val contentId: Long = 0L,
        val episodeId: Long = 0L,
        @Deprecated("use ticketType") val useRental: Boolean? = null,
        @Deprecated("use ticketType") val usePossession: Boolean? = null,
        val readAgain: Boolean = false,
        val isGidamoo: Boolean = false,
        val episodePass: ViewerWebtoonViewData.EpisodePass? = null,
        val ticketType: TicketType? = null,
        val isShowNextEpisodePopup: Boolean = false
    )


    /**
     * Each state decides one branch in render. passStart's helpers produce every value here,
     * except UI_PASS_NONE; CHOOSE_TICKET_OPTION is also reached when render re-renders after a
     * confirmed dialog.
     */
    enum class UiState {
        /**
         * The default for a fresh PassData. No helper produces it and render has no branch for it,
         * so it only reaches render's final else and gets logged.
         */
        UI_PASS_NONE,
        UI_WARNING_NOT_ALLOW_MOBILE_NETWORK,
        UI_PASS_USED_TICKET_POSSESSION,
        UI_PASS_USED_TICKET_RENTAL,
        UI_PASS_USED_TICKET_GIDAMOO,
        UI_PASS_USED_TICKET_GIFT,
        UI_PASS_FREE_EPISODE,
        UI_PASS_OTHER_TICKET_USE_SUCCESS,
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
        UI_PASS_NEED_LOGIN,
        UI_PASS_FAILURE,
        UI_PASS_EXPIRED_CHOOSE_OPTION,
        UI_PASS_LATEST_CHOOSE_TICKET_OPTION,
        UI_PASS_LATEST_TICKET_RENTAL,
        UI_PASS_LATEST_TICKET_POSSESSION,
        UI_PASS_TICKET_USE_OK,
        UI_PASS_RENTED_TICKET_USE_OK
    }


    /**
     * The host through which render carries out its decisions; the manager itself only reads
     * string and plural resources.
     */
    interface PassCallBack {
        /**
         * Receives a modified PassData when a choice needs another round. Examples are picking
         * rental or possession (with the deprecated flags set), accepting the Wi-Fi warning, or
         * moving to nextEpisodeId.
         */
        fun loadDataForPass(passData: PassData)

        fun showLoginDialog(isGidamoo: Boolean)
        fun showVerificationDialog()

        /**
         * executionType gets the yes/no answer. Most branches in render ignore false. Three of
         * them, LATEST_TICKET_RENTAL, LATEST_TICKET_POSSESSION and LATEST_EXPIRED_TICKET_RENTAL,
         * act on both answers.
         */
        fun showConfirmDialog(
            message: String?,
            isCancelable: Boolean = true,
            executionType: ((Boolean) -> Unit)? = null
        )

        /**
         * executionType gets a nullable Int that render compares with
         * GlobalConstants.DIALOG_SELECT_FIRST/SECOND/THIRD_BUTTON. Any other value, null included,
         * matches no branch and does nothing.
         */
        fun showThreeConfirmDialog(
            title: String,
            message: String? = null,
            firstButtonTitle: String,
            secondButtonTitle: String,
            executionType: ((Int?) -> Unit)?
        )


        /**
         * Opens the viewer. message is optional: render passes a ticket-used resource string
         * formatted with "1", or the evaluation string, or nothing for free and other-success
         * states.
         */
        fun goViewer(passData: PassData, message: String? = null)



        /**
         * render uses this for every UI_PASS_FAILURE error type except LOGIN_REQUIRED and
         * USER_VERIFICATION_REQUIRED, and also when errorType is null.
         */
        fun showErrorToast()
        /**
         * Called with the current PassData. For UI_PASS_NO_TICKET it is called at once; for
         * RENTED_NO_TICKET and LATEST_EXPIRED_NO_TICKET it is called only after a confirmed
         * dialog.
         */
        fun startTicketPurchaseActivity(passData: PassData)
    }


    /**
     * Maps a passing EpisodePass to the state that names the kind of ticket the server consumed.
     * For example, USE_RENTAL gives UI_PASS_USED_TICKET_RENTAL, which render turns into a
     * ticket-count refresh plus goViewer with the rental snackbar. Any unlisted type becomes
     * UI_PASS_OTHER_TICKET_USE_SUCCESS, which render opens without a message.
     */
    private fun getOkPassData(
        pass: ViewerWebtoonViewData.EpisodePass,
        contentId: Long, episodeId: Long, readAgain: Boolean, isGidamoo: Boolean
    ): PassData {
        val viewState = when (pass.episodePassType) {
            EpisodePassType.USE_POSSESSION -> UiState.UI_PASS_USED_TICKET_POSSESSION
            EpisodePassType.USE_RENTAL -> UiState.UI_PASS_USED_TICKET_RENTAL
            EpisodePassType.USE_WAIT_FOR_FREE -> UiState.UI_PASS_USED_TICKET_GIDAMOO
            EpisodePassType.USE_GIFT -> UiState.UI_PASS_USED_TICKET_GIFT
            EpisodePassType.FREE_EPISODE -> UiState.UI_PASS_FREE_EPISODE
            else -> UiState.UI_PASS_OTHER_TICKET_USE_SUCCESS
        }

        // The result is a fresh instance rather than a copy of the request, so ticketType stays
        // null. The USE_OK branches of render read the ticket type from episodePass instead.
        return PassData(
            state = viewState,
            contentId = contentId,
            episodeId = episodeId,
            readAgain = readAgain,
            isGidamoo = isGidamoo,
            episodePass = pass
        )
    }



    /**
     * Resolves a request into a result on a Single. The preference check runs on the computation
     * scheduler. A request whose episodePass already passes is classified locally; any other
     * request goes to the server. Errors from getEpisodePassV2 are not caught here, so they reach
     * the subscriber as Single errors rather than as UI_PASS_FAILURE.
     */
    fun passStart(passData: PassData): Single<PassData> {
        // The fields are copied to locals before the chain is built, so the lambdas capture these
        // values. After that, the request object is consulted only for episodePass.
        val episodeId = passData.episodeId
        val contentId = passData.contentId
        val ticketType = passData.ticketType
        val readAgain = passData.readAgain
        val isGidamoo = passData.isGidamoo
        val isShowNextEpisodePopup = passData.isShowNextEpisodePopup

        // true when viewing is restricted to Wi-Fi but the device is not on Wi-Fi
        return Single.fromCallable {
            // Because this runs inside fromCallable, KoinHelper resolves the preference and the
            // network is checked when the Single is subscribed, not when passStart is called.
            KoinHelper.getObj(CommonPref::class.java).wifiView &&
                !NetworkManager.getInstance().isWifi
        }
            .subscribeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { allowOnlyWifi ->
                if (passData.episodePass?.pass == true) {
                    // Short-circuit with no server call and no Wi-Fi warning, even when
                    // allowOnlyWifi is true. The == true test also proves that episodePass is
                    // non-null, which lets it be passed directly.
                    Single.just(getOkPassData(passData.episodePass, contentId, episodeId, readAgain, isGidamoo))
                }else{
                    val viewerWebtoonRepository = KoinHelper.getObj(ViewerWebtoonRepository::class.java)
                    // The server gets the request's ticketType (null unless the caller set one),
                    // readAgain, and ignoreConfirm fixed to false.
                    viewerWebtoonRepository.getEpisodePassV2(
                        ViewerWebtoonApiExtra(
                            episodeId = episodeId,
                            contentId = contentId,
                            readAgain = readAgain,
                            ignoreConfirm = false,
                            ticketType = ticketType
                        )
                    ).map { pass ->
                        if (pass.pass) {
                            // The Wi-Fi warning replaces only a passing reply; failures are
                            // reported as failures whatever the network. This PassData leaves
                            // readAgain and isGidamoo at false but keeps the passing episodePass.
                            // If render's confirmed copy of it is fed back into passStart, it
                            // therefore takes the short-circuit path and the Wi-Fi check is not
                            // repeated.
                            if (allowOnlyWifi) {
                                PassData(
                                    state = UiState.UI_WARNING_NOT_ALLOW_MOBILE_NETWORK,
                                    contentId = contentId,
                                    episodeId = episodeId,
                                    episodePass = pass
                                )
                            } else {
                                // No warning is needed, so the reply is classified like the
                                // short-circuit path, keeping readAgain and isGidamoo.
                                getOkPassData(pass, contentId, episodeId, readAgain, isGidamoo)
                            }

                        } else {
                            // Every non-passing reply goes here; isShowNextEpisodePopup matters
                            // only on this path.
                            getPassFailureViewState(contentId, episodeId, readAgain, pass, isShowNextEpisodePopup, isGidamoo)
                        }
                    }
                }
            }
    }




    /**
     * Classifies a non-passing reply. In each ticket ladder, both counts above zero wins first,
     * then rental alone, then possession alone, then none. isLatest splits the wait-for-free
     * exclusions into LATEST_* and GIDAMOO_* states. Example: CANNOT_USE_WAIT_FOR_FREE with rental
     * 2, possession 0 and latestEpisodeCount 3 gives UI_PASS_LATEST_TICKET_RENTAL. The same reply
     * with latestEpisodeCount 0 gives UI_PASS_GIDAMOO_TICKET_RENTAL.
     */
    private fun getPassFailureViewState(
        contentId: Long,
        episodeId: Long,
        readAgain: Boolean,
        pass: ViewerWebtoonViewData.EpisodePass,
        isShowNextEpisodePopup: Boolean,
        isGidamoo: Boolean
    ): PassData {
        // Only a positive count counts; zero or a negative value gives false.
        val isLatest = pass.latestEpisodeCount > 0
        val viewState = when (pass.episodePassType) {
            // No count check is done here; render builds the dialog text from the two counts on
            // its own.
            EpisodePassType.HAVE_BOTH_RENTAL_AND_POSSESSION -> {
                UiState.UI_PASS_CHOOSE_TICKET_OPTION
            }

            EpisodePassType.ALREADY_RENTED -> {
                // The next-episode offer outranks the ticket choices and needs both the request
                // flag and a positive nextEpisodeId. Example: flag true with nextEpisodeId 0 falls
                // through to the count checks.
                if (isShowNextEpisodePopup && pass.nextEpisodeId > 0) {
                    UiState.UI_PASS_EXPIRED_CHOOSE_OPTION
                }
                else if (pass.availableTicketPossessionCount > 0 && pass.availableTotalRentalCount > 0) {
                    UiState.UI_PASS_RENTED_CHOOSE_TICKET_OPTION
                }
                else if (pass.availableTotalRentalCount > 0) {
                    UiState.UI_PASS_RENTED_TICKET_RENTAL
                }
                else if (pass.availableTicketPossessionCount > 0) {
                    UiState.UI_PASS_RENTED_TICKET_POSSESSION
                }
                else {
                    UiState.UI_PASS_RENTED_NO_TICKET
                }
            }

            // Both types share one ladder. With no tickets of either kind, the result is the plain
            // UI_PASS_NO_TICKET, which opens the purchase screen without a dialog.
            EpisodePassType.CANNOT_USE_WAIT_FOR_FREE,
            EpisodePassType.EXCLUDED_EPISODE -> {
                when {
                    pass.availableTicketPossessionCount > 0 && pass.availableTotalRentalCount > 0 -> {
                        if (isLatest) UiState.UI_PASS_LATEST_CHOOSE_TICKET_OPTION
                        else UiState.UI_PASS_GIDAMOO_CHOOSE_TICKET_OPTION
                    }

                    pass.availableTotalRentalCount > 0 -> {
                        if (isLatest) UiState.UI_PASS_LATEST_TICKET_RENTAL
                        else UiState.UI_PASS_GIDAMOO_TICKET_RENTAL
                    }

                    pass.availableTicketPossessionCount > 0 -> {
                        if (isLatest) UiState.UI_PASS_LATEST_TICKET_POSSESSION
                        else UiState.UI_PASS_GIDAMOO_TICKET_POSSESSION
                    }

                    else -> {
                        UiState.UI_PASS_NO_TICKET
                    }
                }
            }


            // This uses the same ladder as ALREADY_RENTED but yields LATEST_EXPIRED_* states.
            // latestEpisodeCount is not checked here, though render formats it into these states'
            // messages.
            EpisodePassType.ALREADY_RENTED_EXCLUDED_EPISODE -> {
                if (isShowNextEpisodePopup && pass.nextEpisodeId > 0) {
                    UiState.UI_PASS_EXPIRED_CHOOSE_OPTION
                }
                else if (pass.availableTicketPossessionCount > 0 && pass.availableTotalRentalCount > 0) {
                    UiState.UI_PASS_LATEST_EXPIRED_CHOOSE_TICKET_OPTION
                }
                else if (pass.availableTotalRentalCount > 0) {
                    UiState.UI_PASS_LATEST_EXPIRED_TICKET_RENTAL
                }
                else if (pass.availableTicketPossessionCount > 0) {
                    UiState.UI_PASS_LATEST_EXPIRED_TICKET_POSSESSION
                }
                else {
                    UiState.UI_PASS_LATEST_EXPIRED_NO_TICKET
                }
            }

            // render answers STOP_SALE with a dialog that cannot be cancelled and whose callback
            // does nothing.
            EpisodePassType.INVALID_EPISODE -> {
                UiState.UI_PASS_STOP_SALE
            }

            EpisodePassType.NO_TICKET -> {
                UiState.UI_PASS_NO_TICKET
            }

            // An OK type that arrives with pass false. readAgain picks the rented variant, and
            // render then branches on episodePass.ticketType.
            EpisodePassType.OK -> {
                if (readAgain) UiState.UI_PASS_RENTED_TICKET_USE_OK
                else UiState.UI_PASS_TICKET_USE_OK
            }

            else -> {
                // For any other type, the server's isNeedLogin flag decides. Otherwise the state
                // is a generic failure, and render sorts it by errorType.
                if (pass.isNeedLogin) {
                    UiState.UI_PASS_NEED_LOGIN
                } else {
                    UiState.UI_PASS_FAILURE
                }
            }
        }

        // The result is a fresh instance, as in getOkPassData, so isShowNextEpisodePopup and
        // ticketType are not carried into it.
        return PassData(
            state = viewState,
            contentId = contentId,
            episodeId = episodeId,
            readAgain = readAgain,
            isGidamoo = isGidamoo,
            episodePass = pass)
    }


    /**
     * Acts on a passStart result or on a copy made by an earlier dialog. A null passData does
     * nothing. A null callBack suppresses every dialog and navigation, but the USED_* branches
     * still post their RxBus event. Inside the dialog lambdas callBack is used without ?. because
     * Kotlin smart-casts the parameter: a lambda only exists once the outer ?. call went ahead.
     * Branches wrapped in episodePass?.let do nothing at all when episodePass is null.
     */
    fun render(passData: PassData?, callBack: PassCallBack?) {
        passData?.let {
            val resources = AppContextHolder.getContext().resources
            when (it.state) {
                // Builds the message from two plural resources joined by " / ". Each count both
                // picks the plural form and fills the format argument. Example: rental 2 and
                // possession 1 give the rental text for 2, then " / ", then the possession text
                // for 1.
                UiState.UI_PASS_CHOOSE_TICKET_OPTION -> {
                    it.episodePass?.let { pass ->
                        val availableTotalRentalCount = pass.availableTotalRentalCount
                        val availableTicketPossessionCount = pass.availableTicketPossessionCount
                        val ticketInfo = resources.getQuantityString(
                            R.plurals.common_ticket_rental_amount,
                            availableTotalRentalCount,
                            availableTotalRentalCount
                        ) + " / " +
                                resources.getQuantityString(
                                    R.plurals.common_ticket_possession_amount,
                                    availableTicketPossessionCount,
                                    availableTicketPossessionCount
                                )

                        callBack?.showThreeConfirmDialog(
                            title = resources.getString(R.string.contenthome_ticket_option_popup),
                            message = ticketInfo,
                            firstButtonTitle = resources.getString(R.string.contenthome_popup_rent_button),
                            secondButtonTitle = resources.getString(R.string.contenthome_popup_possess_button),
                            executionType = { selectedId ->
                                when(selectedId) {
                                    // The first button opens the viewer directly as
                                    // OTHER_TICKET_USE_SUCCESS with the evaluation message. The
                                    // other two hand a copy back with the deprecated
                                    // useRental/usePossession flags set and leave ticketType as it
                                    // was.
                                    GlobalConstants.DIALOG_SELECT_FIRST_BUTTON -> {
                                        callBack.goViewer(passData = it.copy(
                                            state = UiState.UI_PASS_OTHER_TICKET_USE_SUCCESS),
                                            message = resources.getString(R.string.contenthome_evaluation_snackbar))}
                                    GlobalConstants.DIALOG_SELECT_SECOND_BUTTON -> {
                                        callBack.loadDataForPass(it.copy(usePossession = false, useRental = true))
                                    }
                                    GlobalConstants.DIALOG_SELECT_THIRD_BUTTON -> {
                                        callBack.loadDataForPass(it.copy(usePossession = true, useRental = false))
                                    }
                                }
                            },
                        )
                    }
                }

                // Asks first. On yes it re-renders the same data as CHOOSE_TICKET_OPTION with
                // readAgain = true, so the three-choice dialog follows and any request it triggers
                // carries readAgain.
                UiState.UI_PASS_RENTED_CHOOSE_TICKET_OPTION -> {
                    it.episodePass?.let { pass ->
                        callBack?.showConfirmDialog(
                            message = resources.getString(R.string.contenthome_rented_ep_ticket_popup),
                            executionType = { yn ->
                                if (yn) render(it.copy(state = UiState.UI_PASS_CHOOSE_TICKET_OPTION, readAgain = true), callBack)
                            }
                        )
                    }
                }

                // The first choice does nothing. The second re-requests the same episode in the
                // rented-choice state. The third moves the request to episodePass.nextEpisodeId
                // and keeps every other field.
                UiState.UI_PASS_EXPIRED_CHOOSE_OPTION -> {
                    callBack?.showThreeConfirmDialog(
                        title = resources.getString(R.string.contenthome_expired_popup),
                        message = null,
                        firstButtonTitle = resources.getString(R.string.contenthome_expired_popup_viewed_button),
                        secondButtonTitle = resources.getString(R.string.contenthome_expired_popup_next_button),
                        executionType = { choice ->
                            when (choice) {
                                GlobalConstants.DIALOG_SELECT_FIRST_BUTTON -> {
                                }
                                GlobalConstants.DIALOG_SELECT_SECOND_BUTTON -> {
                                    callBack.loadDataForPass(it.copy(state = UiState.UI_PASS_RENTED_CHOOSE_TICKET_OPTION))
                                }
                                GlobalConstants.DIALOG_SELECT_THIRD_BUTTON -> {
                                    callBack.loadDataForPass(it.copy(episodeId = it.episodePass!!.nextEpisodeId))
                                }
                            }
                        }
                    )
                }

                // latestEpisodeCount is passed to the format string as text. On yes this
                // re-renders as CHOOSE_TICKET_OPTION without touching readAgain.
                UiState.UI_PASS_LATEST_CHOOSE_TICKET_OPTION -> {
                    it.episodePass?.let { pass ->
                        callBack?.showConfirmDialog(
                            message = resources.getString(
                                R.string.contenthome_latest_ep_ticket_popup,
                                pass.latestEpisodeCount.toString()
                            ),
                            executionType = { yn ->
                                if (yn) render(it.copy(state = UiState.UI_PASS_CHOOSE_TICKET_OPTION), callBack)
                            }
                        )
                    }
                }

                // Both answers act: yes opens the viewer directly, and no re-requests with the
                // rental flags set.
                UiState.UI_PASS_LATEST_TICKET_RENTAL -> {
                    it.episodePass?.let { pass ->
                        callBack?.showConfirmDialog(
                            message = resources.getString(
                                R.string.contenthome_latest_ep_ticket_rental_popup,
                                pass.latestEpisodeCount.toString()
                            ),
                            executionType = { yn ->
                                if (yn) {
                                    callBack.goViewer(it.copy(
                                        state = UiState.UI_PASS_OTHER_TICKET_USE_SUCCESS),
                                        resources.getString(R.string.contenthome_evaluation_snackbar))
                                } else {
                                    callBack.loadDataForPass(it.copy(usePossession = false, useRental = true))
                                }
                            }
                        )
                    }
                }

                // Both answers act here too: yes opens the viewer, and no re-requests with the
                // possession flags set.
                UiState.UI_PASS_LATEST_TICKET_POSSESSION -> {
                    it.episodePass?.let { pass ->
                        callBack?.showConfirmDialog(
                            message = resources.getString(R.string.contenthome_latest_ep_ticket_possession_popup,
                                pass.latestEpisodeCount.toString()),
                            executionType = { yn ->
                                if (yn) {
                                    callBack.goViewer(it.copy(
                                        state = UiState.UI_PASS_OTHER_TICKET_USE_SUCCESS),
                                        resources.getString(R.string.contenthome_evaluation_snackbar))
                                } else {
                                    callBack.loadDataForPass(it.copy(usePossession = true, useRental = false))
                                }
                            }
                        )
                    }
                }

                // On yes this re-renders as the three-choice dialog; no does nothing.
                UiState.UI_PASS_GIDAMOO_CHOOSE_TICKET_OPTION -> {
                    it.episodePass?.let { pass ->
                        callBack?.showConfirmDialog(
                            message = resources.getString(R.string.contenthome_not_gidamu_ep_ticket_popup),
                            executionType = { yn ->
                                if (yn) {
                                    render(it.copy(state = UiState.UI_PASS_CHOOSE_TICKET_OPTION), callBack)
                                }
                            }
                        )
                    }
                }

                // Only yes acts, by re-requesting with the rental flags set.
                UiState.UI_PASS_GIDAMOO_TICKET_RENTAL -> {
                    callBack?.showConfirmDialog(
                        message = resources.getString(R.string.contenthome_not_gidamu_ep_ticket_rental_popup),
                        executionType = { yn ->
                            if (yn) {
                                callBack.loadDataForPass(it.copy(usePossession = false, useRental = true))
                            }
                        }
                    )
                }

                UiState.UI_PASS_GIDAMOO_TICKET_POSSESSION -> {
                    callBack?.showConfirmDialog(
                        message = resources.getString(R.string.contenthome_not_gidamu_ep_ticket_possession_popup),
                        executionType = { yn ->
                            if (yn) {
                                callBack.loadDataForPass(it.copy(usePossession = true, useRental = true))
                            }
                        }
                    )
                }

                // The ticket-count refresh is posted before goViewer, keyed by contentId as a
                // String. The quantity in the snackbar is always the literal "1", whatever the
                // server reported.
                UiState.UI_PASS_USED_TICKET_POSSESSION -> {
                    RxBus.post(RxEvent.RefreshTicketCountEvent(it.contentId.toString()))
                    callBack?.goViewer(
                        it,
                        message = resources.getString(R.string.contenthome_ticketused_possession_snackbar, "1")
                    )
                }

                UiState.UI_PASS_USED_TICKET_RENTAL -> {
                    RxBus.post(RxEvent.RefreshTicketCountEvent(it.contentId.toString()))
                    callBack?.goViewer(
                        it,
                        message = resources.getString(R.string.contenthome_ticketused_rental_snackbar, "1")
                    )
                }

                UiState.UI_PASS_USED_TICKET_GIDAMOO -> {
                    RxBus.post(RxEvent.RefreshTicketCountEvent(it.contentId.toString()))
                    callBack?.goViewer(
                        it,
                        message = resources.getString(R.string.contenthome_ticketused_gidamu_snackbar, "1")
                    )
                }

                // This shares its message resource with LATEST_EXPIRED_NO_TICKET, but here yes
                // leads to the three-choice dialog instead of the purchase screen.
                UiState.UI_PASS_LATEST_EXPIRED_CHOOSE_TICKET_OPTION -> {
                    it.episodePass?.let { pass ->
                        callBack?.showConfirmDialog(
                            message = resources.getString(
                                R.string.contenthome_latest_expired_ticket_popup,
                                pass.latestEpisodeCount.toString()
                            ),
                            executionType = { yn ->
                                if (yn) render(it.copy(state = UiState.UI_PASS_CHOOSE_TICKET_OPTION), callBack)
                            }
                        )
                    }
                }

                // Both answers act: yes opens the viewer, and no re-requests with the rental flags
                // set.
                UiState.UI_PASS_LATEST_EXPIRED_TICKET_RENTAL -> {
                    it.episodePass?.let { pass ->
                        callBack?.showConfirmDialog(
                            message = resources.getString(
                                R.string.contenthome_latest_expired_ticket_rental_popup,
                                pass.latestEpisodeCount.toString()
                            ),
                            executionType = {yn ->
                                if (yn) {
                                    callBack.goViewer(it.copy(
                                        state = UiState.UI_PASS_OTHER_TICKET_USE_SUCCESS),
                                        resources.getString(R.string.contenthome_evaluation_snackbar))
                                } else {

                                    callBack.loadDataForPass(it.copy(usePossession = false, useRental = true))
                                }
                            }
                        )
                    }
                }

                // Unlike the rental variant, only yes acts here.
                UiState.UI_PASS_LATEST_EXPIRED_TICKET_POSSESSION -> {
                    it.episodePass?.let { pass ->
                        callBack?.showConfirmDialog(
                            message = resources.getString(
                                R.string.contenthome_latest_expired_ticket_possession_popup,
                                pass.latestEpisodeCount.toString()
                            ),
                            executionType = { yn ->
                                if (yn) callBack.loadDataForPass(it.copy(usePossession = true, useRental = false))
                            }
                        )
                    }
                }

                // Same message as LATEST_EXPIRED_CHOOSE_TICKET_OPTION; on yes it opens the
                // purchase screen with the current PassData.
                UiState.UI_PASS_LATEST_EXPIRED_NO_TICKET -> {
                    it.episodePass?.let { pass ->
                        callBack?.showConfirmDialog(
                            message = resources.getString(
                                R.string.contenthome_latest_expired_ticket_popup,
                                pass.latestEpisodeCount.toString()
                            ),
                            executionType = { yn ->
                                if (yn) callBack.startTicketPurchaseActivity(it)
                            }
                        )
                    }
                }

                // Only yes acts, by re-requesting with the rental flags set.
                UiState.UI_PASS_RENTED_TICKET_RENTAL -> {
                    callBack?.showConfirmDialog(
                        message = resources.getString(R.string.contenthome_rented_ep_ticket_rental_popup),
                        executionType = { yn ->
                            if (yn) {
                                callBack.loadDataForPass(it.copy(usePossession = false, useRental = true))
                            }
                        }
                    )
                }

                UiState.UI_PASS_RENTED_TICKET_POSSESSION -> {
                    callBack?.showConfirmDialog(
                        message = resources.getString(R.string.contenthome_rented_ep_ticket_possession_popup),
                        executionType = { yn ->
                            if (yn) {
                                callBack.loadDataForPass(it.copy(usePossession = true, useRental = true))
                            }
                        }
                    )
                }

                // This reuses the rented-choice message; on yes it opens the purchase screen
                // instead of the ticket choice.
                UiState.UI_PASS_RENTED_NO_TICKET -> {
                    it.episodePass?.let { pass ->
                        callBack?.showConfirmDialog(
                            message = resources.getString(R.string.contenthome_rented_ep_ticket_popup),
                            executionType = { yn ->
                                if (yn) {
                                    callBack.startTicketPurchaseActivity(it)
                                }
                            }
                        )
                    }
                }

                // Same pattern as the other USED_* branches, with the gift snackbar.
                UiState.UI_PASS_USED_TICKET_GIFT -> {
                    RxBus.post(RxEvent.RefreshTicketCountEvent(it.contentId.toString()))
                    callBack?.goViewer(
                        it,
                        message = resources.getString(R.string.contenthome_ticketused_gift_snackbar, "1")
                    )
                }

                // No ticket-count event is posted and no message is passed.
                UiState.UI_PASS_FREE_EPISODE,
                UiState.UI_PASS_OTHER_TICKET_USE_SUCCESS -> {
                    callBack?.goViewer(it)
                }

                // On yes this re-requests with state FREE_EPISODE and keeps the passing
                // episodePass.
                UiState.UI_WARNING_NOT_ALLOW_MOBILE_NETWORK -> {
                    callBack?.showConfirmDialog(
                        message = resources.getString(R.string.contenthome_wifi_popup),
                        executionType = { yn ->
                            if (yn) {
                                callBack.loadDataForPass(it.copy(state = UiState.UI_PASS_FREE_EPISODE))
                            }
                        }
                    )
                }
                // errorType is compared with the enum constants' names as strings. Only
                // LOGIN_REQUIRED and USER_VERIFICATION_REQUIRED get their own dialogs; every other
                // value, null included, gets the error toast. Every path then writes the same
                // error log line.
                UiState.UI_PASS_FAILURE -> {
                    val error = it.episodePass?.errorType
                    if (error == ErrorConstants.LOGIN_REQUIRED.name) {
                        callBack?.showLoginDialog(it.isGidamoo)
                    } else if (error == ErrorConstants.UNKNOWN_DEVICE.name) {
                        callBack?.showErrorToast()
                    } else if (error == ErrorConstants.USER_VERIFICATION_REQUIRED.name) {
                        callBack?.showVerificationDialog()
                    } else if (error == ErrorConstants.UNDER_AGE_GRADE.name) {
                        callBack?.showErrorToast()
                    } else if (error == ErrorConstants.NO_LICENSE.name) {
                        callBack?.showErrorToast()
                    } else {
                        callBack?.showErrorToast()
                    }

                    Logger.tag(TAG).e("티켓사용 실패")
                }

                // Not cancellable, and the empty callback means confirming only closes the dialog.
                UiState.UI_PASS_STOP_SALE -> {
                    callBack?.showConfirmDialog(
                        message = resources.getString(R.string.viewer_stop_sale_popup),
                        isCancelable = false,
                        executionType = {
                        }
                    )
                }

                // Goes straight to purchase with no confirmation dialog.
                UiState.UI_PASS_NO_TICKET -> {

                    callBack?.startTicketPurchaseActivity(it)

                }

                UiState.UI_PASS_NEED_LOGIN -> {

                    // isGidamoo is passed on so the host can tell which flow asked for login.
                    callBack?.showLoginDialog(it.isGidamoo)
                }

                // Asks for confirmation with a message chosen by episodePass.ticketType. On yes it
                // calls goViewer with the matching USED_* state directly instead of calling
                // render, so no ticket-count event is posted here. A null or unlisted ticketType
                // shows nothing.
                UiState.UI_PASS_TICKET_USE_OK -> {
                    val tot = it.episodePass?.ticketType
                    when (tot){
                        TicketType.POSSESSION -> {
                            callBack?.showConfirmDialog(
                                message = resources.getString(R.string.contenthome_ticketused_possession_popup),
                                executionType = { yn ->
                                    if (yn) {
                                        callBack.goViewer(it.copy(state = UiState.UI_PASS_USED_TICKET_POSSESSION))
                                    }
                                }
                            )
                        }
                        TicketType.RENTAL -> {
                            callBack?.showConfirmDialog(
                                message = resources.getString(R.string.contenthome_ticketused_rental_popup),
                                executionType = { yn ->
                                    if (yn) {
                                        callBack.goViewer(it.copy(state = UiState.UI_PASS_USED_TICKET_RENTAL))
                                    }
                                }
                            )
                        }
                        // Welcome gifts and ordinary gifts share the gift message and the
                        // USED_TICKET_GIFT state.
                        TicketType.WELCOME_GIFT,
                        TicketType.GIFT -> {
                            callBack?.showConfirmDialog(
                                message = resources.getString(R.string.contenthome_ticketused_gift_popup),
                                executionType = { yn ->
                                    if (yn) {
                                        callBack.goViewer(it.copy(state = UiState.UI_PASS_USED_TICKET_GIFT))
                                    }
                                }
                            )
                        }
                        TicketType.WAIT_FOR_FREE -> {
                            callBack?.showConfirmDialog(
                                message = resources.getString(R.string.contenthome_ticketused_gidamu_popup),
                                executionType = { yn ->
                                    if (yn) {
                                        callBack.goViewer(it.copy(state = UiState.UI_PASS_USED_TICKET_GIDAMOO))
                                    }
                                }
                            )
                        }
                        else -> {}
                    }
                }

                // The rented variant re-requests through loadDataForPass instead of opening the
                // viewer; a null or unlisted ticketType shows nothing.
                UiState.UI_PASS_RENTED_TICKET_USE_OK -> {
                    val tot = it.episodePass?.ticketType
                    when (tot){
                        TicketType.POSSESSION -> {
                            callBack?.showConfirmDialog(
                                message = resources.getString(R.string.contenthome_rented_ep_ticket_possession_popup),
                                executionType = { yn ->
                                    if (yn) {
                                        callBack.loadDataForPass(it.copy(usePossession = true, useRental = true))
                                    }
                                }
                            )
                        }
                        // Rental, both gift types and wait-for-free share the rental message and
                        // flags.
                        TicketType.RENTAL,
                        TicketType.WELCOME_GIFT,
                        TicketType.GIFT,
                        TicketType.WAIT_FOR_FREE -> {
                            callBack?.showConfirmDialog(
                                message = resources.getString(R.string.contenthome_rented_ep_ticket_rental_popup),
                                executionType = { yn ->
                                    if (yn) {
                                        callBack.loadDataForPass(it.copy(usePossession = false, useRental = true))
                                    }
                                }
                            )
                        }
                        else -> {}
                    }
                }
                else -> {
                    // Only UI_PASS_NONE reaches this branch; the whole PassData is logged through
                    // its data-class toString.
                    Logger.tag(TAG).e("else > $passData")
                }
            }
        }
    }


}
