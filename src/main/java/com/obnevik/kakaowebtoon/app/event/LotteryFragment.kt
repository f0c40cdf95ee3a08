/*
 * Hosts a lucky-draw event screen that shows either a slot-machine or gift-box child fragment,
 * runs the draw, and then swaps in a reward-entry or already-received screen. Ids arrive as
 * arguments and go to LotteryViewModel as intents. The view model's LotteryViewState comes back
 * through render, which chooses the child fragment, the start button's label and action, and the
 * current PageState. PageState in turn decides which page name and ids the analytics calls send.
 * Results from the child fragments reach this class as EventBus events, and they only trigger a
 * reward load when the matching child is the one on screen.
 */
package com.obnevik.kakaowebtoon.app.event

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R as AppR
import com.jalvania.kakaowebtoon.databinding.LotteryFragmentBinding
import com.jalvania.kakaowebtoon.databinding.LotteryRewardLayoutBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.setOutlineRadius
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.event.ExpirationType
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryContentViewData
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryInfoViewData
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryResultViewData
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryType
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryViewData
import com.obnevik.kakaowebtoon.framework.repository.event.ThemeType
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryViewState.UiState
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LotteryFragment : BaseViewModelFragment<LotteryViewData, LotteryViewModel, LotteryFragmentBinding>() {
    companion object {

        const val TAG = "LotteryFragment"

        /**
         * Builds the fragment with the three ids packed into its arguments under the same keys
         * that onViewCreated reads back. Any id may be null and is then stored as null.
         */
        fun newInstance(
            drawId: String?,
            rewardId: String?,
            luckydrawId: String?
        ): LotteryFragment {
            return LotteryFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_DRAW_ID", drawId)
                    putString("EXTRA_REWARD_ID", rewardId)
                    putString("EXTRA_LUCKY_DRAW_ID", luckydrawId)
                }
            }
        }
    }

    /**
     * The fixed section and page values below are what onClose and the "play" click log under,
     * whatever the current PageState is.
     */
    override fun getLayoutResId() = AppR.layout.lottery_fragment

    override val section = "luckydraw"
    override val page = "luckydraw"
    var drawId: String? = null
    var rewardId: String? = null
    var luckydrawId: String? = null

    /**
     * Guards the start button so that a draw is requested at most once. After the first tap sets
     * it, later taps are ignored, and nothing in this class sets it back to false.
     */
    private var clicked = false

    private var rewardAnimator: ValueAnimator? = null
    /**
     * The child currently placed in subContainer by showSlotMachine or showGiftBox. bindEvent
     * checks its type to filter events, and the receiveReward methods cast it to call showReward.
     */
    private var showFragment: Fragment? = null

    /**
     * Holds the theme of the last loaded draw, set in showSlotMachine or showGiftBox. While it is
     * still NONE, a received reward takes the gift-box path and the expired toast uses the box
     * wording.
     */
    private var lotteryTheme = ThemeType.NONE

    private val itemIdToPosition = hashMapOf<Any, Any>()

    /**
     * Only affects analytics: pageViewEvent and pageTrackEvent map each state to a page and action
     * name. It changes in render, in the show methods and in updateStartButton's expired branch.
     */
    private var pageState: PageState = PageState.LuckyDraw

    /**
     * The five analytics states of this screen. They have no data, so comparing against the
     * objects in a when is exhaustive.
     */
    sealed class PageState {

        object LuckyDraw : PageState()

        object LuckyResult : PageState()

        object EnterInfo : PageState()

        object Expired : PageState()

        object Played : PageState()

    }

    override fun initViewModel(): LotteryViewModel {
        return getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useBackPressed()
    }

    /**
     * Cancels a running reward animation and drops the view-scoped references before the base
     * class tears down the view, so no callback touches a destroyed binding.
     */
    override fun onDestroyView() {
        rewardAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        rewardAnimator = null
        itemIdToPosition.clear()
        super.onDestroyView()
    }

    /**
     * Reads the ids before sending LoadData, so the first request carries the argument values and
     * not the null defaults. The viewState observer is tied to viewLifecycleOwner, so it stops
     * when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            arguments?.let {
                drawId = it.getString("EXTRA_DRAW_ID")
                rewardId = it.getString("EXTRA_REWARD_ID")
                luckydrawId = it.getString("EXTRA_LUCKY_DRAW_ID")
            }

            vm.sendIntent(LotteryIntent.LoadData(true, drawId, rewardId, luckydrawId))
            // Any state that is not a LotteryViewState becomes null here, and render then ignores
            // it.
            vm.viewState.observe(viewLifecycleOwner) { render(it as? LotteryViewState) }

            backButton.setOnClickListener{
                // checkDoubleClick returns true for a tap that follows too closely after the
                // previous one, and that tap is dropped.
                if (UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }
                onClose()
            }
            bindEvent()
        }
    }

    /**
     * Sends a page view whose names follow pageState. Only LuckyDraw and LuckyResult attach ids:
     * LuckyDraw sends just luckydrawId, and LuckyResult sends luckydrawId and rewardId. EnterInfo,
     * Expired and Played send both as null.
     */
    override fun pageViewEvent() {
        var page = ""
        var action = ""

        // These locals shadow the fields on purpose, so states that should not report ids keep
        // them null.
        var luckydrawId: String? = null
        var rewardId: String? = null

        when (pageState) {
            PageState.LuckyDraw -> {
                page = "luckydraw"
                action = "luckydraw"

                luckydrawId = this.luckydrawId
            }
            PageState.LuckyResult -> {
                page = "luckydraw_result"
                action = "result"

                luckydrawId = this.luckydrawId
                rewardId = this.rewardId
            }
            PageState.EnterInfo -> {
                page = "luckydraw_enter_info"
                action = "enter_info"
            }

            PageState.Expired -> {
                page = "luckydraw_expired"
                action = "expired"
            }

            PageState.Played -> {
                page = "luckydraw_played"
                action = "played"
            }
        }

        UserEventLog.pageView(
            section, page, action,
            UserEventMeta(luckydrawId = luckydrawId, rewardId = rewardId)
        )
    }

    /**
     * Uses the same state-to-name mapping as pageViewEvent but reports through trackExtra. A
     * change to one mapping should be copied to the other, or the two logs will disagree.
     */
    override fun pageTrackEvent() {
        var page = ""
        var action = ""

        var luckydrawId: String? = null
        var rewardId: String? = null

        when (pageState) {
            PageState.LuckyDraw -> {
                page = "luckydraw"
                action = "luckydraw"

                luckydrawId = this.luckydrawId
            }
            PageState.LuckyResult -> {
                page = "luckydraw_result"
                action = "result"

                luckydrawId = this.luckydrawId
                rewardId = this.rewardId
            }
            PageState.EnterInfo -> {
                page = "luckydraw_enter_info"
                action = "enter_info"
            }

            PageState.Expired -> {
                page = "luckydraw_expired"
                action = "expired"
            }

            PageState.Played -> {
                page = "luckydraw_played"
                action = "played"
            }
        }

        UserEventLog.trackExtra(
            section, page, action,
            UserEventMeta(luckydrawId = luckydrawId, rewardId = rewardId)
        )
    }

    /**
     * Collects the app-wide event stream for as long as the view exists, because launchIn uses the
     * view lifecycle scope and collection is cancelled on onDestroyView.
     */
    private fun bindEvent() {
        val channel = EventBus.events
        channel.onEach {
            if (it is ReceivedGiftBoxEvent) {
                // A gift-box event is ignored unless the gift box is the child on screen. The same
                // applies to slot events and the slot child, so a stale event from the other theme
                // cannot trigger a reward load.
                if (showFragment !is LotteryGiftboxFragment) return@onEach
                vm.sendIntent(LotteryIntent.LoadReward(drawId, rewardId, luckydrawId))
            } else if (it is ReceivedSlotMachineEvent) {
                if (showFragment !is LotterySlotFragment) return@onEach
                vm.sendIntent(LotteryIntent.LoadReward(drawId, rewardId, luckydrawId))
            } else if (it is KWEvent.LoginResultEvent) {
                // A login reloads the draw with the same ids; a cancelled login leaves the page.
                LoginResultHandler(null, this@LotteryFragment).handle(it)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Logs "ok" with both ids when the expired screen's button was pressed, or "back" with only
     * luckydrawId otherwise, and then leaves through the back-press path.
     */
    private fun onClose(isOkClick: Boolean = false) {
        if (isOkClick) {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "ok",
                meta = UserEventMeta(luckydrawId = luckydrawId, rewardId = rewardId)
            )
        } else {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "back",
                meta = UserEventMeta(luckydrawId = luckydrawId)
            )
        }
        onBackPressed()
    }

    /**
     * Handles the start button after a result is shown; the action depends on the prize type. Any
     * type not listed does nothing.
     */
    private fun clickRewardType(rewardData: LotteryResultViewData) {
        when (rewardData.itemType) {
            LotteryType.PRESENT -> {
                UserEventLog.event(
                    section = section,
                    page = "luckydraw_result",
                    actionName = "enter_info",
                    meta = UserEventMeta(luckydrawId = luckydrawId, rewardId = rewardId)
                )
                // Outside Korea a physical prize opens the entry form in place. In Korea it just
                // leaves the screen, and the notice under the button covers the next step there.
                if (!KWRegion.isKorea()) {
                    changeRewardFragment(rewardData)
                } else {
                    onBackPressed()
                }
            }
            LotteryType.CASH -> {
                UserEventLog.event(
                    section = section,
                    page = "luckydraw_result",
                    actionName = "cash_history",
                    meta = UserEventMeta(luckydrawId = luckydrawId, rewardId = rewardId)
                )
                // 캐시 내역화면 이동
                Intent().apply {
                    // Opens the app's own cash-history deep link on the "added" tab. NEW_TASK lets
                    // the intent start even from a context without a task, and nothing happens if
                    // the fragment is detached.
                    action = "android.intent.action.VIEW"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse("kakaowebtoon://more/cash-history?tab=added")
                }.let { intent ->
                    activity?.let {
                        ActivityUtils.startActivityTransition(it, intent)
                    }
                }
            }
            LotteryType.TICKET -> {
                UserEventLog.event(
                    section = section,
                    page = "luckydraw_result",
                    actionName = "content",
                    meta = UserEventMeta(luckydrawId = luckydrawId, rewardId = rewardId)
                )
                // Content navigation goes through the view model with the content's adult flag.
                // render has separate branches for the plain, adult-blocked and
                // verification-needed home-start states.
                vm.sendIntent(
                    LotteryIntent.GoHome(
                        rewardData.contentId,
                        rewardData.isAdult,
                        rewardData.backgroundColor
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * Gives the label for the start button once a prize is known. For PRESENT it must stay in step
     * with clickRewardType: the entry-form label abroad and plain OK in Korea. Other types get an
     * empty label.
     */
    private fun getLotteryText(type: LotteryType): String {
        return when (type) {
            LotteryType.TICKET ->
                resources.getString(R.string.luckydraw_ticket_button)
            LotteryType.PRESENT ->
                if (!KWRegion.isKorea()) {
                    resources.getString(R.string.luckydraw_global_enterinfo)
                } else {
                    resources.getString(R.string.common_ok)
                }
            LotteryType.CASH ->
                resources.getString(R.string.more_title_cash_history)
            else -> ""
        }
    }

    /**
     * Dispatches one view state. A null state is ignored, and states with no branch below fall
     * through to the empty else.
     */
    internal fun render(viewState: LotteryViewState?) {
        viewState ?: return

        when (viewState.uiState) {
            // 보상 받음
            UiState.UI_RECEIVED_REWARD -> {
                // Relies on lotteryTheme having been set by the earlier show call. If the cast in
                // the chosen method does not match showFragment, no reward is shown.
                if (lotteryTheme == ThemeType.SLOT_MACHINE) {
                    receiveRewardSlot(viewState.resultData)
                } else {
                    receiveRewardGiftBox(viewState.resultData)
                }
                // The result page is logged right away, before the child's reward callback has
                // updated the button.
                pageState = PageState.LuckyResult
                pageViewEvent()
                pageTrackEvent()
            }
            UiState.UI_DATA_CHANGED_END -> {
                // Only logs the page for the current pageState and changes no views.
                pageViewEvent()
                pageTrackEvent()
            }
            UiState.UI_DATA_CHANGED_SLOT_MACHINE -> {
                showSlotMachine(viewState.infoData, viewState.contentDataList)
            }
            UiState.UI_DATA_CHANGED_GIFT_BOX -> {
                showGiftBox(viewState.infoData, viewState.contentDataList)
            }
            UiState.UI_DATA_CHANGED_REWARD -> {
                // EnterInfo is set before the form is swapped in, so later analytics report the
                // entry-info page.
                pageState = PageState.EnterInfo
                changeRewardFragment(viewState.resultData)
            }
            UiState.UI_DATA_CHANGED_RECEIVED -> {
                pageState = PageState.Played
                changeReceivedFragment(viewState.resultData, viewState.infoData)
            }
            UiState.UI_NEED_LOGIN -> {
                // 로그인 해야 함
                LoginPopupDialogFragment.show(childFragmentManager)
            }
            UiState.UI_DATA_LOAD_FAILURE -> {
                // Errors are matched by type string in showErrorMessage, and some of them only go
                // to Crashlytics.
                showErrorMessage(viewState.errorInfo)
            }
            UiState.UI_REWARD_LOAD_FAILURE -> {
                // The retry button of the server-error popup repeats the same reward request with
                // the current ids.
                PopupHelper.serverError(childFragmentManager) {
                    vm.sendIntent(LotteryIntent.LoadReward(drawId, rewardId, luckydrawId))
                }
            }

            // 컨텐츠 상세로 이동
            UiState.UI_DATA_HOME_START -> {
                // contentId is converted to a string for HomeActivity, and the reward's background
                // colour is passed on to it.
                HomeActivity.startActivity(
                    activity,
                    viewState.contentId.toString(),
                    bgColor = viewState.backgroundColor
                )
            }

            // 19세주의보 오픈
            UiState.UI_DATA_HOME_START_NO_ADULT -> {
                ToastHelper.adultOnly(context)
            }

            // 성인 인증 후에 상세로 이동
            UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                // After verification, an ADULT result sends GoHome again with the same content,
                // which brings render back with a navigable state. Any other result shows the
                // adult-only toast.
                VerificationDialogFragment.showVerifyAdultContent(
                    childFragmentManager,
                    viewState.contentId,
                    section,
                    page
                ) { resultCode ->
                    if (resultCode == LoginManager.IdentityResultType.ADULT) {
                        vm.sendIntent(
                            LotteryIntent.GoHome(
                                viewState.contentId,
                                viewState.isAdult,
                                viewState.backgroundColor
                            )
                        )
                    } else {
                        ToastHelper.adultOnly(context)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Maps a failure to user feedback by comparing errorType with ErrorConstants names, so the
     * view model must report the enum name exactly. A null errorInfo does nothing.
     */
    private fun showErrorMessage(errorInfo: LotteryViewState.ErrorInfo?) {
        errorInfo ?: return

        when (errorInfo.errorType) {
            ErrorConstants.LUCKY_DRAW_ALREADY_PLAY.name -> {
                CustomToastView.showAtMiddle(
                    context,
                    resources.getString(R.string.luckydraw_participated)
                )
            }

            ErrorConstants.LUCKY_DRAW_NOT_AVAILABLE_PERIOD.name -> {
                // An expired draw uses slot wording only when the loaded theme is the slot
                // machine. Every other theme, including NONE before any load, gets the box
                // wording.
                if (lotteryTheme == ThemeType.SLOT_MACHINE) {
                    CustomToastView.showAtMiddle(
                        context,
                        resources.getString(R.string.luckydraw_expired)
                    )
                } else {
                    CustomToastView.showAtMiddle(
                        context,
                        resources.getString(R.string.luckydraw_expired_box)
                    )
                }
            }

            ErrorConstants.NOT_AVAILABLE_LUCKY_DRAW.name -> {
                // The draw is not available, so the sheet's OK button leaves the screen through
                // onBackPressed instead of leaving the user on an empty page.
                FragmentUtils.showDialogFragment(
                    CommonBottomSheetDialogFragment.newInstance(
                        title = resources.getString(R.string.error_event_participate_popup),
                        description = null,
                        buttonType = CommonBottomSheetDialogFragment.ButtonType.Vertical,
                        false,
                        true,
                        actionButtonText = resources.getString(R.string.common_ok),
                        clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                            override fun onReceiveResult(
                                resultCode: Int,
                                resultData: Bundle?
                            ) {
                                onBackPressed()
                            }
                        }
                    ), this,
                    "CommonBottomSheetDialogFragment"
                )
            }

            ErrorConstants.DIFFERENT_LANGUAGE.name -> {
                // A language mismatch also closes the screen once its sheet is confirmed.
                FragmentUtils.showDialogFragment(
                    CommonBottomSheetDialogFragment.newInstance(
                        title = resources.getString(R.string.notification_push_popup_common_language),
                        description = null,
                        buttonType = CommonBottomSheetDialogFragment.ButtonType.Vertical,
                        false,
                        true,
                        actionButtonText = resources.getString(R.string.common_ok),
                        clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                            override fun onReceiveResult(
                                resultCode: Int,
                                resultData: Bundle?
                            ) {
                                onBackPressed()
                            }
                        }
                    ), this,
                    "CommonBottomSheetDialogFragment"
                )
            }

            else -> {
                // Unrecognised errors show nothing to the user. The code and message are logged
                // and recorded to Crashlytics as a non-fatal exception.
                UiDataLoadFailureException(
                    "UiDataLoadFailureException : LotteryFragment : errorCode=${errorInfo.errorCode} / errorMessage=${errorInfo.errorMessage}"
                ).let { e ->
                    FirebaseCrashlytics.getInstance().log(e.message.toString())
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Shows the slot machine. The theme is stored first, because render and showErrorMessage read
     * it later. replace swaps out any earlier child in subContainer, and showFragment follows it
     * so event filtering and reward casts aim at the new child. A null infoData leaves the screen
     * unchanged.
     */
    private fun showSlotMachine(infoData: LotteryInfoViewData?, contentDataList: List<LotteryContentViewData>?) {
        infoData ?: return
        binding?.run {
            lotteryTheme = infoData.theme
            val fragment = LotterySlotFragment.newInstance(infoData, contentDataList)
            childFragmentManager.beginTransaction().also {
                it.replace(AppR.id.subContainer, fragment, "LotterySlotFragment")
            }.commit()

            showFragment = fragment

            // An expired draw is logged as Expired. updateStartButton then turns the button into a
            // close action instead of a play action.
            pageState = if (infoData.expired) {
                PageState.Expired
            } else {
                PageState.LuckyDraw
            }

            titleTextView.text = getString(R.string.luckydraw_title_slot)

            updateStartButton(infoData.expired)
        }
    }

    /**
     * Does the same as showSlotMachine for the gift-box theme, with its own tag and title.
     */
    private fun showGiftBox(infoData: LotteryInfoViewData?, contentDataList: List<LotteryContentViewData>?) {
        infoData ?: return
        binding?.run {
            lotteryTheme = infoData.theme
            val fragment = LotteryGiftboxFragment.newInstance(infoData, contentDataList)
            childFragmentManager.beginTransaction().also {
                it.replace(AppR.id.subContainer, fragment, "LotteryGiftboxFragment")
            }.commit()

            showFragment = fragment

            pageState = if (infoData.expired) {
                PageState.Expired
            } else {
                PageState.LuckyDraw
            }
            updateStartButton(infoData.expired)
            titleTextView.text = getString(R.string.luckydraw_title_box)
        }
    }

    /**
     * Hands the result to the slot child's showReward. The lambda updates the notice, the button
     * and the Korea-only present note only when the child invokes it. If the slot child is not the
     * one on screen, nothing happens.
     */
    private fun receiveRewardSlot(resultData: LotteryResultViewData?) {
        resultData ?: return

        binding?.run {
            (showFragment as? LotterySlotFragment)?.apply {
                showReward(resultData) {
                    setNotice(resultData)
                    updateStartButton(false, resultData)
                    // The extra note appears only for a physical prize in Korea, where
                    // clickRewardType closes the screen instead of opening a form.
                    subTextForPresent.isVisible = resultData.itemType == LotteryType.PRESENT && KWRegion.isKorea()
                }
            }
        }
    }

    /**
     * Works like receiveRewardSlot for the gift-box child. Each method casts showFragment to its
     * own type, so only the one that matches the current child acts.
     */
    private fun receiveRewardGiftBox(resultData: LotteryResultViewData?) {
        resultData ?: return

        binding?.run {
            (showFragment as? LotteryGiftboxFragment)?.apply {
                showReward(resultData) {
                    setNotice(resultData)
                    updateStartButton(false, resultData)
                    subTextForPresent.isVisible = resultData.itemType == LotteryType.PRESENT && KWRegion.isKorea()
                }
            }
        }
    }

    /**
     * Sets the start button for one of three cases, tried in order: a known result, then an
     * expired draw, then a draw ready to play. Because a result is checked first, a call with
     * expired true and a result still shows the prize action. Each call replaces the earlier click
     * listener.
     */
    private fun updateStartButton(
        expired: Boolean,
        resultData: LotteryResultViewData? = null
    ) {
        binding?.run {
            startButton.visibility = View.VISIBLE
            when {
                resultData !== null -> {
                    // The play branch disables the button on tap, so a result has to enable it
                    // again here.
                    startButton.isEnabled = true
                    startButton.text = getLotteryText(resultData.itemType)
                    startButton.setOnClickListener {
                        if (UiUtils.checkDoubleClick()) {
                            return@setOnClickListener
                        }
                        clickRewardType(resultData)
                    }
                }

                expired -> {
                    startButton.isEnabled = true
                    // pageState is set here as well, so an expired draw logs as Expired even when
                    // this is reached without showSlotMachine or showGiftBox.
                    pageState = PageState.Expired
                    startButton.text = getString(R.string.common_ok)
                    startButton.setOnClickListener {
                        if (UiUtils.checkDoubleClick()) {
                            return@setOnClickListener
                        }
                        onClose(isOkClick = true)
                    }
                }

                else -> {
                    startButton.text = getString(R.string.luckydraw_start)
                    startButton.setOnClickListener {
                        // The first tap disables the button and sets clicked, so a second tap
                        // before the reward arrives cannot send a second LoadReward.
                        if (clicked) return@setOnClickListener
                        clicked = true
                        it.isEnabled = false

                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "play",
                            meta = UserEventMeta(luckydrawId = luckydrawId)
                        )
                        vm.sendIntent(LotteryIntent.LoadReward(drawId, rewardId, luckydrawId))
                    }
                }
            }
        }
    }

    /**
     * Replaces the draw child with the prize entry form and hides the start button, because the
     * form has its own controls. A null result does nothing. itemId is passed as a string,
     * together with the ids taken from the arguments.
     */
    private fun changeRewardFragment(rewardData: LotteryResultViewData?) {
        rewardData ?: return
        binding?.run {
            startButton.visibility = View.GONE
            titleTextView.text = resources.getString(R.string.luckydraw_global_title)
            setNotice(rewardData)

            childFragmentManager.beginTransaction().also {
                it.replace(
                    AppR.id.subContainer,
                    LotteryRewardFragment.newInstance(
                        luckydrawId,
                        rewardId,
                        rewardData.itemId.toString(),
                        rewardData.winningImage,
                        rewardData.itemName,
                        rewardData.expiresDateTime,
                        rewardData.expirationType
                    ),
                    "LotteryRewardDialogFragment"
                )
            }.commit()
        }
    }

    /**
     * Shows the already-received screen for a draw the user has played. The title follows
     * infoData's theme, and a null infoData gets the box title. The same slot flag is passed to
     * the child.
     */
    private fun changeReceivedFragment(
        rewardData: LotteryResultViewData?,
        infoData: LotteryInfoViewData?
    ) {
        rewardData ?: return
        binding?.run {
            startButton.visibility = View.GONE

            val isSlotMachine = infoData?.theme == ThemeType.SLOT_MACHINE
            titleTextView.text = resources.getString(
                if (isSlotMachine) {
                    R.string.luckydraw_title_slot
                } else {
                    R.string.luckydraw_title_box
                }
            )

            setNotice(rewardData)

            childFragmentManager.beginTransaction().also {
                it.replace(
                    AppR.id.subContainer,
                    LotteryReceivedFragment.newInstance(
                        expirationType = rewardData.expirationType,
                        expiresDateTime = rewardData.expiresDateTime,
                        quantity = rewardData.quantity,
                        receivedDateTime = rewardData.receivedDateTime,
                        winningImage = rewardData.winningImage,
                        itemType = rewardData.itemType,
                        itemName = rewardData.itemName,
                        contentTitle = rewardData.contentTitle,
                        luckydrawId = luckydrawId,
                        rewardId = rewardId,
                        isSlot = isSlotMachine
                    ),
                    "LotteryReceivedFragment"
                )
            }.commit()
        }
    }

    /**
     * Fills a reward card. Cash shows the app name and a formatted amount. Tickets show the
     * content title and a plural count line. Every other type shows the item name and a generic
     * prize line.
     */
    fun setRewardData(resultData: LotteryResultViewData, rewardLayout: LotteryRewardLayoutBinding) {
        setRewardImage(resultData, rewardLayout)

        rewardLayout.rewardTextView.text = when (resultData.itemType) {
            LotteryType.CASH -> {
                rewardLayout.rewardTextView.resources.getString(R.string.common_kakaowebtoon)
            }

            LotteryType.TICKET -> {
                resultData.contentTitle
            }

            else -> {
                resultData.itemName
            }
        }

        rewardLayout.secondRewardTextView.text = when (resultData.itemType) {
            LotteryType.CASH -> {
                rewardLayout.secondRewardTextView.resources.getString(
                    R.string.luckydraw_win_cash_amount,
                    KWNumber.formatToThousandCommaString(resultData.quantity)
                )
            }

            LotteryType.TICKET -> {
                // The plural form is chosen by quantity as an Int, and quantity is also the format
                // argument. For example, quantity 1 selects the "one" form and quantity 3 selects
                // "other" in English.
                rewardLayout.secondRewardTextView.resources.getQuantityString(
                    R.plurals.luckydraw_win_ticket_amount, resultData.quantity.toInt(),
                    resultData.quantity
                )
            }

            else -> {
                rewardLayout.secondRewardTextView.resources.getString(R.string.luckydraw_win_prize)
            }
        }
    }

    /**
     * Shows the underlined prize-notice link only for physical prizes. OR-ing the underline flag
     * keeps repeated calls harmless. A null result does nothing.
     */
    private fun setNotice(result: LotteryResultViewData?) {
        result ?: return
        binding?.run {
            notice.isVisible = result.itemType == LotteryType.PRESENT
            notice.paintFlags = notice.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            notice.setOnClickListener {
                if (UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }

                FragmentUtils.showDialogFragment(
                    CommonBottomSheetDialogFragment.newInstance(
                        title = getString(R.string.luckydraw_prize_notice),
                        description = arrayListOf(
                            it.resources.getString(R.string.luckydraw_prize_notice_1),
                            if (KWRegion.isKorea()) {
                                it.resources.getString(R.string.luckydraw_prize_notice_2_kor)
                            } else if (result.expirationType == ExpirationType.DURATION) {
                                it.resources.getString(
                                    R.string.luckydraw_prize_notice_2,
                                    result.expiresDateTimeForNotice
                                )
                            } else {
                                it.resources.getString(
                                    R.string.luckydraw_prize_notice_2_specific,
                                    result.expiresDateTimeForNotice
                                )
                            },
                            it.resources.getString(R.string.luckydraw_prize_notice_3)
                        ),
                        buttonType = CommonBottomSheetDialogFragment.ButtonType.Horizontal,
                        false,
                        true,
                        actionButtonText = getString(R.string.common_ok),
                        clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                            // The receiver does nothing, so the sheet's button adds no action of
                            // its own here.
                            override fun onReceiveResult(
                                resultCode: Int,
                                resultData: Bundle?
                            ) {

                            }
                        }
                    ),
                    this@LotteryFragment, "CommonBottomSheetDialogFragment"
                )
            }
        }
    }

    /**
     * Gives the accent colour for each prize type. LUCKY_DRAW and NONE return 0, a fully
     * transparent colour. The when lists every constant and has no else, so adding a LotteryType
     * constant makes it fail to compile until the new case is handled.
     */
    fun convertWinningBackgroundColor(type: LotteryType): Int {
        return when (type) {
            LotteryType.CASH -> {
                resources.getColorFromId(R.color.dark_gold)
            }
            LotteryType.TICKET -> {
                resources.getColorFromId(R.color.purple)
            }
            LotteryType.PRESENT -> {
                resources.getColorFromId(R.color.dark_red)
            }
            LotteryType.LUCKY_DRAW, LotteryType.NONE -> {
                0
            }
        }
    }

    /**
     * Paints the reward card from the accent colour: a rounded gradient and a rounded solid
     * background behind the image.
     */
    private fun setRewardImage(
        rewardData: LotteryResultViewData,
        rewardLayout: LotteryRewardLayoutBinding
    ) {
        val backgroundColor = convertWinningBackgroundColor(type = rewardData.itemType)
        rewardLayout.bottomGradientView.also{
            it.setOutlineRadius(16)
            // The gradient runs from bottom to top with alphas 255, 230, 127 and 0, since (255 *
            // 0.5f).toInt() is 127. It fades from the solid colour at the bottom to transparent at
            // the top. With colour 0, every stop is transparent.
            it.background = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(
                    ColorUtils.setAlphaComponent(backgroundColor, (255 * 1.0f).toInt()),
                    ColorUtils.setAlphaComponent(backgroundColor, 230),
                    ColorUtils.setAlphaComponent(backgroundColor, (255 * 0.5f).toInt()),
                    ColorUtils.setAlphaComponent(backgroundColor, (255 * 0.0f).toInt())
                )
            )
        }
        rewardLayout.winningBackgroundImageView.also{
            it.setOutlineRadius(16)
            it.setBackgroundColor(backgroundColor)
        }

        // Cash uses a bundled image. Every other type loads winningImage as WEBP through
        // ImageManager, so convertWinningImage's 0 results are never passed to setImageResource
        // from here.
        if (rewardData.itemType == LotteryType.CASH) {
            val resId = convertWinningImage(type = rewardData.itemType)
            rewardLayout.winningImageView.setImageResource(resId)
        } else {
            ImageManager.getInstance().loadImageIntoImageView(
                rewardData.winningImage,
                rewardLayout.winningImageView,
                ImageManager.Type.WEBP
            )
        }

    }

    /**
     * Only CASH maps to a drawable. All other types return 0, which setRewardImage avoids by
     * calling this only for cash.
     */
    fun convertWinningImage(type: LotteryType): Int {
        return when (type) {
            LotteryType.CASH -> AppR.drawable.img_cash_result
            LotteryType.TICKET, LotteryType.PRESENT, LotteryType.LUCKY_DRAW, LotteryType.NONE -> {
                0
            }
        }
    }
}
