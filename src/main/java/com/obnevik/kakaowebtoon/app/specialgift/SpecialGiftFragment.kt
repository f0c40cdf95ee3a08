/*
 * Shows a special-gift event page in a RecyclerView and runs it as an intent-and-state loop with
 * SpecialGiftViewModel. User actions and bus events become SpecialGiftIntent objects sent through
 * vm.sendIntent, and each state from the view model's viewState comes back into render, which
 * updates the adapter, shows toasts or popups, or sends a follow-up intent. The gift, campaign and
 * user ids and a background color arrive as arguments, live in fields, and are written to and read
 * back from saved state under the same keys. Mission actions take two steps: a CheckAvailableEvent
 * intent first, then the matching mission intent once render sees an available answer. After
 * content loads, the page checks login and account identity, and it requests the gift payment on
 * each load until isPaid is set.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.EventFragmentBinding
import com.obnevik.kakaowebtoon.app.EventItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.comment.CommentActivity
import com.obnevik.kakaowebtoon.app.event.EventBackgroundLayout
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.info.KeyWordResultActivity
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.EventType
import com.obnevik.kakaowebtoon.framework.constants.KeywordReferPageType
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent.LoginResultEvent
import com.obnevik.kakaowebtoon.framework.event.RxEvent.RefreshCommentEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.framework.viewmodel.specialgift.SpecialGiftIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.specialgift.SpecialGiftViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.specialgift.SpecialGiftViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.specialgift.SpecialGiftViewState.UiState.*
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.ShareUtils
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.toUri
import com.obnevik.kakaowebtoon.util.toYN
import java.util.Date
import java.util.HashMap
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * vm, binding, mDisposable, the logging names and onBackPressed are members this class uses or
 * overrides from BaseViewModelFragment, typed here by the view data, view model and binding.
 */
class SpecialGiftFragment : BaseViewModelFragment<SpecialGiftViewData, SpecialGiftViewModel, EventFragmentBinding>() {

    /*********************************************************************************
     * Static members
     *********************************************************************************/

    companion object {
        /**
         * Packs the four launch values into the arguments bundle. onCreate reads them back with
         * the current field values as defaults, so a missing id key leaves an empty string and a
         * missing color leaves the background color resource.
         */
        fun newInstance(giftId: String, campaignId: String, appUserId: String, backGroundColor: Int): SpecialGiftFragment {
            return SpecialGiftFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_GIFT_ID, giftId)
                    putString(ARGS_CAMPAIGN_ID, campaignId)
                    putString(ARGS_APP_USER_ID, appUserId)
                    putInt(ARGS_EVENT_BACKGROUND_COLOR, backGroundColor)
                }
            }
        }

        /**
         * Used inside the message recorded to Crashlytics when a load fails with an error type
         * that has no dedicated handling.
         */
        const val TAG = "SpecialGiftFragment"

        /**
         * Used only as a saved-state key. newInstance never sets it, so isPaid always starts false
         * for a newly created fragment.
         */
        const val ARGS_IS_PAID = "args.is.paid"
        /**
         * Saved-state key for questCampaignId, which is otherwise filled only from the header item
         * in showEventContents.
         */
        const val ARGS_QUEST_CAMPAIGN_ID = "args.quest.campaign.id"
        /**
         * These keys serve two roles: argument keys in newInstance and onCreate, and saved-state
         * keys in onSaveInstanceState and onViewStateRestored.
         */
        const val ARGS_GIFT_ID = "args.gift.id"
        const val ARGS_APP_USER_ID = "args.app.user.id"
        const val ARGS_CAMPAIGN_ID = "args.campaign.id"
        const val ARGS_EVENT_BACKGROUND_COLOR = "args.event.background.color"
        /**
         * Saved-state key for the adapter's restoreModuleHeights map. It is stored as a
         * Serializable and read back as HashMap<String, Float>; if the value is not such a map,
         * the cast yields null and the adapter keeps its own value.
         */
        const val ARGS_EVENT_IMAGE_MODULE_HEIGHTS = "args.event.image.module.heights"
    }

    /*********************************************************************************
     * Override members
     *********************************************************************************/

    override val section: String
        get() = "universal_event_page"
    /**
     * Section and page share one value. Both go into the UserEventLog event, pageView, trackExtra
     * and viewImp calls in this class.
     */
    override val page: String
        get() = "universal_event_page"
    /**
     * Action name for the page-view and track logs only. Click logs pass their own actionName
     * instead.
     */
    override val actionName: String
        get() = "universal_event"

    /**
     * Koin's getViewModel extension resolves SpecialGiftViewModel for this fragment from the Koin
     * module definitions.
     */
    override fun initViewModel(): SpecialGiftViewModel {
        return getViewModel()
    }

    /**
     * The layout supplies eventContainerLayout, eventRecyclerview, eventBackgroundLayout,
     * topGradientView and backButton. All of them are reached through the nullable binding, so
     * each call is skipped while no view exists.
     */
    override fun getLayoutResId(): Int {
        return R.layout.event_fragment
    }

    /*********************************************************************************
     * Fields
     *********************************************************************************/

    private var mAdapter: SpecialGiftAdapter? = null

    /**
     * Set true on UI_DATA_PAYMENT_COMPLETE or on a duplicated-billing error. While it is false,
     * showEventContents requests payment every time content loads for the matching signed-in user.
     * Example: a comment refresh reloads the data, and with isPaid already true no second payment
     * request goes out.
     */
    private var isPaid = false

    // 퀘스트 canpaign id
    private var questCampaignId = 0L

    /**
     * Starts as the background color resource and is overridden by the launch argument. It is then
     * replaced by the top module's color on each content load, passed to CommentActivity, and
     * saved across recreation.
     */
    @ColorInt
    private var mBackgroundColor = 0
    /**
     * The ids default to empty strings. The load, payment, push, reservation and like intents
     * carry them as they are, so an empty id is sent unchanged.
     */
    private var giftId = ""
    private var campaignId = ""
    /**
     * The account the gift belongs to. showEventContents and buttonModuleClick compare it with
     * LoginManager's current appUserId to detect a different signed-in account, and an empty value
     * skips the payment request.
     */
    private var appUserId = ""

    /**
     * The back button logs a close click tagged with the campaign and "header", then finishes the
     * hosting activity. Because this path never calls onBackPressed, it bypasses the quiz-focus
     * handling and the background layout's back call.
     */
    private fun bindClick() {
        binding?.backButton?.setOnClickListener {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "close",
                action = "click",
                meta = UserEventMeta(
                    campaign_id = campaignId,
                    content_name = "header"
                )
            )

            activity?.finish()
        }
    }

    /*********************************************************************************
     * Create Instance
     *********************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        useBackPressed()

        // Default color, kept when the arguments bundle has no color or is absent.
        mBackgroundColor = resources.getColorFromId(R.color.background)

        // If arguments is null, every field keeps the default it already holds.
        arguments?.run {
            // getString with a default returns the field's current value when the key is missing,
            // so the empty-string default survives.
            giftId = getString(ARGS_GIFT_ID, giftId)
            campaignId = getString(ARGS_CAMPAIGN_ID, campaignId)
            appUserId = getString(ARGS_APP_USER_ID, appUserId)
            mBackgroundColor = getInt(ARGS_EVENT_BACKGROUND_COLOR, mBackgroundColor)
        }
    }

    /*********************************************************************************
     * Override methods
     *********************************************************************************/

    override fun pageViewEvent() {
        // The page-view log carries only the campaign id.
        UserEventLog.pageView(section, page, actionName, UserEventMeta(campaign_id = campaignId))
    }

    /**
     * render calls this after every UI_DATA_CHANGED, so each reload after a login or comment
     * refresh logs again.
     */
    override fun pageTrackEvent() {
        UserEventLog.trackExtra(section, page, actionName, UserEventMeta(campaign_id = campaignId))
    }

    /**
     * Wiring runs in this order: observe the view model, paint the container, build the list and
     * adapter, hook the gradient listener, subscribe to bus events, and bind the back button. The
     * first data load is not sent here but from onViewStateRestored, which the fragment lifecycle
     * runs after this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed and a new
        // observer is added on recreation. Any value that is not a SpecialGiftViewState becomes
        // null and render ignores it.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? SpecialGiftViewState) }

        // Uses the color known before data arrives, from arguments or saved state.
        // showEventContents repaints it with the top module's color.
        binding?.eventContainerLayout?.setBackgroundColor(mBackgroundColor)
        binding?.eventRecyclerview?.apply {
            // Tells RecyclerView that adapter content changes do not change its own size, so it
            // can skip re-measuring itself on updates.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            val recyclerView = this
            itemAnimator = EventItemAnimatorHelper.createItemAnimator().apply {
                setRecyclerView(recyclerView)
            }

            // The adapter gets the list, the fragment's lifecycle and a click holder. Every route
            // in the holder ends in a log event, a view model intent, a dialog or an activity
            // start, and mAdapter and the list's adapter are the same instance.
            mAdapter = SpecialGiftAdapter(
                this, lifecycle,
                object : SpecialGiftClickHolder {
                    // A guest user only gets the login popup. A signed-in user logs the click and
                    // sends GoHome, and render then handles the home-start, adult-only or
                    // adult-verification state that comes back.
                    override fun contentClick(id: Long, isAdult: Boolean, contentBackgroundColor: Int) {
                        if (!LoginManager.getInstance().isLogin()) {
                            LoginPopupDialogFragment.show(childFragmentManager)
                            return
                        }

                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "content",
                            action = "click",
                            meta = UserEventMeta(
                                content_id = id.toString(),
                                campaign_id = campaignId,
                            )
                        )

                        vm.sendIntent(
                            SpecialGiftIntent.GoHome(
                                contentId = id,
                                campaignId = campaignId,
                                adult = isAdult,
                                backgroundColor = contentBackgroundColor,
                            )
                        )
                    }

                    // selected is the like state the user asked for. render handles the outcome:
                    // on UI_DATA_CHANGED_LIKE_STATUS, likeStatus true shows the notification popup
                    // and anything else shows the undo toast; UI_DATA_CHANGED_LIKE_FAILURE shows
                    // the server error toast.
                    override fun likeClick(contentId: Long, selected: Boolean) {
                        if (!LoginManager.getInstance().isLogin()) {
                            LoginPopupDialogFragment.show(childFragmentManager)
                            return
                        }

                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "content_favorite",
                            meta = UserEventMeta(
                                content_id = contentId.toString(),
                                campaign_id = campaignId,
                            )
                        )

                        vm.sendIntent(SpecialGiftIntent.ChangeLikeStatus(contentId, selected, giftId, campaignId, appUserId))
                    }

                    // Opens the keyword search directly, without a view model round trip. The
                    // keyword is logged untrimmed but trimmed before the search screen gets it.
                    // Example: " romance " is logged as " romance " and searched as "romance".
                    override fun onKeywordClick(keyWordText: String, contentId: Long) {
                        if (!LoginManager.getInstance().isLogin()) {
                            LoginPopupDialogFragment.show(childFragmentManager)
                            return
                        }

                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "keyword",
                            action = "click",
                            meta = UserEventMeta(
                                content_id = contentId.toString(),
                                campaign_id = campaignId,
                                keyword = keyWordText,
                            )
                        )

                        KeyWordResultActivity.startActivity(activity, keyWordText.trim(), KeywordReferPageType.UNIVERSAL_EVENT)
                    }

                    // Sends the current ids plus the module id. render's
                    // UI_DATA_CHANGED_PUSH_STATUS branch then updates the list and shows a
                    // region-dependent toast.
                    override fun pushOnClick(id: Long) {
                        if (!LoginManager.getInstance().isLogin()) {
                            LoginPopupDialogFragment.show(childFragmentManager)
                            return
                        }

                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "notification_on",
                            action = "click"
                        )

                        vm.sendIntent(SpecialGiftIntent.PushOn(giftId, campaignId, appUserId, id))
                    }

                    // The log uses questCampaignId, which stays 0 until a header item has been
                    // shown or the value has been restored from saved state.
                    override fun nightPushOnClick(id: Long) {
                        if (!LoginManager.getInstance().isLogin()) {
                            LoginPopupDialogFragment.show(childFragmentManager)
                            return
                        }

                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "notification_night",
                            meta = UserEventMeta(
                                quest_campaign_id = questCampaignId.toString()
                            )
                        )

                        vm.sendIntent(SpecialGiftIntent.NightPushOn(giftId, campaignId, appUserId, id))
                    }

                    // Correctness is decided before this call. This method only logs it, picks the
                    // success text and sends a QUIZ availability check; a wrong answer shows a
                    // popup and sends nothing to the view model.
                    override fun sendQuizClick(answer: String, isCorrect: Boolean, missionData: EventMissionData, id: Long, rewardType: EventViewData.RewardType?, rewardQuantity: Long) {
                        if (!LoginManager.getInstance().isLogin()) {
                            LoginPopupDialogFragment.show(childFragmentManager)
                            return
                        }

                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "quiz_answer",
                            meta = UserEventMeta(
                                quest_campaign_id = questCampaignId.toString(),
                                correct_yn = isCorrect.toYN(),
                                answer = answer
                            )
                        )

                        if (isCorrect) {
                            // Each reward type fills the single slot of the correct-answer string.
                            // CASH uses the quantity formatted by KWNumber followed by the cash
                            // label; LUCKY_DRAW uses the slot ticket label; TICKET and PRESENT
                            // share one gift label; RAFFLE uses its own string without formatting;
                            // null or any other type fills the slot with nothing. Example: CASH
                            // with quantity 500 puts KWNumber's text for 500 plus the cash label
                            // into the slot.
                            val answerQuizText = when (rewardType) {
                                EventViewData.RewardType.CASH -> resources.getString(R.string.crm_quiz_correct_answer_popup)
                                    .format("${KWNumber.formatToThousandCommaString(rewardQuantity)}${resources.getString(R.string.common_cash)}")
                                EventViewData.RewardType.LUCKY_DRAW -> resources.getString(R.string.crm_quiz_correct_answer_popup)
                                    .format(resources.getString(R.string.common_crm_slot_ticket))
                                EventViewData.RewardType.TICKET -> resources.getString(R.string.crm_quiz_correct_answer_popup)
                                    .format(resources.getString(R.string.common_ticket_gift))
                                EventViewData.RewardType.PRESENT -> resources.getString(R.string.crm_quiz_correct_answer_popup)
                                    .format(resources.getString(R.string.common_ticket_gift))
                                EventViewData.RewardType.RAFFLE -> resources.getString(R.string.crm_quiz_correct_answer_raffle_popup)
                                else -> resources.getString(R.string.crm_quiz_correct_answer_popup).format("")
                            }
                            // The mission name string must match a branch in render's
                            // UI_DATA_CHECK_AVAILABLE handling. Otherwise the availability answer
                            // leads to no mission intent.
                            vm.sendIntent(SpecialGiftIntent.CheckAvailableEvent(missionData, questCampaignId, id, "QUIZ", answerQuizText))
                        } else {
                            // The receiver overrides nothing, so no button result from this popup
                            // is acted on.
                            CommonBottomSheetCenterDialogFragment.newInstance(
                                title = resources.getString(R.string.crm_quiz_incorrect_answer_popup),
                                useCloseButton = false,
                                actionButtonText = resources.getString(R.string.common_ok),
                                clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {}
                            ).apply {
                                FragmentUtils.showDialogFragment(this,this@SpecialGiftFragment, "CommonBottomSheetCenterDialogFragment")
                            }
                        }
                    }

                    // There is no login check here. The share is logged before the landing URL is
                    // checked, so a null URL still produces the log but shares nothing.
                    override fun shareClick(landingUrl: String?) {
                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "share",
                            meta = UserEventMeta(
                                quest_campaign_id = questCampaignId.toString()
                            )
                        )
                        // The landing value is appended to the web view host string with no
                        // separator added.
                        val shareLink = KWHostInfo.getWebViewServer() + (landingUrl ?: return)
                        activity?.run {
                            ShareUtils.shareWebtoonCollection(
                                activity = this,
                                link = shareLink
                            )
                        }
                    }

                    // A null URL returns before logging, so only non-null URLs are logged. After
                    // the log, login is demanded only when isLoginRequired is set, and an account
                    // mismatch blocks only union modules that also require login.
                    override fun buttonModuleClick(landingUrl: String?, title: String?, isUnionModule: Boolean, isLoginRequired: Boolean) {
                        if (landingUrl == null) return

                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "event_landing",
                            action = "click",
                            meta = UserEventMeta(
                                campaign_id = campaignId,
                                content_name = if (isUnionModule) "union" else "common",
                                button = title
                            )
                        )

                        if (isLoginRequired && !LoginManager.getInstance().isLogin()) {
                            LoginPopupDialogFragment.show(childFragmentManager)
                            return
                        }

                        if (isLoginRequired && isUnionModule && LoginManager.getInstance().appUserId != appUserId) {
                            showVerifyAccountPopup()
                            return
                        }

                        // A value containing a scheme separator is opened as it is. Any other
                        // value goes through SchemeUtils.makeScheme, and a null result drops the
                        // click silently.
                        val scheme = if (landingUrl.contains("://", ignoreCase = true)) // has protocol
                            landingUrl
                        else
                            SchemeUtils.makeScheme(landingUrl) ?: return
                        // Replaces "#" with "%23" so the character stays a literal in the URI
                        // instead of starting a fragment that is cut off from the path and query.
                        // Example: "x?tag=#a" becomes "x?tag=%23a".
                        Intent(Intent.ACTION_VIEW, scheme.replace("#","%23").toUri()).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                            // The activity starts from the application context, which requires
                            // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP removes activities above an
                            // existing instance of the target, and RESET_TASK_IF_NEEDED resets the
                            // task when it is brought forward.
                            ActivityUtils.startActivitySafe(AppContextHolder.getContext(), this)
                        }
                    }

                    // Reservation clicks only pass the login check and request an availability
                    // check. The reservation intent itself is sent from render once the check
                    // answers available.
                    override fun attendanceReservationClick(missionData: EventMissionData, id: Long) {
                        if (!LoginManager.getInstance().isLogin()) {
                            LoginPopupDialogFragment.show(childFragmentManager)
                            return
                        }

                        vm.sendIntent(SpecialGiftIntent.CheckAvailableEvent(missionData, questCampaignId, id, "ATTENDANCE_RESERVATION"))
                    }

                    override fun contentReservationClick(missionData: EventMissionData, id: Long) {
                        if (!LoginManager.getInstance().isLogin()) {
                            LoginPopupDialogFragment.show(childFragmentManager)
                            return
                        }

                        vm.sendIntent(SpecialGiftIntent.CheckAvailableEvent(missionData, questCampaignId, id, "CONTENT_RESERVATION"))
                    }

                    // The attendance log reads quest id and attendance number from the mission's
                    // own custom_props, either of which may be null. The intent, by contrast,
                    // carries the fragment's questCampaignId.
                    override fun attendanceClick(missionData: EventMissionData, id: Long) {
                        if (!LoginManager.getInstance().isLogin()) {
                            LoginPopupDialogFragment.show(childFragmentManager)
                            return
                        }

                        UserEventLog.questAttendanceCheck(missionData.custom_props?.quest_campaign_id, missionData.custom_props?.attendance_num)

                        vm.sendIntent(SpecialGiftIntent.CheckAvailableEvent(missionData, questCampaignId, id, "ATTENDANCE"))
                    }

                    // Opening the comment list needs no login. The list opens with the registered
                    // sort type and this page's current background color.
                    override fun commentClick(relationId: Long, relationType: RelationType) {
                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "comment_more",
                            meta = UserEventMeta(
                                quest_campaign_id = questCampaignId.toString()
                            )
                        )

                        CommentActivity.startActivity(
                            fragment = this@SpecialGiftFragment,
                            relationId = relationId,
                            relationType = relationType,
                            backgroundColor = mBackgroundColor,
                            sortType = CommentListViewModel.SortType.SORT_TYPE_REGISTERED
                        )
                    }

                    // Logs before the login check, so a guest produces the log as well as the
                    // login popup. A signed-in user opens the comment screen in write mode.
                    override fun commentWriteClick(relationId: Long, relationType: RelationType) {
                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "comment_enter",
                            meta = UserEventMeta(
                                quest_campaign_id = questCampaignId.toString()
                            )
                        )

                        if (!LoginManager.getInstance().isLogin()) {
                            LoginPopupDialogFragment.show(childFragmentManager)
                            return
                        }

                        CommentActivity.startActivity(
                            fragment = this@SpecialGiftFragment,
                            relationId = relationId,
                            relationType = relationType,
                            backgroundColor = mBackgroundColor,
                            sortType = CommentListViewModel.SortType.SORT_TYPE_REGISTERED,
                            isWriteMode = true
                        )
                    }

                    // Lets the adapter itself raise the same login popup the click handlers use.
                    override fun showLoginPopup() {
                        LoginPopupDialogFragment.show(childFragmentManager)
                    }
                }
            ).also { adapter = it }

            // RecyclerView waits to restore saved layout state, such as the scroll position, until
            // the adapter has items. A position saved before recreation therefore applies once the
            // list has been submitted.
            adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        // The background layout decides when the top gradient shows. INVISIBLE keeps the view's
        // space, so toggling it does not shift the layout.
        binding?.eventBackgroundLayout?.setOnTopGradientVisibleListener(object : EventBackgroundLayout.OnTopGradientVisibleListener {
            override fun onVisibleChanged(isVisible: Boolean) {
                binding?.topGradientView?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            }
        })

        // Event
        bindEvent()

        // Click
        bindClick()
    }

    /**
     * Both subscriptions reload with true and the current ids. A reload runs showEventContents
     * again, which repeats the login, account and payment checks.
     */
    private fun bindEvent() {
        RxBus.receive(LoginResultEvent::class.java) {
            // Only LOGIN_SUCCESS reloads; every other login result is ignored.
            if(it.loginResult == LoginResultEventType.LOGIN_SUCCESS) {
                vm.sendIntent(SpecialGiftIntent.LoadData(true, giftId, campaignId, appUserId))
            }
        }.addTo(mDisposable)

        RxBus.receive(RefreshCommentEvent::class.java) {
            // Any comment refresh reloads the whole page, not just the comment module.
            vm.sendIntent(SpecialGiftIntent.LoadData(true, giftId, campaignId, appUserId))
        }.addTo(mDisposable)
    }

    /**
     * Saves everything needed to rebuild the page without arguments. isPaid is included so a
     * recreated fragment does not request payment again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(ARGS_IS_PAID, isPaid)
        outState.putLong(ARGS_QUEST_CAMPAIGN_ID, questCampaignId)
        outState.putString(ARGS_GIFT_ID, giftId)
        outState.putString(ARGS_CAMPAIGN_ID, campaignId)
        outState.putString(ARGS_APP_USER_ID, appUserId)
        outState.putInt(ARGS_EVENT_BACKGROUND_COLOR, mBackgroundColor)
        // If the view was never created, mAdapter is null and the heights key is left out.
        mAdapter?.let {
            outState.putSerializable(ARGS_EVENT_IMAGE_MODULE_HEIGHTS, it.restoreModuleHeights)
        }
    }

    /**
     * A null bundle means a fresh start: the load is sent with true and the fields from onCreate.
     * Otherwise the fields come back from saved state, the module heights go to the adapter built
     * in onViewCreated, and the load is sent with false.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        when (savedInstanceState) {
            null -> {
                vm.sendIntent(SpecialGiftIntent.LoadData(true, giftId, campaignId, appUserId))
            }
            else -> {
                isPaid = savedInstanceState.getBoolean(ARGS_IS_PAID)
                questCampaignId = savedInstanceState.getLong(ARGS_QUEST_CAMPAIGN_ID)
                // Missing strings become empty, and missing numbers read as false or 0.
                giftId = savedInstanceState.getString(ARGS_GIFT_ID, "")
                campaignId = savedInstanceState.getString(ARGS_CAMPAIGN_ID, "")
                appUserId = savedInstanceState.getString(ARGS_APP_USER_ID, "")
                mBackgroundColor = savedInstanceState.getInt(ARGS_EVENT_BACKGROUND_COLOR)
                @Suppress("UNCHECKED_CAST")
                (savedInstanceState.getSerializable(ARGS_EVENT_IMAGE_MODULE_HEIGHTS) as? HashMap<String, Float>)?.run {
                    mAdapter?.restoreModuleHeights = this
                }

                vm.sendIntent(SpecialGiftIntent.LoadData(false, giftId, campaignId, appUserId))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The background layout is resumed after the fragment and paused before it, which mirrors
        // the lifecycle order.
        binding?.eventBackgroundLayout?.onResume()
    }

    override fun onPause() {
        binding?.eventBackgroundLayout?.onPause()
        super.onPause()
    }

    /*********************************************************************************
     * custom methods
     *********************************************************************************/

    fun render(viewState: SpecialGiftViewState?) {
        // Null states are ignored, including values the observer's cast turned into null.
        viewState ?: return

        // Each uiState value selects one reaction. States not listed fall to the last branch and
        // do nothing.
        when (viewState.uiState) {
            // Full content arrives here. showEventContents may return early on an empty list, but
            // the track log is sent either way.
            UI_DATA_CHANGED -> {
                showEventContents(viewState.data);
                pageTrackEvent()
            }

            UI_NEED_LOGIN -> {
                LoginPopupDialogFragment.show(childFragmentManager)
            }

            UI_DATA_CHANGED_LIKE_STATUS -> {
                // Notify만 날리기
                mAdapter?.submitList(viewState.data)
                // likeStatus is nullable. Only true shows the popup; false and null both show the
                // undo toast.
                if (viewState.likeStatus == true) {
                    CommonBottomSheetCenterDialogFragment.newInstance(
                        title = resources.getString(R.string.crm_fav_notification_popup_title),
                        description = resources.getString(R.string.crm_fav_notification_popup_content),
                        useCloseButton = false,
                        actionButtonText = resources.getString(R.string.common_ok),
                        clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {}
                    ).apply {
                        FragmentUtils.showDialogFragment(this,this@SpecialGiftFragment, "CommonBottomSheetCenterDialogFragment")
                    }
                } else {
                    CustomToastView.showAtMiddle(context, resources.getString(R.string.contenthome_fav_undo_toast))
                }
            }

            // All of these failure states get the same generic server toast, with no retry.
            UI_DATA_CHANGED_CONTENT_RESERVATION_FAILURE, UI_DATA_CHANGED_ATTENDANCE_RESERVATION_FAILURE,
            UI_DATA_CHANGED_PUSH_STATUS_FAILURE, UI_DATA_CHANGED_NIGHT_PUSH_STATUS_FAILURE,
            UI_DATA_CHANGED_QUIZ_FAILURE, UI_DATA_CHECK_AVAILABLE_FAILED, UI_DATA_CHANGED_LIKE_FAILURE,
            UI_DATA_CHANGED_ATTENDANCE_FAILURE -> {
                CustomToastView.showAtMiddle(context, resources.getString(R.string.error_server_toast))
            }

            UI_DATA_CHANGED_NIGHT_PUSH_STATUS -> {
                // Notify만 날리기
                mAdapter?.submitList(viewState.data)
                // Outside Korea, a night push update changes only the list and shows no toast.
                if (KWRegion.isKorea) {
                    CustomToastView.showAtMiddle(
                        context,
                        getString(R.string.settings_notifications_marketing_on_toast, KWDate.dateString(Date()))
                    )
                }
            }
            UI_DATA_CHANGED_PUSH_STATUS -> {
                // Notify만 날리기
                mAdapter?.submitList(viewState.data)
                // Korea shows the marketing consent toast with today's date formatted by KWDate.
                // Other regions get the plain push-on toast.
                if (KWRegion.isKorea) {
                    CustomToastView.showAtMiddle(
                        context,
                        getString(R.string.settings_notifications_marketing_on_toast, KWDate.dateString(Date()))
                    )
                } else {
                    CustomToastView.showAtMiddle(
                        context,
                        getString(R.string.crm_push_on_toast)
                    )
                }
            }

            UI_DATA_CHANGED_CONTENT_RESERVATION -> {
                // Notify만 날리기
                mAdapter?.submitList(viewState.data)
                // Logs the missionContentId of the first mission in the list, or 0 when the
                // list is null or has none.
                UserEventLog.questContentBooking(viewState.questCampaignId.toString(), (viewState.data?.filterIsInstance<SpecialGiftViewData.SpecialGiftMission>()?.firstOrNull()?.missionContentId ?: 0L).toString())
                CustomToastView.showAtMiddle(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.crm_advance_reservation_toast))
            }

            UI_DATA_CHANGED_ATTENDANCE_RESERVATION -> {
                // Notify만 날리기
                mAdapter?.submitList(viewState.data)
                // Logs the questCampaignId carried by the state, not the fragment field.
                UserEventLog.questAttendanceBooking(viewState.questCampaignId.toString())
                CustomToastView.showAtMiddle(context, AppContextHolder.getContext().getString(R.string.crm_attendance_advance_registered_toast))
            }

            // Attendance refreshes the list through submitListControl with true instead of
            // submitList.
            UI_DATA_CHANGED_ATTENDANCE -> {
                // Notify만 날리기
                mAdapter?.submitListControl(viewState.data, true)
                CustomToastView.showAtMiddle(context, AppContextHolder.getContext().getString(R.string.crm_attendance_status_toast))
            }

            UI_DATA_CHANGED_QUIZ -> {
                // Notify만 날리기
                mAdapter?.submitList(viewState.data)
                // The popup title is the state's rewardName when present, and the raffle success
                // text otherwise.
                val content = viewState.rewardName
                         ?: resources.getString(R.string.crm_quiz_correct_answer_raffle_popup)
                CommonBottomSheetCenterDialogFragment.newInstance(
                    title = content,
                    useCloseButton = false,
                    actionButtonText = resources.getString(R.string.common_ok),
                    clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {}
                ).apply {
                    FragmentUtils.showDialogFragment(this,this@SpecialGiftFragment, "CommonBottomSheetCenterDialogFragment")
                }
            }
            // This is the second step of the mission flow: the click handlers sent
            // CheckAvailableEvent, and an available answer now becomes the intent named by
            // missionName, built from the state's missionData and id. An unknown missionName does
            // nothing, and available false or null shows the expired toast.
            UI_DATA_CHECK_AVAILABLE -> {
                if (viewState.available == true) {
                    when (viewState.missionName) {
                        "CONTENT_RESERVATION" -> {
                            // The two reservation intents take questCampaignId from the state. The
                            // attendance and quiz intents do not carry it.
                            vm.sendIntent(
                                SpecialGiftIntent.ContentReservation(
                                    missionData = viewState.missionData,
                                    giftId = giftId,
                                    campaignId = campaignId,
                                    appUserId = appUserId,
                                    reservationId = viewState.id,
                                    questCampaignId = viewState.questCampaignId,
                                )
                            )
                        }
                        "ATTENDANCE_RESERVATION" -> {
                            vm.sendIntent(
                                SpecialGiftIntent.AttendanceReservation(
                                    missionData = viewState.missionData,
                                    giftId = giftId,
                                    campaignId = campaignId,
                                    appUserId = appUserId,
                                    reservationId = viewState.id,
                                    questCampaignId = viewState.questCampaignId,
                                )
                            )
                        }
                        "ATTENDANCE" -> {
                            vm.sendIntent(
                                SpecialGiftIntent.Attendance(
                                    missionData = viewState.missionData,
                                    giftId = giftId,
                                    campaignId = campaignId,
                                    appUserId = appUserId,
                                    attendanceId = viewState.id,
                                )
                            )
                        }
                        "QUIZ" -> {
                            // The state's rewardName is forwarded with the quiz.
                            vm.sendIntent(
                                SpecialGiftIntent.Quiz(
                                    missionData = viewState.missionData,
                                    giftId = giftId,
                                    campaignId = campaignId,
                                    appUserId = appUserId,
                                    quizId = viewState.id,
                                    rewardName = viewState.rewardName,
                                )
                            )
                        }
                    }
                } else {
                    // requireContext throws if the fragment is no longer attached when this state
                    // arrives.
                    CustomToastView.showAtBottom(requireContext(),
                        resources.getString(R.string.error_event_expired_toast)
                    )
                }
            }

            UI_DATA_HOME_START -> {
                // contentId and campaignId are converted with toString before being passed on.
                HomeActivity.startActivity(
                    activity,
                    viewState.contentId.toString(),
                    viewState.campaignId.toString(),
                    EventType.UNIVERSAL_EVENT,
                    bgColor = viewState.backgroundColor
                )
            }

            UI_DATA_HOME_START_NO_ADULT -> {
                ToastHelper.adultOnly(context)
            }

            // Marks payment as done, so later loads skip the payment request in showEventContents.
            // The flag is kept across recreation.
            UI_DATA_PAYMENT_COMPLETE -> {
                isPaid = true
            }

            // The callback captures this state. An ADULT result resends GoHome with the same
            // content, campaign, adult flag and color; any other result shows the adult-only
            // toast.
            UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                VerificationDialogFragment.showVerifyAdultContent(
                    fr = childFragmentManager,
                    contentId = viewState.contentId,
                    section = section,
                    page = page
                ) {
                    if (it == LoginManager.IdentityResultType.ADULT) {
                        vm.sendIntent(
                            SpecialGiftIntent.GoHome(
                                contentId = viewState.contentId,
                                campaignId = viewState.campaignId,
                                adult = viewState.adult,
                                backgroundColor = viewState.backgroundColor
                            )
                        )
                    } else {
                        ToastHelper.adultOnly(context)
                    }
                }
            }
            UI_DATA_PAYMENT_FAILED -> {
                // Error types are compared with ErrorConstants names. A null errorInfo or a null
                // type falls to the generic server toast.
                when (viewState.errorInfo?.errorType) {
                    ErrorConstants.UNIVERSAL_EVENT_BILLING_FAILURE.name -> {
                        // Only a billing failure offers a retry.
                        showPaymentRetryPopup()
                    }
                    ErrorConstants.UNIVERSAL_EVENT_PAYMENT_FAILURE.name -> {
                        CustomToastView.showAtMiddle(context, R.string.universal_event_reward_failed_cs_toast)
                    }
                    ErrorConstants.UNIVERSAL_EVENT_INVALID_PAYMENT.name -> {
                        CustomToastView.showAtMiddle(context, R.string.universal_event_reward_failed_toast)
                    }
                    ErrorConstants.UNIVERSAL_EVENT_DUPLICATED_BILLING_REQUEST.name -> {
                        CustomToastView.showAtMiddle(context, R.string.universal_event_reward_already_claimed_toast)
                        // A duplicated request is treated like a completed payment, so isPaid is
                        // set and no further requests are sent.
                        isPaid = true
                    }
                    else -> {
                        CustomToastView.showAtMiddle(context, R.string.error_server_toast)
                    }
                }
            }
            UI_DATA_LOAD_FAILURE -> {
                // let is called without a safe call, so it runs even for a null type. A null type
                // matches none of the names and takes the last branch.
                viewState.errorInfo?.errorType.let {
                    if (it == ErrorConstants.UNIVERSAL_EVENT_NOT_AVAILABLE_EVENT_PAGE.name || it == ErrorConstants.UNIVERSAL_EVENT_NOT_AVAILABLE_CAMPAIGN.name) {
                        // The event page or campaign is unavailable, so an informational popup is
                        // shown and nothing is reloaded.
                        showExpirePopup()
                    } else if (it == ErrorConstants.UNIVERSAL_EVENT_SERVER_ERROR.name
                        || it == ErrorConstants.INTERNAL_SERVER_ERROR.name
                        || it == ErrorConstants.UNIVERSAL_EVENT_INVALID_TOKEN.name
                        || it == ErrorConstants.UNIVERSAL_EVENT_BAD_REQUEST.name
                    ) {
                        // Server-side failures offer a retry, and the retry reloads with true.
                        PopupHelper.serverError(childFragmentManager) {
                            vm.sendIntent(SpecialGiftIntent.LoadData(true, giftId, campaignId, appUserId))
                        }
                    } else {
                        // Any other type is not shown to the user. It is logged to Crashlytics and
                        // recorded as a non-fatal exception, and a null errorInfo records nothing.
                        viewState.errorInfo?.let { errorInfo ->
                            val exceptionMessage = "UiDataLoadFailureException : ${TAG} : errorCode=${errorInfo.errorCode} / errorMessage=${errorInfo.errorMessage}"
                            FirebaseCrashlytics.getInstance().log(exceptionMessage)
                            FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(exceptionMessage))
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Expects the list to begin with the header item followed by the top module. Both casts throw
     * if those positions hold other types, a one-item list fails on the second index, and null or
     * empty input leaves the page unchanged.
     */
    private fun showEventContents(data: List<SpecialGiftViewData>?) {
        if (data.isNullOrEmpty()) return

        val headerData = data[0] as SpecialGiftViewData.SpecialGiftHeaderData

        val moduleData = data[1] as SpecialGiftViewData.SpecialGiftTopModule

        // Later logs and every mission availability check read this quest id.
        questCampaignId = headerData.questCampaignId
        // This color drives the container and the overlays below. The top gradient view uses alpha
        // 247 (about 97% of 255); the background layout draws the page's own gradients.
        mBackgroundColor = moduleData.backgroundColor

        // 백그라운드
        binding?.eventContainerLayout?.setBackgroundColor(mBackgroundColor)

        // topGradientView
        binding?.topGradientView?.setBackgroundColor(ColorUtils.setAlphaComponent(mBackgroundColor, 247))

        binding?.eventBackgroundLayout?.apply {
            // The background layout reads the event page's top module, so the special gift's top
            // module is handed over in that form.
            showEventBackgroundData(EventViewData.EventTopModule(
                id = moduleData.id, questCampaignId = questCampaignId, expiresDateTime = moduleData.expiresDateTime,
                isExpired = moduleData.isExpired, title = moduleData.title, copyright = moduleData.copyright,
                backgroundColor = moduleData.backgroundColor, gradationImage = moduleData.gradationImage,
                backgroundImage = moduleData.backgroundImage, eventMainImage = moduleData.eventMainImage,
                eventMainVideo = moduleData.eventMainVideo, hasCommentModule = moduleData.isCommentModule
            ))
            // The list is submitted from the callback given to animateEventBackgroundData rather
            // than directly, so the background layout decides when the items appear.
            animateEventBackgroundData {
                mAdapter?.submitList(data)
            }
        }

        // 로그인 체크 및 계정 비교
        if (!LoginManager.getInstance().isLogin()) {
            // The checks run in order. A guest gets the login popup tagged with
            // LoginAction.SpecialGift; a signed-in user whose id differs from appUserId gets the
            // account popup; only a matching user with a non-empty id and isPaid false triggers
            // the payment request. Example: after a login success event, the reload lands here
            // again and, if the ids match, payment is requested.
            LoginPopupDialogFragment.show(childFragmentManager, LoginAction.SpecialGift)
        } else if (LoginManager.getInstance().appUserId != appUserId) {
            showVerifyAccountPopup()
        } else if (appUserId.isNotEmpty() && !isPaid) {
            // 결제 요청
            vm.sendIntent(SpecialGiftIntent.RequestSpecialGiftPayment(giftId, campaignId, appUserId))
        }
    }

    /**
     * Informational only: the receiver handles no results and nothing is reloaded.
     */
    private fun showExpirePopup() {
        CommonBottomSheetCenterDialogFragment.newInstance(
            title = getString(R.string.error_event_expired_popup),
            useCloseButton = false,
            actionButtonText = getString(R.string.common_ok),
            clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {}
        ).apply {
            FragmentUtils.showDialogFragment(this,this@SpecialGiftFragment, "CommonBottomSheetCenterDialogFragment")
        }
    }

    /**
     * Logs the popup impression first. OK logs the retry and sends the payment request again,
     * whose outcome comes back through render; close only logs, and any other result code is
     * ignored.
     */
    private fun showPaymentRetryPopup() {
        UserEventLog.viewImp(
            section,
            page,
            UserEventMeta(module_name = "universal_event_reward_fail_retry"),
            UserEventImpMeta(imp_type = "popup")
        )

        CommonBottomSheetCenterDialogFragment.newInstance(
            title = getString(R.string.universal_event_error_retry_popup),
            closeButtonText = getString(R.string.common_close),
            actionButtonText = getString(R.string.universal_event_error_retry_popup_button),
            clickReceiver = object: ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            UserEventLog.event(
                                section = section,
                                page = page,
                                actionName = "popup_retry",
                                meta = UserEventMeta(
                                    module_name = "universal_event_reward_fail_retry",
                                    content_name = "popup"
                                )
                            )
                            // 재결제
                            vm.sendIntent(SpecialGiftIntent.RequestSpecialGiftPayment(giftId, campaignId, appUserId))
                        }
                        Activity.RESULT_CANCELED -> {
                            UserEventLog.event(
                                section = section,
                                page = page,
                                actionName = "popup_close",
                                meta = UserEventMeta(
                                    module_name = "universal_event_reward_fail_retry",
                                    content_name = "popup"
                                )
                            )
                        }
                    }
                }
            }
        ).apply {
            FragmentUtils.showDialogFragment(this,this@SpecialGiftFragment, "CommonBottomSheetCenterDialogFragment")
        }
    }

    /**
     * Logs the impression, then shows a popup that cannot be cancelled, so the user must pick a
     * button. Logout logs and calls LoginManager.logout; close only logs and leaves the other
     * account signed in.
     */
    private fun showVerifyAccountPopup() {
        UserEventLog.viewImp(
            section,
            page,
            UserEventMeta(module_name = "universal_event_account_check"),
            UserEventImpMeta(imp_type = "popup")
        )
        CommonBottomSheetDialogFragment.newInstance(
            title = getString(R.string.universal_event_account_popup_title),
            buttonType = CommonBottomSheetDialogFragment.ButtonType.Horizontal,
            description = arrayListOf(
                getString(R.string.universal_event_account_popup_content)
            ),
            cancelable = false,
            closeButtonText = getString(R.string.common_close),
            actionButtonText = getString(R.string.common_logout),
            clickReceiver = object: ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            UserEventLog.event(
                                section = section,
                                page = page,
                                actionName = "popup_logout",
                                meta = UserEventMeta(
                                    module_name = "universal_event_account_check",
                                    content_name = "popup"
                                )
                            )
                            // 로그아웃
                            LoginManager.getInstance().logout()
                        }
                        Activity.RESULT_CANCELED -> {
                            UserEventLog.event(
                                section = section,
                                page = page,
                                actionName = "popup_close",
                                meta = UserEventMeta(
                                    module_name = "universal_event_account_check",
                                    content_name = "popup"
                                )
                            )
                        }
                    }
                }
            }
        ).apply {
            FragmentUtils.showDialogFragment(this,this@SpecialGiftFragment, "CommonBottomSheetCenterDialogFragment")
        }
    }

    /**
     * Scans adapter positions from the start and clears focus on the first quiz view holder it
     * finds. findViewHolderForAdapterPosition returns null for positions not laid out, so only a
     * quiz item currently laid out can be cleared.
     */
    private fun quizClearFocus() {
        (0..(mAdapter?.itemCount ?: 0)).forEach {
            val viewHolder = binding?.eventRecyclerview?.findViewHolderForAdapterPosition(it)
            if (viewHolder is SpecialGiftAdapter.EventQuizMissionItemViewHolder) {
                viewHolder.clearFocus()
                return
            }
        }
    }

    /**
     * While a quiz text field has focus, back only clears that focus and the page stays open.
     * Otherwise the back is logged, passed to the background layout, and then handled by the base
     * class.
     */
    override fun onBackPressed() {
        if (mAdapter?.isEditTextFocused == true) {
            quizClearFocus()
        } else {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "back",
                meta = UserEventMeta(
                    campaign_id = campaignId
                )
            )

            binding?.eventBackgroundLayout?.onBackPressed()

            super.onBackPressed()
        }
    }
}
