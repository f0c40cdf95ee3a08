/*
 * Shows one event page as a RecyclerView of module items and routes every user action on those
 * items to EventViewModel as EventIntent messages. The view model's EventViewState comes back
 * through render(), which updates the adapter list, shows toasts and dialogs, or opens other
 * screens. The event id and background color come from the fragment arguments, are saved in the
 * instance state, and are read back from it. The image module heights kept by the adapter are
 * saved and restored the same way. The first load is sent from onViewStateRestored, so it starts
 * only after onViewCreated has built the adapter. Login and refresh events from EventBus also
 * trigger reloads, and an item decoration centres content within a maximum width.
 */
package com.obnevik.kakaowebtoon.app.event

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.databinding.EventFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.comment.CommentActivity
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.info.KeyWordResultActivity
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.util.EventItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.KeywordReferPageType
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData.RewardType
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewHolderType
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState.UiState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.ShareUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.toUri
import com.obnevik.kakaowebtoon.util.toYN
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Date

/**
 * 이벤트 페이지를 보여주는 Fragment
 *
 * [RecyclerView]의 각 아이템은 이벤트의 각 모듈에 대한 [RecyclerView.ViewHolder]를 갖고 있도록 구성한다.
 * 각 아이템에 대한 클릭이벤트는 [EventClickHolder]를 구현하여 전달한다.
 */
class EventFragment : BaseFlowViewModelFragment<EventViewData, EventViewModel, EventFragmentBinding>() {
    /**
     * These three values are passed as section, page and action name to every UserEventLog call in
     * this fragment, including the page track and page view events.
     */
    override val section = "event_page"
    override val page = "event_page"
    override val actionName = "event_page"

    companion object {
        const val TAG = "EventFragment"

        const val DEBUG = false

        /**
         * Both keys are used twice: newInstance writes them into the fragment arguments, and
         * onSaveInstanceState writes them into the saved state, where onViewStateRestored reads
         * them.
         */
        const val ARGS_EVENT_ID = "args.event.id"
        const val ARGS_EVENT_BACKGROUND_COLOR = "args.event.background.color"

        /**
         * This key is written only to the saved instance state. It holds the adapter's
         * restoreModuleHeights map, which onViewStateRestored casts back to HashMap<String,
         * Float>.
         */
        const val ARGS_EVENT_IMAGE_MODULE_HEIGHTS = "args.event.image.module.heights"

        /**
         * Extra key for the result intent that onBackPressed sets on the host activity with
         * EventActivity.RESULT_CODE. It carries mEventId.
         */
        const val KEY_EVENT_ID = "key.event.id"

        /**
         * Builds the fragment with its arguments. onCreate reads them back, and a missing color
         * falls back to the theme background color.
         */
        fun newInstance(eventId: Long, backgroundColor: Int): EventFragment {
            return EventFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARGS_EVENT_ID, eventId)
                    putInt(ARGS_EVENT_BACKGROUND_COLOR, backgroundColor)
                }
            }
        }
    }

    /** 이벤트 아이디 */
    var mEventId: Long = 0

    /**
     * Stays null until onViewCreated creates the adapter. The item decoration, render,
     * onBackPressed and state saving all reach it through safe calls, so they do nothing while it
     * is null.
     */
    private var mAdapter: EventAdapter? = null

    /** 이벤트 배경색 */
    private var mBackgroundColor = Color.TRANSPARENT

    /** 캠페인 아이디 */
    private var questCampaignId: Long = 0

    /**
     * 기기 알림 설정 화면에서 돌아왔을 때
     * onResume()에서 실행할 함수
     */
    var onResumeAction: (() -> Unit)? = null

    /**
     * 콘텐츠 최대 너비
     */
    private var contentMaxWidth = 0

    /**
     * 콘텐츠의 좌우 패딩 크기
     */
    private val paddingHorizontal = 18.dpToPx()

    /**
     * Reads the event id and background color from the arguments. A restored instance then
     * overwrites both values in onViewStateRestored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        useBackPressed()
        // The theme color is resolved first so that getInt below can use it as the default when
        // the arguments have no color.
        mBackgroundColor = resources.getColorFromId(R.color.background)

        arguments?.let { bundle ->
            mEventId = bundle.getLong(ARGS_EVENT_ID)
            mBackgroundColor = bundle.getInt(ARGS_EVENT_BACKGROUND_COLOR, mBackgroundColor)
        }
    }

    override fun getLayoutResId(): Int {
        return com.jalvania.kakaowebtoon.R.layout.event_fragment
    }

    /**
     * The view model is resolved through Koin's fragment extension.
     */
    override fun initViewModel(): EventViewModel {
        return getViewModel<EventViewModel>()
    }

    /**
     * onResumeAction is set by openDeviceAlarmSetting just before the device notification settings
     * open. It therefore runs when the user comes back, and again on every later resume for as
     * long as it stays set.
     */
    override fun onResume() {
        super.onResume()

        onResumeAction?.invoke()
        // The background layout is resumed after the base class and paused before it, in matching
        // order.
        getBinding()?.eventBackgroundLayout?.onResume()
    }

    override fun onPause() {
        getBinding()?.eventBackgroundLayout?.onPause()
        super.onPause()
    }

    /**
     * This runs after onViewCreated, so mAdapter already exists when the saved image heights are
     * handed to it. Both branches send the initial LoadData here. The flag is true for a first
     * creation and false when the state is being restored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            mEventId = savedInstanceState.getLong(ARGS_EVENT_ID)
            mBackgroundColor = savedInstanceState.getInt(ARGS_EVENT_BACKGROUND_COLOR)
            @Suppress("UNCHECKED_CAST")
            val imageModuleHeights =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                    savedInstanceState.getSerializable(ARGS_EVENT_IMAGE_MODULE_HEIGHTS)
                        as? HashMap<String, Float>
                else
                    savedInstanceState.getSerializable(
                        ARGS_EVENT_IMAGE_MODULE_HEIGHTS,
                        HashMap::class.java
                    ) as? HashMap<String, Float>
            imageModuleHeights?.let { mAdapter?.restoreModuleHeights = it }
            vm.sendIntent(EventIntent.LoadData(false, mEventId))
        } else {
            vm.sendIntent(EventIntent.LoadData(true, mEventId))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // contentMaxWidth must be set before the first layout pass, because customItemDecoration
        // reads it to compute side insets.
        contentMaxWidth = resources.getDimensionPixelSize(com.obnevik.kakaowebtoon.env.R.dimen.max_width)

        // Each EventViewState emitted by the view model is handed to render while the view
        // lifecycle is active.
        vm.viewState.observe(viewLifecycleOwner, ::render)
        getBinding()?.eventContainerLayout?.setBackgroundColor(mBackgroundColor)

        // The container gets the argument color at once. showEventContents later replaces it with
        // the top module's color.
        getBinding()?.eventRecyclerview?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            itemAnimator = EventItemAnimatorHelper.createItemAnimator(this)

            // Most handlers check login first and show the login popup instead of acting.
            // buttonModuleClick and commentWriteClick log the click before that check, so the
            // click is logged even for logged-out users. shareClick and commentClick have no login
            // check at all.
            val eventClickHolder = object : EventClickHolder {
                override fun contentClick(contentId: Long, adult: Boolean, backgroundColor: Int) {
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginPopupDialogFragment.show(childFragmentManager)
                        return
                    }
                    UserEventLog.event(
                        section, page,
                        "content", UserEventMeta(
                            contentId = contentId.toString(),
                            questCampaignId = questCampaignId.toString()
                        )
                    )
                    // The view model answers GoHome with one of the UI_DATA_HOME_START states,
                    // which render turns into navigation, an adult-only toast, or an adult
                    // verification dialog.
                    vm.sendIntent(
                        EventIntent.GoHome(
                            contentId,
                            questCampaignId,
                            adult,
                            backgroundColor
                        )
                    )
                }

                override fun onKeywordClick(keyWordText: String, keyWordId: Long) {
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginPopupDialogFragment.show(childFragmentManager)
                        return;
                    }
                    UserEventLog.event(
                        section,
                        page,
                        "keyword",
                        UserEventMeta(
                            contentId = keyWordId.toString(),
                            questCampaignId = questCampaignId.toString(),
                            searchKeyword = keyWordText
                        )
                    )
                    // The keyword is trimmed before it is passed on, so " romance " is searched as
                    // "romance".
                    KeyWordResultActivity.startActivity(
                        activity,
                        keyWordText.trim(),
                        KeywordReferPageType.EVENT
                    )
                }

                override fun likeClick(contentId: Long, liked: Boolean) {
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginPopupDialogFragment.show(childFragmentManager)
                        return
                    }
                    UserEventLog.event(
                        section, page,
                        "content_favorite", UserEventMeta(
                            contentId = contentId.toString(),
                            questCampaignId = questCampaignId.toString()
                        )
                    )
                    // The result comes back as UI_DATA_CHANGED_LIKE_STATUS with the new list, or
                    // as UI_DATA_CHANGED_LIKE_FAILURE.
                    vm.sendIntent(EventIntent.ChangeLikeStatus(contentId, liked, mEventId))
                }

                override fun buttonModuleClick(
                    scheme: String?,
                    text: String?,
                    isUnion: Boolean,
                    adult: Boolean
                ) {
                    // The union flag is recorded only as the log type "union" or "common". It does
                    // not change the navigation below.
                    val type = if (isUnion) "union" else "common"
                    UserEventLog.event(
                        section,
                        page,
                        "event_landing",
                        UserEventMeta(
                            type = type,
                            title = text,
                            questCampaignId = questCampaignId.toString()
                        )
                    )
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginPopupDialogFragment.show(childFragmentManager)
                        return
                    }
                    // If makeScheme returns null, the click ends here with nothing opened.
                    val deepLink = SchemeUtils.makeScheme(scheme) ?: return
                    // Home-landing links stay in the app through GoHome, using the grey_12 color
                    // in place of a module color. If the link yields no content id, nothing
                    // happens.
                    if (SchemeUtils.isLandingToHome(deepLink)) {
                        val contentId = SchemeUtils.getContentIdForHome(deepLink.toUri())
                        if (contentId != null) {
                            vm.sendIntent(
                                EventIntent.GoHome(contentId.toLong(), questCampaignId, adult,
                                    resources.getColorFromId(com.obnevik.kakaowebtoon.env.R.color.grey_12))
                            )
                        }
                    } else { // 외부 link 처리
                        // Every '#' in the link is percent-encoded before parsing, so "a#b"
                        // becomes "a%23b" and the text after '#' stays part of the URI handed to
                        // the viewer.
                        val schemeUrl = deepLink.replace("#".toRegex(), "%23")
                        val intent = Intent(Intent.ACTION_VIEW, schemeUrl.toUri()).apply {
                            // The intent is started from the application context, which is not an
                            // Activity, so FLAG_ACTIVITY_NEW_TASK is required for the launch.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        }
                        ActivityUtils.startActivitySafe(AppContextHolder.context, intent)
                    }
                }

                override fun nightPushOnClick(eventId: Long) {
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginPopupDialogFragment.show(childFragmentManager)
                        return
                    }
                    UserEventLog.event(
                        section, page, "night_notification", UserEventMeta(
                            questCampaignId = questCampaignId.toString()
                        )
                    )
                    // Both the page's own event id and the module's eventId are sent. The push-on
                    // variant below works the same way.
                    vm.sendIntent(EventIntent.NightPushOn(mEventId, eventId))
                }

                override fun pushOnClick(eventId: Long) {
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginPopupDialogFragment.show(childFragmentManager)
                        return
                    }
                    UserEventLog.event(
                        section, page, "notification_on", UserEventMeta(
                            questCampaignId = questCampaignId.toString()
                        )
                    )
                    vm.sendIntent(EventIntent.PushOn(mEventId, eventId))
                }

                override fun attendanceClick(missionData: EventMissionData, eventId: Long) {
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginPopupDialogFragment.show(childFragmentManager)
                        return
                    }
                    UserEventLog.questAttendanceCheck(
                        missionData.custom_props?.quest_campaign_id,
                        missionData.custom_props?.attendance_num
                    )
                    // The mission name string is sent back unchanged in the
                    // UI_DATA_CHECK_AVAILABLE state. render matches it against the same literals
                    // to choose the follow-up intent, so the strings must stay identical in both
                    // places.
                    vm.sendIntent(EventIntent.CheckAvailableEvent(missionData, questCampaignId, eventId, "ATTENDANCE"))
                }

                override fun attendanceReservationClick(
                    missionData: EventMissionData,
                    eventId: Long
                ) {
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginPopupDialogFragment.show(childFragmentManager)
                        return
                    }
                    vm.sendIntent(EventIntent.CheckAvailableEvent(missionData, questCampaignId, eventId, "ATTENDANCE_RESERVATION"))
                }

                override fun contentReservationClick(
                    missionData: EventMissionData,
                    eventId: Long
                ) {
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginPopupDialogFragment.show(childFragmentManager)
                        return
                    }
                    vm.sendIntent(EventIntent.CheckAvailableEvent(missionData, questCampaignId, eventId, "CONTENT_RESERVATION"))
                }

                override fun sendQuizClick(
                    answer: String,
                    correct: Boolean,
                    missionData: EventMissionData, eventId: Long, type: RewardType?, amount: Long
                ) {
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginPopupDialogFragment.show(childFragmentManager)
                        return
                    }
                    UserEventLog.event(
                        section, page, "quiz_answer", UserEventMeta(
                            questCampaignId = questCampaignId.toString(),
                            quizAnswerStatus = correct.toYN(),
                            quizAnswer = answer
                        )
                    )
                    // Only a correct answer goes to the server. The reward message is filled into
                    // the shared quiz popup string: TICKET and PRESENT use the same gift label,
                    // RAFFLE uses its own string with no placeholder, and any other or null type
                    // fills in an empty string.
                    if (correct) {
                        val rewardMessage = when(type) {
                            RewardType.CASH -> String.format(resources.getString(R.string.crm_quiz_correct_answer_popup), "${KWNumber.formatToThousandCommaString(amount)}${resources.getString(R.string.common_cash)}")
                            RewardType.TICKET -> String.format(resources.getString(R.string.crm_quiz_correct_answer_popup), resources.getString(R.string.common_ticket_gift))
                            RewardType.PRESENT -> String.format(resources.getString(R.string.crm_quiz_correct_answer_popup), resources.getString(R.string.common_ticket_gift))
                            RewardType.LUCKY_DRAW -> String.format(resources.getString(R.string.crm_quiz_correct_answer_popup), resources.getString(R.string.common_crm_slot_ticket))
                            RewardType.RAFFLE -> resources.getString(R.string.crm_quiz_correct_answer_raffle_popup)
                            else -> String.format(resources.getString(R.string.crm_quiz_correct_answer_popup), "")
                        }
                        vm.sendIntent(
                            EventIntent.CheckAvailableEvent(
                                missionData,
                                questCampaignId,
                                eventId,
                                "QUIZ",
                                rewardMessage
                            )
                        )
                    } else {
                        // A wrong answer sends no intent. The fragment only shows the
                        // incorrect-answer dialog, whose result goes to QuizClickResultReceiver on
                        // the main thread.
                        val handler = Handler(Looper.getMainLooper())
                        FragmentUtils.showDialogFragment(
                            CommonBottomSheetCenterDialogFragment.newInstance(
                                resources.getString(R.string.crm_quiz_incorrect_answer_popup),
                                null,
                                false,
                                true,
                                null,
                                resources.getString(R.string.common_ok),
                                QuizClickResultReceiver(handler)
                            ),
                            this@EventFragment,
                            "CommonBottomSheetCenterDialogFragment"
                        )
                    }
                }

                override fun shareClick(shareUrl: String?) {
                    UserEventLog.event(
                        section, page,
                        "share",
                        UserEventMeta(
                            questCampaignId = questCampaignId.toString()
                        )
                    )

                    // The ?: return expressions sit inside the argument list, so a detached
                    // fragment or a null shareUrl ends the method before sharing. The shared URL
                    // is the web view server host followed by shareUrl.
                    ShareUtils.shareWebtoonCollection(
                        activity ?: return,
                        url = KWHostInfo.getWebViewServer() + (shareUrl ?: return)
                    )
                }

                override fun commentClick(contentId: Long, relationType: RelationType) {
                    UserEventLog.event(
                        section, page, "comment_more", UserEventMeta(
                            questCampaignId = questCampaignId.toString()
                        )
                    )
                    // The comment list opens sorted by registration time and tinted with the
                    // current page background color.
                    CommentActivity.startActivity(
                        this@EventFragment,
                        null, contentId, relationType, mBackgroundColor, CommentListViewModel.SortType.SORT_TYPE_REGISTERED
                    )

                }

                override fun commentWriteClick(contentId: Long, relationType: RelationType) {
                    UserEventLog.event(
                        section, page, "comment_enter", UserEventMeta(
                            questCampaignId = questCampaignId.toString()
                        )
                    )
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginPopupDialogFragment.show(childFragmentManager)
                        return
                    }
                    // The same screen as commentClick is opened, with an extra true argument. It
                    // is reached only after the login check.
                    CommentActivity.startActivity(
                        this@EventFragment,
                        null, contentId, relationType, mBackgroundColor, CommentListViewModel.SortType.SORT_TYPE_REGISTERED,
                        true
                    )
                }

                override fun showLoginPopup() {
                    LoginPopupDialogFragment.show(childFragmentManager)
                }
            }

            val adapter = EventAdapter(this, lifecycle, eventClickHolder).apply {
                // PREVENT_WHEN_EMPTY holds back restoring the RecyclerView scroll state until the
                // adapter has items, so a restored position is not applied to an empty list and
                // lost.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }

            mAdapter = adapter
            this.adapter = adapter
            // See customItemDecoration for how the side insets are computed.
            addItemDecoration(customItemDecoration)
        }

        // The top gradient view is shown or hidden whenever the background layout reports a change
        // in gradient visibility.
        getBinding()?.eventBackgroundLayout?.setOnTopGradientVisibleListener(
            object : EventBackgroundLayout.OnTopGradientVisibleListener {
                override fun onVisibleChanged(isTopGradientVisible: Boolean) {
                    getBinding()?.topGradientView?.visibility =
                        if (isTopGradientVisible) View.VISIBLE else View.GONE
                }
            })

        bindEvent()
        bindClick()
    }

    /**
     * quizClearFocus returning true means the back press was used to dismiss the quiz focus. Any
     * other result, including a null adapter, closes the page after logging and setting the result
     * with the event id.
     */
    override fun onBackPressed() {
        // QuizModule에서 키보드가 떠 있는 경우 종료 방지
        if (mAdapter?.quizClearFocus() != true) {
            UserEventLog.event(section, page, "close", UserEventMeta(
                questCampaignId = questCampaignId.toString(),
                component = "header"
            ))
            getBinding()?.eventBackgroundLayout?.onBackPressed()
            if (activity != null) {
                val intent = Intent()
                intent.putExtra(KEY_EVENT_ID, mEventId)
                activity?.setResult(EventActivity.RESULT_CODE, intent)
            }
            super.onBackPressed()
        }
    }

    /**
     * These values are read back in onViewStateRestored. The heights map is written only when the
     * adapter exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(ARGS_EVENT_ID, mEventId)
        outState.putInt(ARGS_EVENT_BACKGROUND_COLOR, mBackgroundColor)
        mAdapter?.let {
            outState.putSerializable(ARGS_EVENT_IMAGE_MODULE_HEIGHTS, it.restoreModuleHeights)
        }
    }

    /**
     * All four collectors run in the fragment's lifecycleScope. Login and event refresh broadcasts
     * reload the page with the false flag, and the other two flows are passed to their own
     * handlers.
     */
    private fun bindEvent() {
        EventBus.events
            .filterIsInstance<KWEvent.LoginRefresh>()
            .onEach { vm.sendIntent(EventIntent.LoadData(false, mEventId)) }
            .launchIn(lifecycleScope)
        EventBus.events
            .filterIsInstance<KWEvent.EventRefresh>()
            .onEach { vm.sendIntent(EventIntent.LoadData(false, mEventId)) }
            .launchIn(lifecycleScope)
        // A successful login and a written comment reload with the loading indicator shown.
        LoginResultEventFlow(EventBus.events)
            .onEach { LoginResultEventHandler(this).handle(it) }
            .launchIn(lifecycleScope)
        RefreshCommentEventFlow(EventBus.events)
            .onEach { RefreshCommentEventHandler(this).handle(it) }
            .launchIn(lifecycleScope)
    }

    private fun bindClick() {
        getBinding()?.apply {
            backButton?.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * UI 렌더링
     */
    fun render(data: EventViewState?) {
        if (data == null) {
            return
        }
        when (data.uiState) {
            UiState.UI_DATA_LOAD_FAILURE -> {
                val errorType = data.errorInfo?.errorType
                // The error type arrives as a string, so it is compared with the enum constant
                // names. Expired and unavailable events get a popup that closes the page, and any
                // other failure is only logged to Crashlytics with no visible message.
                if (errorType == ErrorConstants.EXPIRED_EVENT.name) {
                    showExpirePopup()
                } else if (errorType == ErrorConstants.NOT_AVAILABLE_EVENT.name) {
                    showNotAvailablePopup()
                } else {
                    data.errorInfo?.apply {
                        val message =
                            "UiDataLoadFailureException : EventFragment : errorCode=${errorCode} / errorMessage=${errorMessage}"
                        FirebaseCrashlytics.getInstance().log(message)
                        FirebaseCrashlytics.getInstance()
                            .recordException(UiDataLoadFailureException(message))
                    }
                }
            }
            UiState.UI_DATA_CHANGED -> {
                // showEventContents sets questCampaignId from the top module, so it must run
                // before pageTrackEvent, which logs that id.
                showEventContents(data.data)
                pageTrackEvent()
            }
            UiState.UI_NEED_LOGIN -> {
                LoginPopupDialogFragment.show(childFragmentManager)
            }
            UiState.UI_DATA_CHANGED_LIKE_STATUS -> {
                mAdapter?.submitList(data.data)

                // A true likeStatus means the content was added, and a popup is shown. False or
                // null means it was removed, and a toast is shown. The popup's receiver ignores
                // both results.
                if (data.likeStatus == true) {
                    // show popup (add)
                    val title = resources.getString(R.string.crm_fav_notification_popup_title)
                    val content = resources.getString(R.string.crm_fav_notification_popup_content)
                    val okText = resources.getString(R.string.common_ok)

                    FragmentUtils.showDialogFragment(
                        CommonBottomSheetCenterDialogFragment.newInstance(title, content, false, true, null, okText, object : ResultReceiver(Handler(Looper.getMainLooper())) {
                            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                                when (resultCode) {
                                    Activity.RESULT_OK -> {
                                    }
                                    Activity.RESULT_CANCELED -> {
                                    }
                                }
                            }
                        }),
                        this@EventFragment,
                        "CommonBottomSheetCenterDialogFragment"
                    )
                } else {
                    // show toast (delete)
                    CustomToastView.showAtMiddle(context, resources.getString(R.string.contenthome_fav_undo_toast))
                }
            }
            // These failures share one generic server error toast. The list is left unchanged.
            UiState.UI_DATA_CHANGED_LIKE_FAILURE,
            UiState.UI_DATA_CHANGED_PUSH_STATUS_FAILURE,
            UiState.UI_DATA_CHANGED_CONTENT_RESERVATION_FAILURE,
            UiState.UI_DATA_CHANGED_QUIZ_FAILURE -> {
                val toastText = resources.getString(R.string.error_server_toast)
                CustomToastView.showAtMiddle(context, toastText)
            }
            UiState.UI_DATA_CHANGED_PUSH_STATUS -> {
                mAdapter?.submitList(data.data)
                // In Korea the toast also includes today's date formatted by KWDate. Other regions
                // get a plain confirmation.
                if (KWRegion.isKorea()) {
                    val date = Date()
                    val dateString = KWDate.dateString(date)
                    CustomToastView.showAtMiddle(context, getString(R.string.settings_notifications_marketing_on_toast, dateString))
                } else {
                    CustomToastView.showAtMiddle(context, getString(R.string.crm_push_on_toast))
                }
            }
            UiState.UI_DATA_CHANGED_CONTENT_RESERVATION -> {
                mAdapter?.submitList(data.data)
                // If the list has no EventMission item, the booking is logged with content id 0.
                var id = 0L
                data.data?.filterIsInstance<EventViewData.EventMission>()?.firstOrNull()?.run {
                    id = this.missionContentId
                }
                UserEventLog.questContentBooking(data.questCampaignId.toString(), id.toString())
                CustomToastView.showAtMiddle(AppContextHolder.context, AppContextHolder.context.getString(R.string.crm_advance_reservation_toast))
            }
            UiState.UI_DATA_CHANGED_ATTENDANCE -> {
                // Attendance uses submitListControl with true rather than submitList, unlike the
                // other success states.
                mAdapter?.submitListControl(data.data, true)
                CustomToastView.showAtMiddle(context, AppContextHolder.context.getString(R.string.crm_attendance_status_toast))
            }
            UiState.UI_DATA_CHANGED_ATTENDANCE_RESERVATION -> {
                mAdapter?.submitList(data.data)
                UserEventLog.questAttendanceBooking(data.questCampaignId.toString())
                CustomToastView.showAtMiddle(context, AppContextHolder.context.getString(R.string.crm_attendance_advance_registered_toast))
            }
            UiState.UI_DATA_CHANGED_ATTENDANCE_FAILURE,
            UiState.UI_DATA_CHANGED_NIGHT_PUSH_STATUS_FAILURE,
            UiState.UI_DATA_CHANGED_ATTENDANCE_RESERVATION_FAILURE -> {
                CustomToastView.showAtMiddle(context, resources.getString(R.string.error_server_toast))
            }
            // Outside Korea the list is updated but no toast is shown.
            UiState.UI_DATA_CHANGED_NIGHT_PUSH_STATUS -> {
                mAdapter?.submitList(data.data)
                if (KWRegion.isKorea()) {
                    val date = Date()
                    val dateString = KWDate.dateString(date)
                    CustomToastView.showAtMiddle(context, getString(R.string.settings_notifications_marketing_on_toast, dateString))
                }
            }
            // Both alarm states open the same settings flow. They differ only in the night-push
            // flag and carry the notification id.
            UiState.UI_OPEN_DEVICE_ALARM_SETTING_MARKETING_PUSH_ON -> {
                openDeviceAlarmSetting(false, data.notificationId)
            }
            UiState.UI_OPEN_DEVICE_ALARM_SETTING_NIGHT_PUSH_ON -> {
                openDeviceAlarmSetting(true, data.notificationId)
            }
            UiState.UI_DATA_CHANGED_QUIZ -> {
                mAdapter?.submitList(data.data)
                // When the state has no reward name, the raffle popup text is used as the title.
                val title = data.rewardName ?: resources.getString(R.string.crm_quiz_correct_answer_raffle_popup)

                val okText = resources.getString(R.string.common_ok)

                FragmentUtils.showDialogFragment(
                    CommonBottomSheetCenterDialogFragment.newInstance(title, null, false, true, null, okText, object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            when (resultCode) {
                                Activity.RESULT_OK -> {
                                }
                                Activity.RESULT_CANCELED -> {
                                }
                            }
                        }
                    }),
                    this@EventFragment,
                    "CommonBottomSheetCenterDialogFragment"
                )
            }
            // Only an explicit true continues the mission. Names not listed produce no intent.
            // False or null shows the expired toast.
            UiState.UI_DATA_CHECK_AVAILABLE -> {
                if (data.available == true) {
                    when (data.missionName) {
                        "ATTENDANCE" -> vm.sendIntent(EventIntent.Attendance(data.missionData, mEventId, data.id))
                        "QUIZ" -> vm.sendIntent(EventIntent.Quiz(data.missionData, mEventId, data.id, data.rewardName))
                        "ATTENDANCE_RESERVATION" -> vm.sendIntent(EventIntent.AttendanceReservation(data.missionData, mEventId, data.id, data.questCampaignId))
                        "CONTENT_RESERVATION" -> vm.sendIntent(EventIntent.ContentReservation(data.missionData, mEventId, data.id, data.questCampaignId))
                    }
                } else {
                    CustomToastView.showAtMiddle(requireContext(), resources.getString(R.string.error_event_expired_toast))
                }

            }
            UiState.UI_DATA_CHECK_AVAILABLE_FAILED -> {
                CustomToastView.showAtMiddle(context, resources.getString(R.string.error_server_toast))
            }
            // Ids are passed to HomeActivity as strings, together with the background color
            // carried in the state.
            UiState.UI_DATA_HOME_START -> {
                HomeActivity.startActivity(
                    activity,
                    data.contentId.toString(),
                    data.questCampaignId.toString(),
                    bgColor = data.backgroundColor
                )
            }
            UiState.UI_DATA_HOME_START_NO_ADULT -> {
                ToastHelper.adultOnly(context)
            }
            // If verification reports an adult, the same GoHome intent is sent again with the
            // values captured from this state. Any other result shows the adult-only toast.
            UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                VerificationDialogFragment.showVerifyAdultContent(
                    fr = childFragmentManager,
                    contentId = data.contentId,
                    section = section,
                    page = page,
                    callBack = {
                        if (it == LoginManager.IdentityResultType.ADULT) {
                            vm.sendIntent(
                                EventIntent.GoHome(
                                    data.contentId,
                                    data.questCampaignId,
                                    data.adult,
                                    data.backgroundColor
                                )
                            )
                        } else {
                            ToastHelper.adultOnly(context)
                        }
                    }
                )
            }
            else -> {
            }
        }
    }

    /**
     * Inside the block given to checkDeviceAlarm, the resume action is stored before the system
     * settings open. onResume then runs DeviceAlarmSettingAction with the same flag and
     * notification id when the user returns.
     */
    private fun openDeviceAlarmSetting(isNightPush: Boolean, notificationId: Long) {
        PopupHelper.checkDeviceAlarm(childFragmentManager) {
            onResumeAction = DeviceAlarmSettingAction(this, isNightPush, notificationId)
            context?.let { context -> DeviceInfoUtil.openDeviceNotificationSettings(context) }
        }
    }

    /**
     * The list must contain an EventTopModule. Its campaign id and color update the fragment
     * before the list is shown.
     */
    private fun showEventContents(data: List<EventViewData>?) {
        val topModule =
            data?.find { it is EventViewData.EventTopModule }
                as? EventViewData.EventTopModule
        if (topModule != null) {
            questCampaignId = topModule.questCampaignId
            mBackgroundColor = topModule.backgroundColor
            getBinding()?.eventContainerLayout?.setBackgroundColor(mBackgroundColor)
            getBinding()?.topGradientView?.setBackgroundColor(mBackgroundColor)
            getBinding()?.eventBackgroundLayout?.apply {
                // 배경 이미지 표시
                showEventBackgroundData(topModule)
                // The list is submitted only from the animation callback. Module items therefore
                // appear after the background image setup finishes, not at the same moment.
                animateEventBackgroundData {
                    // 배경 이미지 설정이 끝났다면
                    // 리스트 갱신
                    mAdapter?.submitList(data)
                }
            }
            // An expired flag on a loaded page shows the same closing popup as the EXPIRED_EVENT
            // load error.
            if(topModule.isExpired) {
                showExpirePopup()
            }
        } else {
            // 상단 모듈이 없으면 데이터를 기록만 함
            data.let {
                FirebaseCrashlytics.getInstance().log(it.toString())
                FirebaseCrashlytics.getInstance().recordException(ClassCastException(it.toString()))
            }

        }
    }

    /**
     * Confirming or cancelling the popup posts GiftRefresh and then goes through onBackPressed.
     * The page is therefore closed with the same logging and activity result as a back press.
     */
    private fun showExpirePopup() {
        val title = resources.getString(R.string.error_event_expired_popup)
        val okText = resources.getString(R.string.common_ok)

        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment.newInstance(
                title, null, false, true, null, okText,
                object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        when (resultCode) {
                            Activity.RESULT_OK, Activity.RESULT_CANCELED -> {
                                EventBus.post(KWEvent.GiftRefresh())
                                onBackPressed()
                            }
                        }
                    }
                }
            ),
            this@EventFragment,
            "CommonBottomSheetCenterDialogFragment"
        )
    }

    /**
     * Like showExpirePopup, except that no GiftRefresh event is posted before the page closes.
     */
    private fun showNotAvailablePopup() {
        val title = resources.getString(R.string.error_event_participate_popup)
        val okText = resources.getString(R.string.common_ok)

        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment.newInstance(
                title, null, false, true, null, okText,
                object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        when (resultCode) {
                            Activity.RESULT_OK, Activity.RESULT_CANCELED -> {
                                onBackPressed()
                            }
                        }
                    }
                }
            ),
            this@EventFragment,
            "CommonBottomSheetCenterDialogFragment"
        )
    }

    /**
     * Called after every successful data load, so it logs the campaign id taken from the latest
     * top module. Before any load that id is 0.
     */
    override fun pageTrackEvent() {
        UserEventLog.trackExtra(
            section, page, actionName,
            UserEventMeta(
                questCampaignId = questCampaignId.toString()
            )
        )
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(section, page, actionName)
    }

    /**
     * Each item gets horizontal space that keeps content within contentMaxWidth plus
     * paddingHorizontal on both sides. Reward and bottom modules receive this space as padding
     * inside their view holders. All other modules receive it as item offsets.
     */
    private val customItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Views with no adapter position, such as items being removed, get no offsets.
            val itemPosition: Int = parent.getChildAdapterPosition(view)
            if(itemPosition < 0) {
                return
            }
            if (view.visibility != View.VISIBLE) {
                return
            }
            // For example, a 1200 px wide list with an 800 px max width gives (1200 − 800) / 2 =
            // 200, so each side gets 200 px plus the padding. A 700 px list gives −50, which is ≤
            // 0, so each side gets only the 18dp padding.
            val sideSpace = parent.measuredWidth.minus(contentMaxWidth).div(2)
            val startAndEndSpace = if (sideSpace <= 0) paddingHorizontal else sideSpace.plus(paddingHorizontal)
            val viewType = mAdapter?.getViewType(itemPosition)
            when(viewType) {
                // Only holders of the expected adapter classes are padded. If the view type and
                // holder class do not match, the item gets neither padding nor offsets.
                EventViewHolderType.EventRewardModule -> {
                    val holder = parent.getChildViewHolder(view)
                    if (holder is EventAdapter.EventRewardItemViewHolder) {
                        holder.updatePadding(startAndEndSpace)
                    }
                }
                EventViewHolderType.EventBottomModule -> {
                    val holder = parent.getChildViewHolder(view)
                    if (holder is EventAdapter.EventBottomItemViewHolder) {
                        holder.updatePadding(startAndEndSpace)
                    }
                }
                else -> {
                    outRect.left = startAndEndSpace
                    outRect.right = startAndEndSpace
                }
            }
        }
    }
}
