/*
 * Builds the side menu from a single view model's states. Five section adapters are chained in a
 * ConcatAdapter, and each render state refills only the section it names, so the header, wait-free
 * news, my news, notices and footer update independently. Taps come back through the three
 * click-holder interfaces this fragment implements, and most of them either open a screen (through
 * withLogin when sign-in is needed) or send an intent to the view model. The latest footer's
 * content-notification row is cached in lastFooter, because toggling one notification must resend
 * the other one's current value. Wait-free news taps pass through a separate pre-check view model
 * before HomeActivity opens.
 */
package com.obnevik.kakaowebtoon.app.menu

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MenuFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.menu.cashadd.CashAddActivity
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryActivity
import com.obnevik.kakaowebtoon.app.menu.coupon.CouponActivity
import com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooNewsActivity
import com.obnevik.kakaowebtoon.app.menu.mynews.MyNewsActivity
import com.obnevik.kakaowebtoon.app.menu.notice.NoticeActivity
import com.obnevik.kakaowebtoon.app.menu.setting.SettingActivity
import com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryActivity
import com.obnevik.kakaowebtoon.app.scheme.ProcessUrlSchemeActivity
import com.obnevik.kakaowebtoon.framework.constants.MenuLoginActionType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuContentNotificationViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuGidamooNewsHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuGidamooNewsViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuMyNewsHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuMyNewsViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuNoticeHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuNotificationRequestViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The more menu: the header (login or cash), wait-free news, my news, notices and the setting rows,
 * each section a list of its own in one recycler view.
 */
class MenuFragment : BaseFlowViewModelFragment<MenuViewData, MenuViewModel, MenuFragmentBinding>(),
    MenuHeaderClickHolder, MenuNewsClickHolder, MenuSettingClickHolder {

    companion object {
        const val TAG = "MenuFragment"

        fun newInstance(): MenuFragment = MenuFragment()
    }

    /**
     * The base fragment reads the section, page and action name. Here all three hold the same
     * value.
     */
    override val section = "sidemenu"
    override val page = "sidemenu"
    override val actionName = "sidemenu"

    /** Run once on the next resume, e.g. after the device's notification settings were opened. */
    var onResumeAction: (() -> Unit)? = null

    /**
     * Resolved from Koin on first use. The auto-play and Wi-Fi toggles below flip its flags
     * directly, with no view model round trip.
     */
    private val pref: CommonPref by lazy { KoinHelper.getObj(CommonPref::class.java) }

    /**
     * Each adapter owns one section of the recycler view. They stay null until onViewCreated
     * builds them, which is why render only reaches them through safe calls.
     */
    private var headerAdapter: MenuHeaderAdapter? = null
    private var gidamooNewsAdapter: MenuGidamooNewsAdapter? = null
    private var myNewsAdapter: MenuMyNewsAdapter? = null
    private var noticeAdapter: MenuNoticeAdapter? = null
    private var footerAdapter: MenuFooterAdapter? = null

    /**
     * Holds the first content-notification row of the last footer list. It is null before any
     * footer arrives, or when a footer has no such row. The notification toggles read their
     * current on/off values from it.
     */
    private var lastFooter: MenuContentNotificationViewData? = null

    // A wait-free title opens only after the pre-check (language, adult verification) lets it.
    private val preCheckViewModel: HomePreCheckViewModel by lazy { MenuFragmentHomePreCheckViewModelProvider(this, null, null)() as HomePreCheckViewModel }

    /**
     * Connects the pre-check renderer to this screen. tryPrecheck asks the pre-check view model to
     * check a wait-free news item, and homeStart is where the renderer hands back data for opening
     * a title.
     */
    private val preCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        // HomeActivity opens only when the data is a HomeTransitionInfo. Any other ViewData is
        // dropped without a message.
        override fun homeStart(data: ViewData) {
            (data as? HomeTransitionInfo)?.let { HomeActivity.startActivity(this@MenuFragment, it) }
        }

        override fun tryPrecheck(data: ViewData) {
            // Tagged with the menu wait-free-news action, and the tapped item goes along as the
            // data.
            preCheckViewModel.sendIntent(HomePreCheckIntent.PreCheck(HomePreCheckAction.MenuGiadmooNews, data))
        }
    }

    override fun getLayoutResId(): Int = R.layout.menu_fragment

    /**
     * Koin supplies the MenuViewModel scoped to this fragment.
     */
    public override fun initViewModel(): MenuViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding (no view), nothing is wired and no data is requested.
        val binding = binding ?: return
        binding.backButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.settingButton.setOnClickListener { SettingActivity.startActivity(activity) }
        binding.newsRecyclerView.apply {
            headerAdapter = MenuHeaderAdapter(this@MenuFragment)
            // The wait-free news adapter is the only one that also receives the recycler view
            // itself.
            gidamooNewsAdapter = MenuGidamooNewsAdapter(this, this@MenuFragment)
            myNewsAdapter = MenuMyNewsAdapter(this@MenuFragment)
            noticeAdapter = MenuNoticeAdapter(this@MenuFragment)
            footerAdapter = MenuFooterAdapter(this@MenuFragment)
            layoutManager = LinearLayoutManager(context)
            // The order of adapters in the ConcatAdapter fixes the on-screen order: header,
            // wait-free news, my news, notices, footer.
            adapter = ConcatAdapter(headerAdapter, gidamooNewsAdapter, myNewsAdapter, noticeAdapter, footerAdapter)
        }
        // Every state goes to render, and each state names one section to refill or one action to
        // take.
        vm.viewState.observe(viewLifecycleOwner, ::render)
        // Observed with viewLifecycleOwner like the main state, so pre-check results stop arriving
        // once the view is gone.
        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this, preCheckCallback)
        bindEvent()
        // Both intents are sent on every view creation. The pending check answers with
        // UI_CHECK_PENDING_DATA, and render then completes each pending item one by one.
        vm.sendIntent(MenuIntent.LoadData(true))
        vm.sendIntent(MenuIntent.CheckPending(true))
    }

    /**
     * This is where the notification toggle deferred by UI_OPEN_DEVICE_ALARM_SETTING takes effect,
     * after the user returns from the system settings screen.
     */
    override fun onResume() {
        super.onResume()
        onResumeAction?.invoke()
    }

    /**
     * Builds every wrapper over the same EventBus.events stream and hands its items to a matching
     * receiver. All collectors run in the fragment's lifecycleScope rather than the view's.
     */
    private fun bindEvent() {
        val events = EventBus.events
        CashPurchaseEventFlow(events).onEach { CashPurchaseEvent(it) }.launchIn(lifecycleScope)
        CouponSuccessEventFlow(events).onEach { CouponSuccessDispatch(null, this).invokeSuspend(it) }.launchIn(lifecycleScope)
        LoginResultEventFlow(events).onEach { LoginResultDispatch(null, this).invokeSuspend(it) }.launchIn(lifecycleScope)
        RefreshFooterSettingFlow(events).onEach { MenuFragmentRefreshFooterReceiver(null, this)(it) }.launchIn(lifecycleScope)
        RefreshGidamooNewsFlow(events).onEach { RefreshGidamooNewsHandler(null, this).handle(it) }.launchIn(lifecycleScope)
        // A null item from this flow, or from the ticket flow below, is skipped instead of being
        // passed on.
        MenuFragmentMyNewsFlow(events).onEach { RefreshMyNewsEvent(it ?: return@onEach) }.launchIn(lifecycleScope)
        SuccessSyncNotificationFlow(events).onEach { SuccessSyncNotificationHandler(null, this).handle(it) }.launchIn(lifecycleScope)
        TicketPurchaseResultFlow(events).onEach { TicketPurchaseSuccessDispatch(null, this).invokeSuspend(it ?: return@onEach) }.launchIn(lifecycleScope)
    }

    /**
     * A null state is ignored. The five list states resubmit their own section's list. The others
     * show the login popup, open system settings, replay pending purchases or refresh the header.
     * Any remaining state does nothing.
     */
    fun render(state: MenuViewState?) {
        state ?: return
        when (state.uiState) {
            MenuViewState.UiState.UI_HEADER_DATA_CHANGED -> headerAdapter?.submitList(state.menuHeaderDataList)
            MenuViewState.UiState.UI_GIDAMOO_NEWS_DATA_CHANGED -> gidamooNewsAdapter?.submitList(state.menuGidamooNewsDataList)
            MenuViewState.UiState.UI_MY_NEWS_DATA_CHANGED -> myNewsAdapter?.submitList(state.menuMyNewsDataList)
            MenuViewState.UiState.UI_NOTICE_DATA_CHANGED -> noticeAdapter?.submitList(state.menuNoticeDataList)
            MenuViewState.UiState.UI_FOOTER_DATA_CHANGED -> {
                // Cached before the list is submitted, so the toggles read the values of the list
                // about to be shown. Example: a footer with episode on and wait-free off leaves
                // lastFooter holding true and false.
                lastFooter = state.menuFooterDataList?.filterIsInstance<MenuContentNotificationViewData>()?.firstOrNull()
                footerAdapter?.submitList(state.menuFooterDataList)
            }
            MenuViewState.UiState.UI_NEED_LOGIN -> LoginPopupDialogFragment.show(childFragmentManager)
            MenuViewState.UiState.UI_OPEN_DEVICE_ALARM_SETTING -> {
                // The toggle is applied when the user comes back from the device's settings.
                onResumeAction = MenuFragmentDeviceAlarmAction(this, state.isContentNoti)
                // Opens the system notification screen for this app's package. With no context,
                // the package extra is null.
                startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName))
            }
            // Each pending purchase is completed with its own PurchaseComplete intent. A null list
            // sends nothing.
            MenuViewState.UiState.UI_CHECK_PENDING_DATA -> state.pendingRequestDataList?.forEach {
                vm.sendIntent(MenuIntent.PurchaseComplete(it))
            }
            // A completed purchase changes the cash balance, so only the header is reloaded.
            MenuViewState.UiState.UI_PURCHASE_COMPLETE_SUCCESS -> vm.sendIntent(MenuIntent.RefreshHeader)
            else -> Unit
        }
    }

    /** Flips the content (or wait-free) notification and sends both settings to the server. */
    fun toggleNotification(isContentNoti: Boolean, isChecked: Boolean) {
        // Before any footer arrives, a default-constructed row supplies the value of the setting
        // that is not being changed.
        val current = lastFooter ?: MenuContentNotificationViewData()
        // Both settings are always sent together. Example: episode on and wait-free off. Turning
        // episode off sends (false, false), while turning wait-free on instead sends (true, true).
        val request = if (isContentNoti) {
            MenuNotificationRequestViewData(isChecked, current.gidamooNotificationEnabled)
        } else {
            MenuNotificationRequestViewData(current.episodeNotificationEnabled, isChecked)
        }
        // isContentNoti is passed along with the request. render later reads an isContentNoti from
        // the state when device settings must be opened first.
        vm.sendIntent(MenuIntent.PutNotification(request, isContentNoti))
    }

    /** Goes to the action's screen when signed in, or asks for the sign-in first. */
    private fun withLogin(action: MenuLoginActionType, go: () -> Unit) {
        // When signed out, no screen opens. The action type rides on CheckNetworkForLogin, and
        // that check can end in UI_NEED_LOGIN and the login popup.
        if (LoginManager.getInstance().isLogin()) go() else vm.sendIntent(MenuIntent.CheckNetworkForLogin(action))
    }

    // MenuHeaderClickHolder
    override fun onLoginClick() = vm.sendIntent(MenuIntent.CheckNetworkForLogin(MenuLoginActionType.DEFAULT))

    /**
     * Tapping the cash amount and tapping the history link lead to the same screen, with the same
     * login check.
     */
    override fun onCashClick() = onCashHistoryClick()

    /**
     * Each header link passes its own MenuLoginActionType to the login check, naming the screen
     * that was asked for.
     */
    override fun onCashAddClick() = withLogin(MenuLoginActionType.GO_CASH_ADD) { CashAddActivity.startActivity(activity) }

    override fun onCashHistoryClick() = withLogin(MenuLoginActionType.GO_CASH_HISTORY) { CashHistoryActivity.startActivity(activity) }

    override fun onTicketHistoryClick() = withLogin(MenuLoginActionType.GO_TICKET_HISTORY) { TicketHistoryActivity.startActivity(activity) }

    override fun onCouponRegisterClick() = withLogin(MenuLoginActionType.GO_COUPON) { CouponActivity.startActivity(activity) }

    // MenuNewsClickHolder
    override fun onMyNewsHeaderClick(myNewsHeaderViewData: MenuMyNewsHeaderViewData) =
        withLogin(MenuLoginActionType.MY_NEWS) { MyNewsActivity.startActivity(activity) }

    /**
     * The read mark is sent first, whether or not the item has a link. A null or empty landingUrl
     * opens nothing.
     */
    override fun onMyNewsClick(myNewsViewData: MenuMyNewsViewData) {
        vm.sendIntent(MenuIntent.PostMyNewsReadData(myNewsViewData))
        myNewsViewData.landingUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            ProcessUrlSchemeActivity.startActivity(activity, url)
        }
    }

    /**
     * Both notice entries open the notice list without any login check.
     */
    override fun onNoticeHeaderClick(noticeHeaderViewData: MenuNoticeHeaderViewData) = NoticeActivity.startActivity(activity)

    override fun onNoticeNewsClick() = NoticeActivity.startActivity(activity)

    override fun onGidamooNewsHeaderClick(gidamooNewsHeaderViewData: MenuGidamooNewsHeaderViewData) =
        withLogin(MenuLoginActionType.GIDAMOO_NEWS) { GidamooNewsActivity.startActivity(activity) }

    /**
     * A wait-free news item opens no screen directly. It goes through the pre-check, and only
     * homeStart can open a title.
     */
    override fun onGidamooNewsClick(gidamooNewsViewData: MenuGidamooNewsViewData) = preCheckCallback.tryPrecheck(gidamooNewsViewData)

    // MenuSettingClickHolder
    override fun onContentNotificationClick() = toggleNotification(true, !(lastFooter?.episodeNotificationEnabled ?: false))

    override fun onContentNotificationNeedLoginClick() = onLoginClick()

    /**
     * Asks for the opposite of the cached value. With no footer yet, the cached value counts as
     * off, so the tap asks to turn it on.
     */
    override fun onGidamooNotificationClick() = toggleNotification(false, !(lastFooter?.gidamooNotificationEnabled ?: false))

    /**
     * Auto-play and Wi-Fi-only are flipped in local preferences at once. RefreshFooter then asks
     * the view model to rebuild the footer rows.
     */
    override fun onAutoPlayClick() {
        pref.isUseAutoPlay = !pref.isUseAutoPlay
        vm.sendIntent(MenuIntent.RefreshFooter)
    }

    override fun onWifiDataClick() {
        pref.wifiView = !pref.wifiView
        vm.sendIntent(MenuIntent.RefreshFooter)
    }
}
