/*
 * Decides whether the user may open a webtoon episode and turns the outcome into a
 * PassModel.PassResultData or a stream of PassViewState for the UI. An episode is loaded from
 * ViewerWebtoonRepository, its use conditions are checked, and then a pass request runs through
 * getEpisodePassV3. A granted pass is mapped to a "ticket used" state with a snackbar text, side
 * events and a log entry. A refused pass is mapped from its EpisodePassType and ticket counts to a
 * failure state and popup texts. Repository errors become UI states through onErrorReturn, so the
 * Singles here end in a result rather than an error.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.bi.SubEventLog
import com.obnevik.kakaowebtoon.framework.constants.EpisodePassType
import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedDetailRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedDetailRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * Use case shared by home, my-page and viewer screens; its only dependency is the viewer
 * repository, which supplies episodes and pass decisions.
 */
class PassUseCase(private val viewerRepository: ViewerWebtoonRepository) {

    companion object

    /**
     * Run mode actions pass readAgain = true: for ViewerRunModeNext this call becomes
     * episodeCheckAndPassCheck(action, id, forceUpdate, true, null), while every other action gets
     * readAgain = false.
     */
    fun episodeCheckAndPrePass(passAction: PassAction, episodeId: Long, forceUpdate: Boolean) =
            episodeCheckAndPassCheck(passAction, episodeId, forceUpdate, passAction is PassAction.ViewerRunModeNext || passAction is PassAction.ViewerRunModePrev)


    /**
     * Called after a failed pass when the user has picked a ticket; forceUpdate is fixed to true
     * so the pass is requested from fresh data, and the chosen ticket type is sent along.
     */
    fun useTicketAfterPassFail(passAction: PassAction, episodeId: Long, readAgain: Boolean, useTicketType: ViewerTicketType?) =
            episodeCheckAndPassCheck(passAction, episodeId, true, readAgain, useTicketType)

    // ep check && pass check
    private fun episodeCheckAndPassCheck(
            fromAction: PassAction,
            episodeId: Long,
            forceUpdate: Boolean,
            readAgain: Boolean = false,
            useTicketType: ViewerTicketType? = null,
    ): Single<PassModel.PassResultData> {

        // The same key is reused for the episode load and handed to EpisodeCheckStateHandler, so
        // both steps address the same repository entry.
        val repoKey = viewerRepository.getRepoKey(episodeId.toString())

        // Order of steps: load the episode, check its use condition (which may hit the network),
        // and only then let EpisodeCheckStateHandler act on the returned Int with all the original
        // arguments and this use case.
        return viewerRepository.getEpisodeForPass(repoKey, forceUpdate, episodeId)
                .flatMap { episode ->
                    checkContentUseCondition(episode.contentId, episode.adult, episode.isFree, episode.isGidamoo, episode.alreadyPass, episode.selling)
                            .flatMap(EpisodeCheckStateHandler(episode, fromAction, this, repoKey, episodeId, forceUpdate, readAgain, useTicketType))

                }.onErrorReturn {
                    // This handler also catches errors thrown by checkContentUseCondition and by
                    // the handler, not only by the episode load; only three error types get their
                    // own state, every other type becomes UI_PASS_FAILURE.
                    val uiState = when (it.getErrorType()) {
                        "ERR_CODE_INVALID_DOWNLOAD_EPISODE" -> PassModel.UiState.UI_PASS_INVALID_DOWNLOAD_EPISODE
                        "ERR_CODE_OFFLINE_DOWNLOAD_LICENSE_EXPIRED" -> PassModel.UiState.UI_PASS_OFFLINE_DOWNLOAD_LICENSE_EXPIRED
                        "PROHIBITED_EPISODE" -> PassModel.UiState.UI_PASS_PROHIBIT_EPISODE
                        else -> PassModel.UiState.UI_PASS_FAILURE
                    }
                    // No episode was loaded on this path, so episodeInfo carries only the
                    // requested episodeId, with contentId 0 and no language.
                    PassModel.PassResultData(passAction = fromAction, uiState = uiState, episodeInfo = ViewerWebtoonViewData.Episode(episodeId = episodeId, contentId = 0L, language = null))
                }

    }

    /**
     * Requests the pass itself and maps it: pass granted goes to getOkPassData with its side
     * effects, refused goes to getPassFailureViewState. It is internal, so other code in the same
     * module can call it.
     */
    internal fun passCheck(
            repoKey: String,
            episode: ViewerWebtoonViewData.Episode,
            fromAction: PassAction,
            episodeId: Long,
            forceUpdate: Boolean,
            readAgain: Boolean,
            useTicketType: ViewerTicketType?,
    ): Single<PassModel.PassResultData> {
        // The last argument forces ignoreConfirm on when the action can buy the next episode and
        // this is a re-read; e.g. canPurchaseNextEpisode() true with readAgain true sends true,
        // otherwise the action's own ignoreConfirm value is sent unchanged.
        return viewerRepository.getEpisodePassV3(repoKey, forceUpdate, episodeId, readAgain, useTicketType, if (fromAction.canPurchaseNextEpisode() && readAgain) true else fromAction.ignoreConfirm).map { pass ->
            if (pass.pass) {
                getOkPassData(fromAction, episode, pass)
            } else {
                getPassFailureViewState(fromAction, episode, pass, readAgain)
            }
        }.onErrorReturn {
            // Unlike the error mapping in episodeCheckAndPassCheck, here the episode is already
            // known, so it is kept in the result and the login state can depend on it.
            val uiState = when (it.getErrorType()) {
                "PROHIBITED_EPISODE" -> PassModel.UiState.UI_PASS_PROHIBIT_EPISODE
                "UNDER_AGE_GRADE" -> PassModel.UiState.UI_PASS_USER_VERIFY_NO_ADULT
                "LOGIN_REQUIRED" -> {
                    // A login error on a wait-for-free (gidamoo) episode gets its own state,
                    // separate from the plain login prompt.
                    if (episode.isGidamoo) {
                        PassModel.UiState.UI_PASS_NEED_LOGIN_GIDAMOO
                    } else {
                        PassModel.UiState.UI_PASS_NEED_LOGIN
                    }
                }
                "UNKNOWN_DEVICE" -> PassModel.UiState.UI_PASS_FAILURE
                "USER_VERIFICATION_REQUIRED" -> PassModel.UiState.UI_PASS_USER_VERIFY_NEED_VERIFICATION
                "NO_LICENSE" -> PassModel.UiState.UI_PASS_FAILURE
                else -> PassModel.UiState.UI_PASS_FAILURE
            }
            // Any error is folded into a non-passing result, so subscribers of passCheck see a
            // value, not onError.
            PassModel.PassResultData(passAction = fromAction, uiState = uiState, episodeInfo = episode)
        }
    }

    /**
     * Yields an Int code for EpisodeCheckStateHandler; only the network branch needs the adult and
     * gidamoo flags.
     */
    private fun checkContentUseCondition(
            contentId: Long,
            adult: Boolean,
            isFree: Boolean,
            isGidamoo: Boolean,
            alreadyPass: Boolean,
            selling: Boolean,
    ): Single<Int> {
        // Short cut without a network call: an episode already passed, or one that is free, not
        // adult and on sale. E.g. isFree = true, adult = false, selling = true gives 200 at once;
        // the same episode with adult = true goes to verifyAdultContent.
        return if (alreadyPass || (isFree && !adult && selling)) {
            Single.just(200)
        } else {
            // The login manager's adult check result is converted by ContentUseConditionMapper,
            // built with the adult and gidamoo flags.
            LoginManager.getInstance().verifyAdultContent(contentId, isFree).map(ContentUseConditionMapper(adult, isGidamoo)::invoke)
        }
    }

    /**
     * Builds the success result; it runs inside passCheck's map, so its events and logging fire
     * once for each granted pass.
     */
    private fun getOkPassData(fromAction: PassAction, episode: ViewerWebtoonViewData.Episode, pass: ViewerWebtoonViewData.EpisodePass): PassModel.PassResultData {

        // Resources come from the app-wide context, because this class holds no Context of its
        // own.
        val context = AppContextHolder.getContext()
        val resources = context.resources

        // Side effects run before the result is built, so the purchased-list refresh and the spend
        // log happen even if the caller later ignores the result.
        extraTaskAfterPassOk(episode, pass)

        // Only a wait-for-free pass posts this extra event.
        if (pass.episodePassType == EpisodePassType.USE_WAIT_FOR_FREE) {
            EventBus.post(KWEvent.RefreshMenuGidamooNews())
        }

        // Pass types without their own case here, FREE_EPISODE aside, are shown as already holding
        // a license.
        val uiState = when (pass.episodePassType) {
            EpisodePassType.USE_POSSESSION -> PassModel.UiState.UI_PASS_USED_TICKET_POSSESSION
            EpisodePassType.USE_RENTAL -> PassModel.UiState.UI_PASS_USED_TICKET_RENTAL
            EpisodePassType.USE_WAIT_FOR_FREE -> PassModel.UiState.UI_PASS_USED_TICKET_GIDAMOO
            EpisodePassType.USE_GIFT -> PassModel.UiState.UI_PASS_USED_TICKET_GIFT
            EpisodePassType.FREE_EPISODE -> PassModel.UiState.UI_PASS_FREE_EPISODE
            else -> PassModel.UiState.UI_PASS_HAVE_LICENSE
        }

        // The snackbar always reports one ticket, since a single pass uses one ticket;
        // FREE_EPISODE and any type not listed give null, so no snackbar text.
        val prevSnackbarMsg = when (pass.episodePassType) {
            EpisodePassType.USE_POSSESSION -> resources.getString(R.string.contenthome_ticketused_possession_snackbar, "1")
            EpisodePassType.USE_RENTAL -> resources.getString(R.string.contenthome_ticketused_rental_snackbar, "1")
            EpisodePassType.USE_WAIT_FOR_FREE -> resources.getString(R.string.contenthome_ticketused_gidamu_snackbar, "1")
            EpisodePassType.USE_GIFT -> resources.getString(R.string.contenthome_ticketused_gift_snackbar, "1")
            else -> null
        }

        // pass = true is set here, while getPassFailureViewState always sets false.
        return PassModel.PassResultData(passAction = fromAction,
                uiState = uiState,
                pass = true,
                episodeInfo = episode,
                episodePass = pass,
                passResultStr = prevSnackbarMsg
        )
    }

    /**
     * Possession and rental both log as "paid"; types with no category, such as FREE_EPISODE, post
     * the refresh but log nothing.
     */
    private fun extraTaskAfterPassOk(episode: ViewerWebtoonViewData.Episode, pass: ViewerWebtoonViewData.EpisodePass) {

        // Posted for every granted pass, whatever its type.
        EventBus.post(KWEvent.MyPagePurchasedDetailRefresh())

        val spendTicketType = when (pass.episodePassType) {
            EpisodePassType.USE_POSSESSION, EpisodePassType.USE_RENTAL -> "paid"
            EpisodePassType.USE_WAIT_FOR_FREE -> "waitFree"
            EpisodePassType.USE_GIFT -> "event"
            else -> null
        }
        spendTicketType?.let {
            SubEventLog.getInstance().eventSpendTicket(episode.contentTitle, it)
        }
    }

    /**
     * The failure state is computed once and drives both texts; passChooseTicketStr is always
     * built for UI_PASS_CHOOSE_TICKET_OPTION, whatever the actual state, so the ticket-count text
     * is on hand whenever the UI needs it.
     */
    private fun getPassFailureViewState(fromAction: PassAction, episode: ViewerWebtoonViewData.Episode, pass: ViewerWebtoonViewData.EpisodePass, readAgain: Boolean): PassModel.PassResultData {

        // The same mapping is used by checkRunModeState, so the two can never disagree about a
        // pass.
        val uiState = getPassFailurePassUiState(pass, readAgain, fromAction)

        return PassModel.PassResultData(passAction = fromAction,
                uiState = uiState,
                pass = false,
                episodeInfo = episode,
                episodePass = pass,
                passResultStr = getPassFailureString(fromAction, episode.contentTitle, uiState, pass),
                passResultDescStr = getPassFailureDescString(pass.canNotUseWaitForFree, fromAction, uiState),
                passChooseTicketStr = getPassFailureString(fromAction, episode.contentTitle, PassModel.UiState.UI_PASS_CHOOSE_TICKET_OPTION, pass),
                useableTicketType = pass.viewerTicketType
        )
    }

    /**
     * Returns the popup text for a failure state; states with no case, e.g. UI_PASS_NO_TICKET or
     * UI_PASS_FAILURE, fall to the empty branch and give "", never null.
     */
    private fun getPassFailureString(fromAction: PassAction, contentTitle: String?, uiState: PassModel.UiState, pass: ViewerWebtoonViewData.EpisodePass): String {

        val context = AppContextHolder.getContext()
        val resources = context.resources
        var message = ""

        when (uiState) {
            PassModel.UiState.UI_PASS_LATEST_TICKET_RENTAL -> {
                // The latest-episode texts take latestEpisodeCount as a string argument.
                message = resources.getString(R.string.contenthome_latest_ep_ticket_rental_popup, pass.latestEpisodeCount.toString())
            }
            PassModel.UiState.UI_PASS_LATEST_TICKET_POSSESSION -> {
                message = resources.getString(R.string.contenthome_latest_ep_ticket_possession_popup, pass.latestEpisodeCount.toString())
            }
            PassModel.UiState.UI_PASS_GIDAMOO_TICKET_RENTAL -> {
                message = resources.getString(R.string.contenthome_not_gidamu_ep_ticket_rental_popup)
            }
            PassModel.UiState.UI_PASS_GIDAMOO_TICKET_POSSESSION -> {
                message = resources.getString(R.string.contenthome_not_gidamu_ep_ticket_possession_popup)
            }
            PassModel.UiState.UI_PASS_RENTED_TICKET_RENTAL -> {
                // The text follows the ticket type the pass offers; WELCOME_GIFT and GIFT share
                // one text, and a null type gives "".
                message = when (pass.viewerTicketType) {
                    ViewerTicketType.POSSESSION -> resources.getString(R.string.contenthome_rented_ep_ticket_possession_popup)
                    ViewerTicketType.RENTAL -> resources.getString(R.string.contenthome_rented_ep_ticket_rental_popup)
                    ViewerTicketType.WELCOME_GIFT -> resources.getString(R.string.contenthome_rented_ep_ticket_gift_popup)
                    ViewerTicketType.GIFT -> resources.getString(R.string.contenthome_rented_ep_ticket_gift_popup)
                    ViewerTicketType.WAIT_FOR_FREE -> resources.getString(R.string.contenthome_rented_ep_ticket_gidamu_popup)
                    null -> ""
                }
            }
            PassModel.UiState.UI_PASS_RENTED_TICKET_POSSESSION -> {
                message = resources.getString(R.string.contenthome_rented_ep_ticket_possession_popup)
            }
            PassModel.UiState.UI_PASS_LATEST_EXPIRED_TICKET_RENTAL -> {
                message = resources.getString(R.string.contenthome_latest_expired_ticket_rental_popup, pass.latestEpisodeCount.toString())
            }
            PassModel.UiState.UI_PASS_LATEST_EXPIRED_TICKET_POSSESSION -> {
                message = resources.getString(R.string.contenthome_latest_expired_ticket_possession_popup, pass.latestEpisodeCount.toString())
            }
            PassModel.UiState.UI_PASS_CHOOSE_TICKET_OPTION -> {
                // A count of 0 or 1 takes the singular text and larger counts the plural: rental 0
                // gives the singular text with 0, rental 3 the plural text with 3. String.format
                // uses the default locale.
                val rentalTicketStr = if (pass.availableTotalRentalCount <= 1) {
                    String.format(resources.getString(R.string.contenthome_popup_ticket_rental), pass.availableTotalRentalCount)
                } else {
                    String.format(resources.getString(R.string.contenthome_popup_ticket_rental_plural), pass.availableTotalRentalCount)
                }

                // Same singular/plural rule as the rental text, applied to possession tickets.
                val possessionTicketStr = if (pass.availableTicketPossessionCount <= 1) {
                    String.format(resources.getString(R.string.contenthome_popup_ticket_possession), pass.availableTicketPossessionCount)
                } else {
                    String.format(resources.getString(R.string.contenthome_popup_ticket_possession_plural), pass.availableTicketPossessionCount)
                }

                // Both counts are shown together as "rental / possession", even when one is zero.
                message = "$rentalTicketStr / $possessionTicketStr"
            }
            PassModel.UiState.UI_PASS_RENTED_CHOOSE_TICKET_OPTION -> {
                message = resources.getString(R.string.contenthome_rented_ep_ticket_popup)
            }
            PassModel.UiState.UI_PASS_RENTED_NO_TICKET -> {
                message = resources.getString(R.string.contenthome_rented_ep_purchase_ticket_popup)
            }
            PassModel.UiState.UI_PASS_GIDAMOO_CHOOSE_TICKET_OPTION -> {
                message = resources.getString(R.string.contenthome_not_gidamu_ep_ticket_popup)
            }
            PassModel.UiState.UI_PASS_LATEST_EXPIRED_CHOOSE_TICKET_OPTION -> {
                message = resources.getString(R.string.contenthome_latest_expired_ticket_popup, pass.latestEpisodeCount.toString())
            }
            PassModel.UiState.UI_PASS_LATEST_EXPIRED_NO_TICKET -> {
                // The no-ticket variant reuses the choose-option text and count.
                message = resources.getString(R.string.contenthome_latest_expired_ticket_popup, pass.latestEpisodeCount.toString())
            }
            PassModel.UiState.UI_PASS_STOP_SALE -> {
                message = resources.getString(R.string.contenthome_stop_sell_popup)
            }
            // Reached only if a pass response maps to this state; the error paths set it directly
            // and build no text.
            PassModel.UiState.UI_PASS_PROHIBIT_EPISODE -> message = resources.getString(R.string.contenthome_ep_tab_stop_sell_popup)
            PassModel.UiState.UI_PASS_EXPIRED_CHOOSE_OPTION -> {
                message = resources.getString(R.string.contenthome_expired_popup)
            }
            PassModel.UiState.UI_PASS_LATEST_CHOOSE_TICKET_OPTION -> {
                message = resources.getString(R.string.contenthome_latest_ep_ticket_popup, pass.latestEpisodeCount.toString())
            }
            PassModel.UiState.UI_PASS_TICKET_USE_OK -> {
                // Unlike UI_PASS_RENTED_TICKET_USE_OK, these are the plain ticket-used texts,
                // again chosen by ticket type.
                message = when (pass.viewerTicketType) {
                    ViewerTicketType.POSSESSION -> resources.getString(R.string.contenthome_ticketused_possession_popup)
                    ViewerTicketType.RENTAL -> resources.getString(R.string.contenthome_ticketused_rental_popup)
                    ViewerTicketType.WELCOME_GIFT -> resources.getString(R.string.contenthome_ticketused_gift_popup)
                    ViewerTicketType.GIFT -> resources.getString(R.string.contenthome_ticketused_gift_popup)
                    ViewerTicketType.WAIT_FOR_FREE -> resources.getString(R.string.contenthome_ticketused_gidamu_popup)
                    null -> ""
                }
            }
            PassModel.UiState.UI_PASS_RENTED_TICKET_USE_OK -> {
                message = when (pass.viewerTicketType) {
                    ViewerTicketType.POSSESSION -> resources.getString(R.string.contenthome_rented_ep_ticket_possession_popup)
                    ViewerTicketType.RENTAL -> resources.getString(R.string.contenthome_rented_ep_ticket_rental_popup)
                    ViewerTicketType.WELCOME_GIFT -> resources.getString(R.string.contenthome_rented_ep_ticket_gift_popup)
                    ViewerTicketType.GIFT -> resources.getString(R.string.contenthome_rented_ep_ticket_gift_popup)
                    ViewerTicketType.WAIT_FOR_FREE -> resources.getString(R.string.contenthome_rented_ep_ticket_gidamu_popup)
                    null -> ""
                }
            }
            else -> {
            }
        }

        return message
    }

    /**
     * Subtitle text that exists only when wait-for-free cannot be used; otherwise null, so the UI
     * shows no subtitle.
     */
    private fun getPassFailureDescString(canNotUseWaitForFree: Boolean, fromAction: PassAction, uiState: PassModel.UiState): String? {

        if (canNotUseWaitForFree) {
            val context = AppContextHolder.getContext()
            val resources = context.resources
            val message = when {
                // Only the four viewer move actions with UI_PASS_NO_TICKET get the viewer
                // subtitle; ViewerEnter and every other action or state get the latest-episode
                // gidamoo text.
                uiState == PassModel.UiState.UI_PASS_NO_TICKET
                        && (fromAction is PassAction.ViewerPrev
                        || fromAction is PassAction.ViewerNext
                        || fromAction is PassAction.ViewerRunModeNext
                        || fromAction is PassAction.ViewerRunModePrev
                        ) -> {
                    resources.getString(R.string.viewer_onetouch_popup_subtitle_gidamu)
                }
                else -> resources.getString(R.string.contenthome_latest_ep_gidamu_popup)
            }

            return message
        } else {
            return null
        }
    }

    /**
     * Maps a refused pass to a UI state from its type, the available ticket counts, whether it is
     * a re-read and which action asked.
     */
    private fun getPassFailurePassUiState(pass: ViewerWebtoonViewData.EpisodePass, readAgain: Boolean, fromAction: PassAction): PassModel.UiState {

        return when (pass.episodePassType) {
            EpisodePassType.NO_TICKET -> PassModel.UiState.UI_PASS_NO_TICKET
            EpisodePassType.INVALID_EPISODE -> PassModel.UiState.UI_PASS_STOP_SALE
            EpisodePassType.EXCLUDED_EPISODE -> {

                // A positive latestEpisodeCount marks the episode as one of the latest episodes,
                // which picks the LATEST texts over the GIDAMOO ones.
                val isLatest = pass.latestEpisodeCount > 0

                when {
                    // Entered when at least one ticket kind is missing; rental is checked first.
                    // E.g. possession 0, rental 2, latestEpisodeCount 3 gives
                    // UI_PASS_LATEST_TICKET_RENTAL; both 0 gives UI_PASS_NO_TICKET; both positive
                    // goes to the choose-option branch.
                    pass.availableTicketPossessionCount <= 0 || pass.availableTotalRentalCount <= 0 -> {
                        when {
                            pass.availableTotalRentalCount > 0 -> {
                                if (isLatest) {
                                    PassModel.UiState.UI_PASS_LATEST_TICKET_RENTAL
                                } else {
                                    PassModel.UiState.UI_PASS_GIDAMOO_TICKET_RENTAL
                                }
                            }
                            pass.availableTicketPossessionCount > 0 -> {
                                if (isLatest) {
                                    PassModel.UiState.UI_PASS_LATEST_TICKET_POSSESSION
                                } else {
                                    PassModel.UiState.UI_PASS_GIDAMOO_TICKET_POSSESSION
                                }
                            }
                            else -> {
                                PassModel.UiState.UI_PASS_NO_TICKET
                            }
                        }
                    }
                    else -> {
                        if (isLatest) {
                            PassModel.UiState.UI_PASS_LATEST_CHOOSE_TICKET_OPTION
                        } else {
                            PassModel.UiState.UI_PASS_GIDAMOO_CHOOSE_TICKET_OPTION
                        }
                    }
                }
            }
            // A rental that has already run out: actions that can buy the next episode, when a
            // next episode exists (nextEpisodeId > 0), get the expired options instead of a ticket
            // prompt for this episode.
            EpisodePassType.ALREADY_RENTED -> {

                if (fromAction.canPurchaseNextEpisode() && pass.nextEpisodeId > 0) {
                    PassModel.UiState.UI_PASS_EXPIRED_CHOOSE_OPTION
                } else {
                    when {
                        // Both ticket kinds lead to a choice; with only one kind, rental is
                        // checked before possession.
                        pass.availableTicketPossessionCount > 0 && pass.availableTotalRentalCount > 0 -> PassModel.UiState.UI_PASS_RENTED_CHOOSE_TICKET_OPTION
                        pass.availableTotalRentalCount > 0 -> PassModel.UiState.UI_PASS_RENTED_TICKET_RENTAL
                        pass.availableTicketPossessionCount > 0 -> PassModel.UiState.UI_PASS_RENTED_TICKET_POSSESSION
                        else -> PassModel.UiState.UI_PASS_RENTED_NO_TICKET
                    }
                }
            }
            // Same decision tree as EXCLUDED_EPISODE, so both pass types end in the same states
            // for the same counts.
            EpisodePassType.CANNOT_USE_WAIT_FOR_FREE -> {
                val isLatest = pass.latestEpisodeCount > 0
                when {
                    pass.availableTicketPossessionCount <= 0 || pass.availableTotalRentalCount <= 0 -> {
                        when {
                            pass.availableTotalRentalCount > 0 -> {
                                if (isLatest) PassModel.UiState.UI_PASS_LATEST_TICKET_RENTAL
                                else PassModel.UiState.UI_PASS_GIDAMOO_TICKET_RENTAL
                            }
                            pass.availableTicketPossessionCount > 0 -> {
                                if (isLatest) PassModel.UiState.UI_PASS_LATEST_TICKET_POSSESSION
                                else PassModel.UiState.UI_PASS_GIDAMOO_TICKET_POSSESSION
                            }
                            else -> {
                                PassModel.UiState.UI_PASS_NO_TICKET
                            }
                        }
                    }
                    else -> {
                        if (isLatest) PassModel.UiState.UI_PASS_LATEST_CHOOSE_TICKET_OPTION
                        else PassModel.UiState.UI_PASS_GIDAMOO_CHOOSE_TICKET_OPTION
                    }
                }
            }
            EpisodePassType.ALREADY_RENTED_EXCLUDED_EPISODE -> {

                // Here only HomeEpisodeLink and MyPageRecent, with a next episode present, get the
                // expired options; canPurchaseNextEpisode() is not consulted.
                if ((fromAction is PassAction.HomeEpisodeLink
                                || fromAction is PassAction.MyPageRecent
                                ) && pass.nextEpisodeId > 0) {
                    PassModel.UiState.UI_PASS_EXPIRED_CHOOSE_OPTION
                } else {
                    when {
                        pass.availableTicketPossessionCount > 0 && pass.availableTotalRentalCount > 0 -> PassModel.UiState.UI_PASS_LATEST_EXPIRED_CHOOSE_TICKET_OPTION
                        pass.availableTotalRentalCount > 0 -> PassModel.UiState.UI_PASS_LATEST_EXPIRED_TICKET_RENTAL
                        pass.availableTicketPossessionCount > 0 -> PassModel.UiState.UI_PASS_LATEST_EXPIRED_TICKET_POSSESSION
                        else -> PassModel.UiState.UI_PASS_LATEST_EXPIRED_NO_TICKET
                    }
                }
            }
            EpisodePassType.HAVE_BOTH_RENTAL_AND_POSSESSION -> PassModel.UiState.UI_PASS_CHOOSE_TICKET_OPTION
            // OK on a refused pass means a ticket can be used; re-reads get the rented variant of
            // the text.
            EpisodePassType.OK -> if (readAgain) PassModel.UiState.UI_PASS_RENTED_TICKET_USE_OK else PassModel.UiState.UI_PASS_TICKET_USE_OK
            else -> PassModel.UiState.UI_PASS_FAILURE
        }
    }

    /**
     * Builds the entry flow for screens outside the viewer: the source stream depends on the
     * action, a loading state is emitted first, and errors are handled by CheckForViewerCatch with
     * a pass check as fallback.
     */
    fun checkForViewer(action: PassAction, contentId: Long, episodeId: Long): Flow<PassViewState> {

        val eventStream = if (action is PassAction.HomeEpisodeClick
                || action is PassAction.HomeEpisodeDownload
                || action is PassAction.HomeEpisodeLink) {
            // A cold flow: CheckForViewerCheckStream runs only on collection, with a download flag
            // that is true only for HomeEpisodeDownload.
            flow<PassViewState> { CheckForViewerCheckStream(action is PassAction.HomeEpisodeDownload, action, episodeId)(this) }
        } else if (action is PassAction.HomeAfterTicketPurchase) {
            TODO()
        } else if (action is PassAction.HomeEpisodeDownloadAfterTickerPurchase) {
            TODO()
        } else if (action is PassAction.MyPageDownload) {
            // Each my-page branch takes its repository from Koin on every call and turns its
            // result into a flow for CheckForViewerMappedFlow.
            KoinHelper.getObj(MyDownloadedDetailRepository::class.java).let {
                it.getDownloadedEpisodeData(it.getRepoKey(), contentId, episodeId)
            }.toFlow().let { CheckForViewerMappedFlow(it, action) }
        } else if (action is PassAction.MyPagePurchased) {
            KoinHelper.getObj(MyPurchasedDetailRepository::class.java).let {
                it.getPurchasedEpisode(it.getRepoKey(), contentId, episodeId)
            }.toFlow().let { CheckForViewerMappedFlow(it, action) }
        } else if (action is PassAction.MyPageRecent
                || action is PassAction.MyPageRecentAll) {
            KoinHelper.getObj(MyRecentRepository::class.java).let {
                // The recent branch loads by contentId only; episodeId is not passed to the
                // repository.
                it.getMyRecentData(it.getRepoKey(), contentId)
            }.toFlow().let { CheckForViewerMappedFlow(it, action) }
        } else if (action is PassAction.ViewerEnter
                || action is PassAction.ViewerNext
                || action is PassAction.ViewerPrev
                || action is PassAction.ViewerRunModeNext
                || action is PassAction.ViewerRunModePrev
                || action is PassAction.ViewerAfterTicketPurchase) {
            // These throws happen when checkForViewer is called, not when the flow is collected,
            // so callers in the viewer fail at once.
            throw IllegalAccessError("do not call in viewer")
        } else {
            throw IllegalAccessError("not supported action")
        }

        // forceUpdate is true, so the fallback pass check asks for fresh data; the flow is built
        // here but only handed to the catch handler.
        val passFlow = CheckForViewerPassMappedFlow(episodeCheckAndPrePass(action, episodeId, true).toFlow())
        // catch sits above onStart, so it handles errors of the source stream only, and the
        // loading state is emitted before that stream starts.
        return eventStream.catch { CheckForViewerCatch(passFlow)(this, it) }.onStart { CheckForViewerLoadingState()(this) }
    }

// 실행모드 : 현이용권 타입에 따라 gidamu가 아닐 경우
    fun checkRunModeState(episodePass: ViewerWebtoonViewData.EpisodePass, readAgain: Boolean, passAction: PassAction): Boolean {

        // True only for states that offer exactly one ticket kind; choose-option, no-ticket and
        // all other states give false. E.g. EXCLUDED_EPISODE with rental 1, possession 0 and
        // latestEpisodeCount 0 maps to UI_PASS_GIDAMOO_TICKET_RENTAL, so true.
        val passUiState = getPassFailurePassUiState(episodePass, readAgain, passAction)
        return when (passUiState) {
            PassModel.UiState.UI_PASS_LATEST_TICKET_RENTAL,
            PassModel.UiState.UI_PASS_LATEST_TICKET_POSSESSION,
            PassModel.UiState.UI_PASS_GIDAMOO_TICKET_RENTAL,
            PassModel.UiState.UI_PASS_GIDAMOO_TICKET_POSSESSION,
            PassModel.UiState.UI_PASS_RENTED_TICKET_RENTAL,
            PassModel.UiState.UI_PASS_RENTED_TICKET_POSSESSION,
            PassModel.UiState.UI_PASS_LATEST_EXPIRED_TICKET_RENTAL,
            PassModel.UiState.UI_PASS_LATEST_EXPIRED_TICKET_POSSESSION -> true
            else -> false
        }
    }

    /**
     * Unpacks the request data and forwards its fields to the private overload.
     */
    fun dataLoadAfterUseTicket(passRequestData: PassModel.PassRequestData): Flow<PassViewState> = passRequestData.run {
        dataLoadAfterUseTicket(fromAction, episodeId, readAgain, useTicketType)
    }

    /**
     * Uses a ticket through useTicketAfterPassFail, always with forceUpdate true; a checking state
     * is emitted first, and any error in the wrapped stream becomes a failure state through
     * emitDataLoadFailure.
     */
    private fun dataLoadAfterUseTicket(fromAction: PassAction, episodeId: Long, readAgain: Boolean, useTicketType: ViewerTicketType?): Flow<PassViewState> =
            DataLoadAfterUseTicketFlow(useTicketAfterPassFail(fromAction, episodeId, readAgain, useTicketType).toFlow())
                    .catch { emitDataLoadFailure(it) }
                    .onStart { emitDataChecking() }

}
