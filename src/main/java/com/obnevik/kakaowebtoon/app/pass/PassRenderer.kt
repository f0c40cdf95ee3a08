/*
 * Turns pass results for an episode into UI actions. The Flow extension collects view states while
 * its owner is started and hands pass states to PassRenderer. PassRenderer's state-level render
 * sends success and failure on to the result-level render and handles load errors and the
 * mobile-network warning itself. The result-level render maps each UiState to calls on a
 * PassCallBack, often a confirm or three-button dialog whose choice becomes a new PassRequestData
 * handed to loadDataForPass. SimplePassCallBack implements most of those calls against a weakly
 * held fragment, and leaves loadDataForPass and adultVerificationDone to subclasses.
 */
package com.obnevik.kakaowebtoon.app.pass

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obnevik.kakaowebtoon.app.base.BaseFragment
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastColorType
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.login.LoginManager.IdentityResultType
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassModel
import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassCallBack
import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassRequestData
import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassResultData
import com.obnevik.kakaowebtoon.framework.pass.PassModel.UiState
import com.obnevik.kakaowebtoon.framework.pass.PassViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.util.AppContextHolder
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow

/**
 * Collection runs with launchWhenStarted in the owner's lifecycleScope, so it is suspended while
 * the owner is below STARTED and cancelled when the owner is destroyed.
 */
fun Flow<*>.observePassViewState(viewLifecycleOwner: LifecycleOwner, passCallBack: PassModel.PassCallBack) {
    // Held weakly so the running coroutine does not keep the callback, or a fragment it
    // references, alive. Once the reference is cleared, get() returns null and every callback call
    // in render is skipped.
    val ref = WeakReference(passCallBack)
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        collect {
            // The view model's flow is typed as any view state; only pass states are rendered.
            if (it !is PassViewState) return@collect
            // The state's own passResult is passed as the data for the result-level branch.
            PassRenderer.render(
                it,
                it.passResult,
                ref.get()
            )
        }
    }
}

object PassRenderer {
    /**
     * A null result is ignored. Otherwise each branch either acts at once or opens a dialog and
     * acts only on the user's choice.
     */
    fun render(data: PassResultData?, back: PassCallBack?){
        if(data == null) return

        val res = AppContextHolder.context.resources
        when(data.uiState){
            UiState.UI_PASS_NO_TICKET -> {
                // Goes straight to purchase, unlike the RENTED and LATEST_EXPIRED no-ticket
                // states, which ask first.
                back?.startTicketPurchaseActivity(data)
            }
            UiState.UI_PASS_FAILURE -> {
                back?.showErrorToast()
            }
            // These states open the viewer directly, and SimplePassCallBack shows passResultStr as
            // a toast on the way.
            UiState.UI_PASS_SHOW_EPISODE,
            UiState.UI_PASS_FREE_EPISODE,
            UiState.UI_PASS_HAVE_LICENSE-> {
                back?.showViewer(data, data.passResultStr)
            }

            // On confirmation the same episode is requested again with the ticket type the result
            // marks as usable. Declining sends nothing.
            UiState.UI_PASS_TICKET_USE_OK -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr) { confirm ->
                    if (confirm) {
                        val requestData = PassRequestData(data.passAction, data.episodeInfo.episodeId,
                            useTicketType = data.useableTicketType)
                        back?.loadDataForPass(requestData)
                    }
                }
            }
            // Same as the previous branch, and also leaves the third PassRequestData argument at
            // its default.
            UiState.UI_PASS_RENTED_TICKET_USE_OK -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr) { confirm ->
                    if (confirm) {
                        val requestData = PassRequestData(data.passAction, data.episodeInfo.episodeId,
                            useTicketType = data.useableTicketType)
                        back?.loadDataForPass(requestData)
                    }
                }
            }
            // Goes straight to the rent-or-own choice, without the confirm step the LATEST,
            // GIDAMOO and RENTED choice states add.
            UiState.UI_PASS_CHOOSE_TICKET_OPTION -> {
                threeConfirmDialog(data, back)
            }
            // A ticket was spent, so a refresh event keyed by the content id string is posted
            // before the viewer opens. The post happens even when the callback is gone.
            UiState.UI_PASS_USED_TICKET_POSSESSION,
            UiState.UI_PASS_USED_TICKET_RENTAL,
            UiState.UI_PASS_USED_TICKET_GIFT,
            UiState.UI_PASS_USED_TICKET_GIDAMOO-> {
                EventBus.post(KWEvent.RefreshTicketCountEvent(data.episodeInfo.contentId.toString()))
                back?.showViewer(data, data.passResultStr)
            }
            // Two steps: a confirm dialog, then the rent-or-own choice from threeConfirmDialog
            // with readAgain false.
            UiState.UI_PASS_LATEST_CHOOSE_TICKET_OPTION -> {
                back?.showConfirmDialog(data.passResultStr,data.passResultDescStr) { confirm ->
                    if (confirm) {
                        threeConfirmDialog(data, back)
                    }
                }
            }
            // Confirmation requests the same episode with the result's usable ticket type.
            UiState.UI_PASS_LATEST_TICKET_RENTAL -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr) { confirm ->
                    if(confirm){
                        val requestData = PassRequestData(data.passAction, data.episodeInfo.episodeId,
                            useTicketType = data.useableTicketType)
                        back?.loadDataForPass(requestData)
                    }
                }
            }
            // Unlike the RENTAL branch, this always requests POSSESSION instead of
            // data.useableTicketType.
            UiState.UI_PASS_LATEST_TICKET_POSSESSION -> {
                back?.showConfirmDialog(data.passResultStr,data.passResultDescStr) { confirm ->
                    if(confirm){
                        val requestData = PassRequestData(
                            data.passAction,
                            data.episodeInfo.episodeId,
                            useTicketType = ViewerTicketType.POSSESSION
                        )
                        back?.loadDataForPass(requestData)
                    }
                }
            }
            // The three-button dialog gets fixed resource strings. Choice 1 re-reads the same
            // episode with true as the third argument. Choice 2 moves to the next episode with
            // false, using episode id 0 when episodePass is null. Any other value sends nothing.
            UiState.UI_PASS_EXPIRED_CHOOSE_OPTION -> {
                back?.showThreeConfirmDialog(
                    res.getString(R.string.contenthome_expired_popup),
                    firstButton = res.getString(R.string.contenthome_expired_popup_viewed_button),
                    secondButton = res.getString(R.string.contenthome_expired_popup_next_button),
                ) { confirm ->
                    if (confirm == 1) {
                        val requestData = PassRequestData(data.passAction, data.episodeInfo.episodeId,true)
                        back?.loadDataForPass(requestData)
                    } else if (confirm == 2) {
                        val requestData = PassRequestData(
                            data.passAction,
                            data.episodePass?.nextEpisodeId ?: 0,
                            false
                        )
                        back?.loadDataForPass(requestData)
                    }
                }
            }
            // Same two-step flow as the LATEST choice, with readAgain left false.
            UiState.UI_PASS_GIDAMOO_CHOOSE_TICKET_OPTION -> {
                back?.showConfirmDialog(data.passResultStr,data.passResultDescStr) { confirm ->
                    if (confirm) {
                        threeConfirmDialog(data, back)
                    }
                }
            }
            // GIDAMOO rental keeps the result's usable ticket type and the default third argument.
            UiState.UI_PASS_GIDAMOO_TICKET_RENTAL -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr) { confirm ->
                    if(confirm){
                        val requestData = PassRequestData(data.passAction, data.episodeInfo.episodeId,
                            useTicketType = data.useableTicketType)
                        back?.loadDataForPass(requestData)
                    }
                }
            }

            // GIDAMOO possession forces POSSESSION, like the LATEST possession branch.
            UiState.UI_PASS_GIDAMOO_TICKET_POSSESSION -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr) { confirm ->
                    if(confirm){
                        val requestData = PassRequestData(data.passAction, data.episodeInfo.episodeId,
                            useTicketType = ViewerTicketType.POSSESSION)
                        back?.loadDataForPass(requestData)
                    }
                }
            }
            // The RENTED flows pass true as readAgain or as the third PassRequestData argument,
            // while the LATEST and GIDAMOO flows leave it at its default.
            UiState.UI_PASS_RENTED_CHOOSE_TICKET_OPTION -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr) { confirm ->
                    if (confirm) {
                        threeConfirmDialog(data, back, true)
                    }
                }
            }
            UiState.UI_PASS_RENTED_TICKET_RENTAL -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr) { confirm ->
                    if(confirm){
                        val requestData = PassRequestData(data.passAction, data.episodeInfo.episodeId,
                            true, data.useableTicketType)
                        back?.loadDataForPass(requestData)
                    }
                }
            }
            // Forces POSSESSION and keeps the third argument true.
            UiState.UI_PASS_RENTED_TICKET_POSSESSION -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr) { confirm ->
                    if(confirm){
                        val requestData = PassRequestData(data.passAction, data.episodeInfo.episodeId,
                            true, ViewerTicketType.POSSESSION)
                        back?.loadDataForPass(requestData)
                    }
                }
            }
            // Asks before opening the purchase screen, and declining leaves the user where they
            // are.
            UiState.UI_PASS_RENTED_NO_TICKET -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr) { confirm ->
                    if (confirm) {
                        back?.startTicketPurchaseActivity(data)
                    }
                }
            }

            // Same two-step flow as the RENTED choice, with readAgain true.
            UiState.UI_PASS_LATEST_EXPIRED_CHOOSE_TICKET_OPTION -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr) { confirm ->
                    if (confirm) {
                        threeConfirmDialog(data, back, true)
                    }
                }
            }
            // Mirrors the RENTED rental branch, passing true with the usable ticket type.
            UiState.UI_PASS_LATEST_EXPIRED_TICKET_RENTAL -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr) { confirm ->
                    if(confirm){
                        val requestData = PassRequestData(data.passAction, data.episodeInfo.episodeId,
                            true, data.useableTicketType)
                        back?.loadDataForPass(requestData)
                    }
                }
            }

            UiState.UI_PASS_LATEST_EXPIRED_TICKET_POSSESSION -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr) { confirm ->
                    if(confirm){
                        val requestData = PassRequestData(data.passAction, data.episodeInfo.episodeId,
                            true, ViewerTicketType.POSSESSION)
                        back?.loadDataForPass(requestData)
                    }
                }
            }
            // Same confirm-then-purchase flow as UI_PASS_RENTED_NO_TICKET.
            UiState.UI_PASS_LATEST_EXPIRED_NO_TICKET -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr) { confirm ->
                    if (confirm) {
                        back?.startTicketPurchaseActivity(data)
                    }
                }
            }

            // The login action comes from the pass action and the episode's adult flag. The
            // GIDAMOO and adult-content states below pick their own actions.
            UiState.UI_PASS_NEED_LOGIN -> {
                val loginAction = data.passAction.getLoginAction(data.episodeInfo.adult)
                back?.showLoginDialog(loginAction, data.episodeInfo.episodeId, data.passAction)
            }
            UiState.UI_PASS_NEED_LOGIN_GIDAMOO -> {
                val loginAction = data.passAction.getGidamooEpisodeLoginAction()
                back?.showLoginDialog(loginAction, data.episodeInfo.episodeId, data.passAction)
            }
            // Adult content always uses LoginAction.AdultEpisode, whatever the pass action.
            UiState.UI_PASS_NEED_LOGIN_ADULT_CONTENT -> {
                back?.showLoginDialog(LoginAction.AdultEpisode, data.episodeInfo.episodeId, data.passAction)
            }
            UiState.UI_PASS_USER_VERIFY_NEED_VERIFICATION -> {
                back?.showVerificationDialog(data.episodeInfo.contentId, data.episodeInfo.episodeId)
            }
            UiState.UI_PASS_USER_VERIFY_NO_ADULT -> {
                back?.showNoAdultDialog()
            }
            // Passes false as the dialog's flag and an empty handler, so confirming has no
            // follow-up.
            UiState.UI_PASS_STOP_SALE -> {
                back?.showConfirmDialog(data.passResultStr, data.passResultDescStr, false) {

                }
            }
            // Shows the offline-rental-expired text in place of the default server error text.
            UiState.UI_PASS_OFFLINE_DOWNLOAD_LICENSE_EXPIRED -> {
                back?.showErrorToast(res.getString(R.string.offline_rental_expired_toast))
            }
            UiState.UI_PASS_INVALID_DOWNLOAD_EPISODE -> {
                // An episode that cannot be opened from downloads leads to the offline mode popup.
                back?.showOfflineModePopup()
            }
            UiState.UI_PASS_PROHIBIT_EPISODE -> {
                back?.showProhibitedDialog()
            }
            else -> {}
        }
    }

    /**
     * Only UI_PASS_SUCCESS and UI_PASS_FAILURE reach the result mapping, so a result carried by
     * any other state is never rendered. A null state is ignored.
     */
    fun render(state: PassViewState?, data: PassResultData?, back: PassCallBack?){
        state?: return

        when(state.uiState){
            PassViewState.UiState.UI_PASS_SUCCESS,
            PassViewState.UiState.UI_PASS_FAILURE -> {
                render(data, back)
            }
            PassViewState.UiState.UI_DATA_LOAD_FAILURE,
            PassViewState.UiState.UI_DATA_FAILURE_OTHER_LANGUAGE,
            PassViewState.UiState.UI_DATA_EXPIRED -> {
                // A null errorInfo or message makes SimplePassCallBack fall back to its generic
                // server error string.
                back?.showErrorToast(state.errorInfo?.errorMessage)
            }
            PassViewState.UiState.UI_WARNING_NOT_ALLOW_MOBILE_NETWORK -> {
                // SimplePassCallBack leaves this as a no-op, so only subclasses that override it
                // react to the warning.
                back?.showAllowMobileNetworkDialog(state.episodeId, state.action)
            }
            else -> {}
        }
    }

    /**
     * Offers renting or owning the same episode, and passes readAgain unchanged into both
     * requests.
     */
    private fun threeConfirmDialog(data: PassResultData, back: PassCallBack?, readAgain: Boolean = false){
        val res = AppContextHolder.context.resources
        // With no callback there is nothing to show the dialog on, so nothing happens.
        back ?: return

        back.showThreeConfirmDialog(
            res.getString(R.string.contenthome_ticket_option_popup),
            data.passChooseTicketStr,
            res.getString(R.string.contenthome_popup_rent_button),
            res.getString(R.string.contenthome_popup_possess_button),
        ) {
            // 1 is the rent button and keeps the result's usable ticket type. 2 is the own button
            // and forces POSSESSION. Any other value sends no request.
            if (it == 1) {
                back.loadDataForPass(PassRequestData(data.passAction, data.episodeInfo.episodeId, readAgain, data.useableTicketType))
            } else if(it == 2){
                back.loadDataForPass(PassRequestData(data.passAction, data.episodeInfo.episodeId, readAgain, ViewerTicketType.POSSESSION))
            }
        }
    }

    /**
     * Every UI method first reads the weak fragment reference and returns silently if it is
     * cleared. Callbacks that arrive after the fragment is collected therefore do nothing.
     */
    abstract class SimplePassCallBack(fragment: Fragment): PassCallBack {
        private val fragmentRef = WeakReference(fragment)

        /**
         * Subclasses decide how a confirmed choice becomes a new pass request, and every
         * request-building dialog branch of render ends here.
         */
        abstract override fun loadDataForPass(requestData: PassRequestData)

        /**
         * The when has no else branch, so it compiles only while it covers every PassAction
         * subtype, and a new subtype must be mapped here. The result is the entry type sent to the
         * ticket purchase screen.
         */
        fun convertFromPassAction(passAction: PassAction): EnterType {
            return when(passAction){
                is PassAction.HomeEpisodeDownload -> EnterType.HOME_DOWNLOAD
                is PassAction.HomeEpisodeClick,
                is PassAction.HomeAfterTicketPurchase,
                is PassAction.HomeEpisodeDownloadAfterTickerPurchase,
                is PassAction.HomeEpisodeLink -> EnterType.EPISODE

                is PassAction.MyPagePurchased,
                is PassAction.MyPageDownload,
                is PassAction.MyPageRecentAll,
                is PassAction.MyPageRecent -> EnterType.MY
                is PassAction.ViewerAfterTicketPurchase,
                is PassAction.ViewerEnter,
                is PassAction.ViewerNext,
                is PassAction.ViewerPrev,
                is PassAction.ViewerRunModeNext,
                is PassAction.ViewerRunModePrev-> EnterType.VIEWER
            }
        }

        override fun showErrorToast(message: String?) {
            val fragment = fragmentRef.get() ?: return

            // A null message falls back to the generic server error string.
            CustomToastView.showAtMiddle(fragment.context, message ?: fragment.getString(R.string.error_server_popup_request))
        }

        override fun showNoAdultDialog(function: ((Boolean) -> Unit)?) {
            val fragment = fragmentRef.get() ?: return

            // Shows the adult-only toast whether or not a function was supplied.
            ToastHelper.adultOnly(fragment.context)
        }

        override fun showVerificationDialog(contentId: Long, episodeId: Long) {
            // Needs a BaseFragment for its section and page, and any other fragment gets no
            // dialog.
            val fragment = fragmentRef.get() as? BaseFragment ?: return

            // NO_ADULT shows the adult-only toast, ADULT hands both ids to the subclass's
            // adultVerificationDone, and any other result does nothing.
            VerificationDialogFragment.showVerifyAdultContent(fragment.childFragmentManager, contentId, fragment.section, fragment.page) {
                when (it) {
                    IdentityResultType.NO_ADULT -> {
                        showNoAdultDialog()
                    }
                    IdentityResultType.ADULT -> {
                        adultVerificationDone(contentId, episodeId)
                    }
                    else -> {}
                }
            }
        }

        override fun showAllowMobileNetworkDialog(episodeId: Long, action: PassAction?) {

        }

        override fun showOfflineModePopup() {
            val fragment = fragmentRef.get() ?: return

            PopupHelper.showOfflineModePopupIfNeed(fragment.activity)
        }

        override fun showProhibitedDialog(function: (() -> Unit)?) {
            val fragment = fragmentRef.get() ?: return

            // The optional function is forwarded to the popup, and render calls this without one.
            PopupHelper.prohibitedEpisodePopup(fragment.childFragmentManager, function)
        }

        override fun showViewer(passResultData: PassResultData, message: String?) {
            val fragment = fragmentRef.get() ?: return

            // The message is toasted on a black background before the viewer starts, and it is
            // passed along even when null.
            CustomToastView.showAtMiddle(fragment.context, message, CustomToastColorType.BLACK_BG)

            // The viewer gets the episode id as a string, so the content id is not passed on.
            ViewerActivity.startActivity(fragment, passResultData.episodeInfo.episodeId.toString())
        }

        override fun showLoginDialog(
            loginAction: LoginAction,
            episodeId: Long,
            passAction: PassAction
        ) {
            val fragment = fragmentRef.get() ?: return

            // Only the login action reaches the popup.
            LoginPopupDialogFragment.show(fragment.childFragmentManager, loginAction)
        }

        /**
         * Called only after the verification dialog reports ADULT, with the ids the verification
         * was opened for.
         */
        abstract fun adultVerificationDone(contentId: Long, episodeId: Long)

        override fun showConfirmDialog(
            passResultStr: String?,
            passResultDescStr: String?,
            flag: Boolean,
            function: ((Boolean) -> Unit)?
        ) {
            val fragment = fragmentRef.get() ?: return
            // flag and function are forwarded unchanged, so UI_PASS_STOP_SALE's false flag reaches
            // the popup.
            PopupHelper.showConfirmDialog(fragment, passResultStr, passResultDescStr, flag, function)
        }

        override fun showThreeConfirmDialog(
            title: String,
            subTitle: String?,
            firstText: String,
            secondText: String,
            action: (Int) -> Unit
        ) {
            val fragment = fragmentRef.get() ?: return
            // The action receives the number of the button pressed, which render and
            // threeConfirmDialog read as 1 or 2.
            PopupHelper.showThreeConfirmDialog(fragment, title, subTitle, firstText, secondText, action)
        }

        override fun startTicketPurchaseActivity(passResultData: PassResultData) {
            val fragment = fragmentRef.get() ?: return
            // The entry type comes from the pass action: for example, ViewerNext maps to
            // EnterType.VIEWER and HomeEpisodeDownload to HOME_DOWNLOAD.
            TicketPurchaseActivity.startActivity(
                fragment.activity,
                passResultData.episodeInfo.contentId.toString(), passResultData.episodeInfo.episodeId,
                enterType = convertFromPassAction(passResultData.passAction) )
        }
    }
}
