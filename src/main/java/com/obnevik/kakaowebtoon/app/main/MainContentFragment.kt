/*
 * Drives the main screen through its view model. A fresh start loads the config, and its loaded
 * state posts ConfigReady; a loaded structure builds the pager adapter, the navigation menu and
 * the chosen tab. Tab choice can come from the navigation, the pager, a deep link in the arguments
 * or a later SetMainTap event, and each path ends in selectMainTab or updateNavigation, which keep
 * mainPosition, pager and menu in step. With the intro, the content stays hidden until the
 * transition ends. Start-up popups are queued and shown one at a time.
 */
package com.obnevik.kakaowebtoon.app.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainContentFragmentBinding
import com.obnevik.kakaowebtoon.app.ExitActivity
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.menu.MenuActivity
import com.obnevik.kakaowebtoon.app.notification.FirebasePushService
import com.obnevik.kakaowebtoon.app.popup.MainPopupEventDialogFragment
import com.obnevik.kakaowebtoon.app.popup.MainPopupNoticeDialogFragment
import com.obnevik.kakaowebtoon.app.scheme.ProcessUrlSchemeActivity
import com.obnevik.kakaowebtoon.app.search.SearchActivity
import com.obnevik.kakaowebtoon.app.splash.SplashAniamtorChildController
import com.obnevik.kakaowebtoon.app.splash.SplashController
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.framework.bi.UserEventPage
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData
import com.obnevik.kakaowebtoon.framework.repository.main.MainContentType
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.main.MainContentViewState.UiState
import com.obnevik.kakaowebtoon.customview.widget.MainNavigationLayout
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The main screen: loads the config, then the main structure, and shows one main tab at a time in
 * mainViewPager, chosen with the bottom navigation. It also shows the start-up popups and follows
 * the splash animation when the intro plays.
 */
class MainContentFragment : BaseViewModelFragment<ConfigViewData, MainContentViewModel, MainContentFragmentBinding>(),
    SplashAniamtorChildController {

    companion object {
        const val TAG = "MainContentFragment"

        /**
         * Sent with every config and structure request.
         */
        private const val APPLICATION_ID = "com.jalvania.kakaowebtoon"
        private const val ARGS_IS_PLAY_INTRO = "args.is.play.intro"
        private const val ARGS_MAIN_TAB_HOST = "args.main.tab.host"
        private const val ARGS_MAIN_SUB_TAB_TYPE = "args.main.sub.tab.type"
        private const val SAVED_STATE_MAIN_POSITION = "saved.state.main.position"
        /**
         * Request key of the event popup's result; the listener set in onCreate reads it.
         */
        private const val POPUP_EVENT_CLICK_RECEIVER = "main.popup.event.click"

        /**
         * A null host means no tab was asked for; the sub tab is stored by its enum name.
         */
        fun newInstance(isPlayIntro: Boolean, host: String?, subTabType: MainSubTabType?): MainContentFragment {
            return MainContentFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_IS_PLAY_INTRO, isPlayIntro)
                    putString(ARGS_MAIN_TAB_HOST, host)
                    putString(ARGS_MAIN_SUB_TAB_TYPE, subTabType?.name)
                }
            }
        }
    }

    private val pref: CommonPref by KoinHelper.inject(CommonPref::class.java)

    /**
     * From the arguments; a restored fragment sets it back to false.
     */
    private var isPlayIntro = false
    /**
     * Set when the splash transition ends, or at once on restore, which lets setMainStructure show
     * the page.
     */
    private var isSplashEnd = false
    /**
     * Guards showMainPage, so its events are posted once per fragment instance.
     */
    private var isMainPageShown = false
    /**
     * The shown main tab, kept by selectMainTab and the page listener; -1 before any tab is
     * chosen.
     */
    private var mainPosition = -1

    // The tab that a deep link asked for, applied once the main structure is loaded.
    private var pendingTabHost: String? = null
    /**
     * Kept until getSubTabType hands it to the tab's fragment or setMainTab applies it to a shown
     * tab.
     */
    private var pendingSubTabType: MainSubTabType? = null

    private var pagerAdapter: MainContentPagerAdapter? = null

    // Start-up popups, shown one after another once the main page asks for them (ShowPopup).
    private val pendingPopups = ArrayList<ConfigViewData>()
    /**
     * Both flags must be true before showNextPopup shows anything: the main page has asked, and
     * the popup data has loaded or failed.
     */
    private var isPopupRequested = false
    private var isPopupDataLoaded = false

    /**
     * Both names follow the page the user sees; before a tab is shown they fall back to "main".
     */
    override val section: String get() = currentUserEventPage?.section ?: "main"
    override val page: String get() = currentUserEventPage?.page ?: "main"

    /**
     * The page the user sees: the sub tab of the current main tab, or the main tab itself.
     */
    val currentUserEventPage: UserEventPage?
        get() {
            val mainFragment = binding?.mainViewPager?.getCurrentObject() as? Fragment
            val subFragment = (mainFragment as? MainSubTabInterface)?.currentFragment
            // A sub tab that is a UserEventPage wins; a tab with no sub tab reports itself; null
            // when neither is a UserEventPage.
            return (subFragment ?: mainFragment) as? UserEventPage
        }

    override fun getLayoutResId(): Int = R.layout.main_content_fragment

    override fun initViewModel(): MainContentViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isPlayIntro = it.getBoolean(ARGS_IS_PLAY_INTRO)
            pendingTabHost = it.getString(ARGS_MAIN_TAB_HOST)
            // An unknown sub tab name becomes null.
            pendingSubTabType = it.getString(ARGS_MAIN_SUB_TAB_TYPE)?.let { name ->
                MainSubTabType.values().firstOrNull { type -> type.name == name }
            }
        }
        savedInstanceState?.let {
            // A restored screen shows no intro and no start-up popups again.
            mainPosition = it.getInt(SAVED_STATE_MAIN_POSITION, -1)
            isPlayIntro = false
            isSplashEnd = true
            isMainPageShown = true
            // A restored screen keeps its saved tab instead of the deep-linked one.
            pendingTabHost = null
            pendingSubTabType = null
        }
        // Handles the event popup's result; whatever the button, the queue then moves on.
        childFragmentManager.setFragmentResultListener(POPUP_EVENT_CLICK_RECEIVER, this) { _, result ->
            // The action button reports -1 and opens the popup's landing link.
            if (result.getInt("args.dialog.click.event") == -1) {
                (result.getParcelable<ConfigViewData.MainPopupEventViewData>("args.dialog.bypass.data"))
                    ?.landingUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                        ProcessUrlSchemeActivity.startActivityWithLink(context, url)
                    }
            }
            // Runs after every result, so closing an event popup also opens the next one.
            showNextPopup()
        }
        // A notice reports its button before its dismiss has removed it, so the next popup opens
        // once the notice has gone.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                // Any notice in this manager counts, the update popups included, as they use the
                // same dialog.
                if (f is MainPopupNoticeDialogFragment) showNextPopup()
            }
        }, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Gives the layout's data binding the view model.
        binding.setVm(vm)

        // Without the intro, or once it has ended, the content shows at once.
        if (isPlayIntro && !isSplashEnd) {
            // The content fades in with the splash transition.
            binding.mainContainerLayout.alpha = 0f
            // touchDefence is shown here and hidden again by enterAnimationEnd when the main page
            // is shown.
            binding.touchDefence.isVisible = true
        } else {
            binding.touchDefence.isGone = true
        }

        binding.mainViewPager.addOnPageChangeListener(object : MainNavigationLayout.OnPageChangeListener {
            // Every page change from the pager updates mainPosition and the menu.
            override fun onPageSelected(position: Int) {
                mainPosition = position
                updateNavigation(position)
            }
        })

        binding.mainBottomNavigationView.setOnItemSelectedListener { item ->
            // A selection that updateNavigation makes for the tab already shown goes no further.
            if (item.itemId - 1 != mainPosition) selectMainTab(item.itemId - 1)
            true
        }
        // Tapping the shown tab again scrolls its page to the top when it is a
        // MainSubTabInterface, and calls menuExpand.
        binding.mainBottomNavigationView.setOnItemReselectedListener {
            (binding.mainViewPager.getCurrentObject() as? MainSubTabInterface)?.onScrollToTop()
            menuExpand()
        }

        binding.searchButton.setOnClickListener {
            SearchActivity.startActivity(activity)
        }
        binding.sideMenuButton.setOnClickListener {
            MenuActivity.startActivity(activity)
        }

        // Any other state type reaches render as null and is dropped.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? MainContentViewState) }

        bindEvent()

        // A fresh start loads the config first; a restored one requests only the main structure,
        // with false instead of true.
        if (savedInstanceState == null) {
            vm.sendIntent(MainContentIntent.LoadConfig(true, APPLICATION_ID))
        } else {
            vm.sendIntent(MainContentIntent.LoadMainStructure(false, APPLICATION_ID))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a re-created screen reopens the same tab.
        outState.putInt(SAVED_STATE_MAIN_POSITION, mainPosition)
    }

    override fun onDestroyView() {
        // The pager's page listener refers to this fragment, so it is removed with the view.
        binding?.mainViewPager?.clearOnPageChangeListener()
        super.onDestroyView()
    }

    //region events
    private fun bindEvent() {
        // All collectors use the view's scope, so they stop with the view and are made again in
        // the next onViewCreated.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        ConfigReadyFlow(EventBus.events)
            .onEach { onConfigReady(it) }
            .launchIn(lifecycleScope)

        EventBus.events.filterIsInstance<KWEvent.ShowMainPage>()
            .onEach { ShowMainPageHandler(null, this).emit(it) }
            .launchIn(lifecycleScope)

        ShowMainRecommendNoAnimFlow(EventBus.events)
            .onEach { ShowMainRecommendNoAnimHandler(null, this).emit(it) }
            .launchIn(lifecycleScope)

        MainContentMenuExpandMenuFlow(EventBus.events)
            .onEach { handleMainContentMenuExpandMenu(null, it, this) }
            .launchIn(lifecycleScope)

        NetworkErrorPopupCloseFlow(EventBus.events)
            .onEach { handleNetworkErrorPopupClose(null, it, this) }
            .launchIn(lifecycleScope)

        ServerErrorPopupCloseFlow(EventBus.events)
            .onEach { handleServerErrorPopupClose(it, null) }
            .launchIn(lifecycleScope)

        RedDotUpdateFlow(EventBus.events)
            .onEach { handleRedDotUpdate(it, null) }
            .launchIn(lifecycleScope)

        // A popup request only sets the flag; showNextPopup still waits for the popup data.
        ShowPopupFlow(EventBus.events)
            .onEach {
                isPopupRequested = true
                showNextPopup()
            }
            .launchIn(lifecycleScope)

        // A deep link while the main screen runs selects its tab here.
        EventBus.events.filterIsInstance<KWEvent.SetMainTap>()
            .onEach { setMainTab(it.tab, it.subTabType) }
            .launchIn(lifecycleScope)
    }

    /**
     * The config is applied: the structure, the popups and the notification settings load next, in
     * this order.
     */
    private suspend fun onConfigReady(event: KWEvent.ConfigReady) {
        handleConfigReady(event, null)
        // The API host is known now, so the push token can be registered.
        FirebasePushService.ensureToken()
    }
    //endregion

    private fun render(viewState: MainContentViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            // The loaded config is turned into a bus event, which onConfigReady receives through
            // ConfigReadyFlow.
            UiState.UI_DATA_LOADED_CONFIG -> EventBus.post(KWEvent.ConfigReady())
            // A refreshed config reloads the main structure with true.
            UiState.UI_DATA_REFRESH_CONFIG -> vm.sendIntent(MainContentIntent.LoadMainStructure(true, APPLICATION_ID))
            UiState.UI_DATA_LOAD_MAIN_STRUCTURE -> {
                viewState.data?.let { setMainStructure(it) }
                // Red dots are requested after every structure state, even one without data.
                vm.sendIntent(MainContentIntent.LoadRedDotData)
            }
            UiState.UI_MENU_RED_DOT_DATA_CHANGED -> {
                // The menu dot shows when any of the three flags is set; no data hides it.
                binding?.sideMenuButton?.noticePointShow = viewState.menuRedDotData?.let { it.isNewMyNews || it.isNewGidamoo || it.isNewNotice } ?: false
            }
            UiState.UI_GIFT_RED_DOT_DATA_CHANGED -> {
                // The Gift tab's badge follows its position: with Gift at position 3 the badge
                // goes on item 4; with no Gift tab or no adapter nothing changes.
                val position = pagerAdapter?.viewDataList?.indexOfFirst { it.contentType == MainContentType.Gift }
                    ?.takeIf { it >= 0 } ?: return
                binding?.mainBottomNavigationView?.let { navigation ->
                    if (viewState.giftRedDotData?.let { it.isEventRedDot || it.isGiftRedDot } == true) {
                        navigation.getOrCreateBadge(position + 1)
                    } else {
                        navigation.removeBadge(position + 1)
                    }
                }
            }
            UiState.UI_SPLASH_POPUP_DATA_CHANGED,
            UiState.UI_NOTICE_POPUP_DATA_CHANGED -> {
                // Splash and notice popups join the end of the queue in arrival order.
                viewState.popupData?.let { pendingPopups.addAll(it) }
            }
            // For example, a queue of notice A and event B plus an update U becomes U, A, B.
            UiState.UI_NEED_RECOMMEND_APP_UPDATE,
            UiState.UI_SHOW_MINIMUM_SUPPORT_OS_VERSION_POPUP -> {
                // These go first, before the notice and event popups.
                viewState.popupData?.let { pendingPopups.addAll(0, it) }
            }
            UiState.UI_SHOW_OTHER_POPUP,
            UiState.UI_POPUP_DATA_LOAD_FAILURE -> {
                // A failed popup load also counts as loaded, so the popups already queued still
                // show.
                isPopupDataLoaded = true
                showNextPopup()
            }
            // Shown at once, outside the queue; while it is open, showNextPopup waits, as it uses
            // the notice tag.
            UiState.UI_NEED_FORCE_APP_UPDATE -> showForceUpdatePopup()
            UiState.UI_SHOW_END_OF_SUPPORT_OS_OLD_VERSION_POPUP -> {
                // Both buttons end the task; the first opens the store before that.
                PopupHelper.showEndOfSupportOSOldVersionPopup(this, {
                    openStore()
                    ExitActivity.finishAndRemoveTask(activity)
                }, {
                    ExitActivity.finishAndRemoveTask(activity)
                })
            }
            UiState.UI_SHOW_MARKET -> openStore()
            UiState.UI_APP_EXIT -> ExitActivity.finishAndRemoveTask(activity)
            else -> {}
        }
    }

    private fun setMainStructure(data: List<ConfigViewData.MainContentViewData>) {
        val binding = binding ?: return
        // The adapter is made once and kept across structure loads, on the child fragment manager.
        val adapter = pagerAdapter ?: MainContentPagerAdapter(childFragmentManager).also { pagerAdapter = it }
        // Tabs are ordered by their index, not by the order they arrive in.
        val sorted = data.sortedBy { it.index }
        // The same tabs with the pager already attached change nothing, so the current tab and
        // menu stay.
        if (adapter.viewDataList == sorted && binding.mainViewPager.getAdapter() != null) return
        adapter.viewDataList = sorted

        binding.mainBottomNavigationView.menu.let { menu ->
            menu.clear()
            sorted.forEachIndexed { position, viewData ->
                // Item ids are the tab positions from 1, as 0 means no id in a menu.
                menu.add(Menu.NONE, position + 1, position, viewData.title)
                    .setIcon(R.drawable.main_navigation_item_icon)
            }
        }

        // The deep link's tab comes first, then the saved tab if it is still in range, else the
        // first: a saved 4 with only 3 tabs gives 0.
        val position = pendingTabPosition(adapter)
            ?: mainPosition.takeIf { it in 0 until adapter.count }
            ?: 0
        // The host is cleared even when it named no tab; pendingSubTabType stays for the tab's
        // fragment to read.
        pendingTabHost = null
        binding.mainViewPager.setAdapter(adapter)
        selectMainTab(position)

        // While the intro still plays, onAnimationEnd shows the page instead.
        if (!isPlayIntro || isSplashEnd) {
            showMainPage()
        }
    }

    /**
     * The main tab a deep link named: the tab holding the requested sub tab, else the tab of the
     * link's host.
     */
    private fun pendingTabPosition(adapter: MainContentPagerAdapter): Int? {
        val host = pendingTabHost ?: return null
        val list = adapter.viewDataList ?: return null
        // A sub tab beats the host: host "gift" with a sub tab held by the Rank tab selects the
        // Rank tab.
        pendingSubTabType?.let { subTabType ->
            list.indexOfFirst { viewData -> viewData.subTabInfo?.any { it.subTabType == subTabType } == true }
                .takeIf { it >= 0 }?.let { return it }
        }
        // An unknown host selects nothing, and so does a known host whose type has no tab.
        val contentType = when (host) {
            "main" -> MainContentType.KakaoWebtoon
            "original-webtoon" -> MainContentType.ChannelWebtoon
            "original-novel" -> MainContentType.ChannelOther
            "ranking" -> MainContentType.Rank
            "gift" -> MainContentType.Gift
            "my-page" -> MainContentType.MyPage
            else -> return null
        }
        return list.indexOfFirst { it.contentType == contentType }.takeIf { it >= 0 }
    }

    /**
     * Selects the main tab of a deep link (KWEvent.SetMainTap) on the running main screen.
     */
    fun setMainTab(host: String, subTabType: MainSubTabType?) {
        // Stored first, so a call before the structure has loaded is applied by setMainStructure.
        pendingTabHost = host
        pendingSubTabType = subTabType
        val adapter = pagerAdapter ?: return
        // With no tab found the host stays pending.
        val position = pendingTabPosition(adapter) ?: return
        pendingTabHost = null
        val current = binding?.mainViewPager?.getCurrentObject() as? MainSubTabInterface
        // Only a shown tab whose fragment is a MainSubTabInterface changes in place; otherwise the
        // tab is selected and the sub tab waits for getSubTabType.
        if (position == mainPosition && current != null) {
            // The tab is already shown: only its sub tab changes.
            pendingSubTabType = null
            // A null sub tab leaves the shown tab as it is.
            subTabType?.let { current.changeSubTab(it) }
        } else {
            selectMainTab(position)
        }
    }

    private fun selectMainTab(position: Int) {
        val binding = binding ?: return
        val adapter = pagerAdapter ?: return
        // A position outside the adapter is dropped, and mainPosition keeps its value.
        if (position !in 0 until adapter.count) return
        // The pager also moves when it has no current page object, as right after setAdapter.
        if (binding.mainViewPager.currentPosition != position || binding.mainViewPager.getCurrentObject() == null) {
            binding.mainViewPager.setCurrentItem(position)
        }
        mainPosition = position
        updateNavigation(position)
        menuExpand()
    }

    private fun updateNavigation(position: Int) {
        val binding = binding ?: return
        val adapter = pagerAdapter ?: return
        // Position 2 selects item 3; a position beyond the menu leaves the selection but still
        // sets the title.
        if (binding.mainBottomNavigationView.selectedItemId != position + 1 && position < binding.mainBottomNavigationView.menu.size()) {
            binding.mainBottomNavigationView.selectedItemId = position + 1
        }
        binding.mainIndicatorTextView.text = adapter.getPageTitle(position)
    }

    /**
     * The sub tab a deep link asked for; the main tab's fragment reads it once when it is created.
     */
    fun getSubTabType(): MainSubTabType? {
        // A second call returns null, so a tab fragment created later gets no old sub tab.
        val subTabType = pendingSubTabType
        pendingSubTabType = null
        return subTabType
    }

    //region splash
    override fun invalidateAnimationOffset(type: Int, offset: Float) {
        // Only the transition fades the content; other animation types are ignored.
        if (type == SplashController.TYPE_TRANSITION) {
            binding?.mainContainerLayout?.alpha = offset
        }
    }

    override fun onAnimationEnd(index: Int) {
        if (index != SplashController.TYPE_TRANSITION) return
        isSplashEnd = true
        // If the structure has not loaded yet, setMainStructure shows the page when it arrives,
        // since isSplashEnd is now true.
        if (pagerAdapter?.viewDataList != null) {
            showMainPage()
        }
    }

    /**
     * Once per start: the structure is shown and the splash is over.
     */
    private fun showMainPage() {
        if (isMainPageShown) return
        isMainPageShown = true
        enterAnimationEnd()
        pref.isStartWebtoon = true
        // ShowMainPage and ShowTicker are posted only here, once per instance.
        EventBus.post(KWEvent.ShowMainPage())
        EventBus.post(KWEvent.ShowTicker())
        // The splash goes last, after the content is fully visible.
        removeSplash()
    }

    fun enterAnimationEnd() {
        val binding = binding ?: return
        binding.mainContainerLayout.alpha = 1f
        binding.touchDefence.isGone = true
    }

    fun removeSplash() {
        activity?.let { activity ->
            activity.findViewById<View>(R.id.splashContainerLayout)?.isGone = true
            activity.supportFragmentManager.findFragmentByTag("SplashFragment")?.let { splashFragment ->
                activity.supportFragmentManager.commit(allowStateLoss = true) {
                    remove(splashFragment)
                }
            }
        }
        EventBus.post(KWEvent.RemoveSplash())
    }
    //endregion

    fun menuExpand() {
        // Does nothing unless the container's behavior is a MainContentBehavior.
        val container = binding?.mainContainerLayout ?: return
        ((container.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? MainContentBehavior)
            ?.menuExpand(container)
    }

    /**
     * The menu guide tip shows once, the first time the main page is shown.
     */
    fun showMainTopTipView() {
        val binding = binding ?: return
        // A tip already seen, per the pref or because this view has inflated it, is not shown
        // again.
        if (pref.isViewedMainMenuGuide || binding.stupTipLayout.isInflated) return
        pref.isViewedMainMenuGuide = true
        // A tap on the tip hides it.
        binding.stupTipLayout.viewStub?.inflate()?.setOnClickListener { it.isGone = true }
    }

    /**
     * A link that arrived before the main screen was shown is opened now, by the recommend screen
     * that receives DeepLinkUrl.
     */
    fun onAppStartMoveDeepLinkUrl() {
        if (context == null) return
        // The link itself stays in prefs; only the event is posted.
        if (pref.deepLinkUrl.isNotEmpty()) {
            EventBus.post(KWEvent.DeepLinkUrl())
        }
    }

    //region popups
    private fun showNextPopup() {
        // While state is saved nothing shows; the next result, detach or popup state tries again.
        if (!isPopupRequested || !isPopupDataLoaded || isStateSaved) return
        // Only one event or notice popup at a time; the next opens from its result or its detach.
        if (childFragmentManager.findFragmentByTag(MainPopupEventDialogFragment.TAG) != null ||
            childFragmentManager.findFragmentByTag(MainPopupNoticeDialogFragment.TAG) != null) return
        val popup = if (pendingPopups.isEmpty()) return else pendingPopups.removeAt(0)
        // Each popup type maps to one dialog, and an unknown type is skipped for the next. A
        // notice's own receiver acts only on a forced exit; otherwise the next popup follows from
        // its detach.
        when (popup) {
            is ConfigViewData.MainPopupNoticeViewData -> FragmentUtils.showDialogFragment(
                MainPopupNoticeDialogFragment.newInstance(
                    title = popup.title,
                    subTitle = popup.subTitle,
                    description = popup.contents,
                    useCloseButton = !popup.forceExit,
                    actionButtonText = popup.buttonTitle,
                    clickReceiver = PopupResultReceiver { isOk ->
                        // A forced exit shows no further popup.
                        if (popup.forceExit) {
                            pendingPopups.clear()
                            ExitActivity.finishAndRemoveTask(activity)
                        }
                    }
                ),
                childFragmentManager, MainPopupNoticeDialogFragment.TAG
            )
            is ConfigViewData.MainPopupEventViewData -> FragmentUtils.showDialogFragment(
                MainPopupEventDialogFragment.newInstance(
                    title = popup.title,
                    eventPopUpId = popup.id,
                    description = popup.subTitle,
                    backgroundImageUrl = popup.backgroundImage,
                    thumbnailImageUrl = popup.thumbnailImage,
                    actionButtonText = popup.buttonTitle,
                    clickReceiver = POPUP_EVENT_CLICK_RECEIVER,
                    bypassData = popup
                ),
                childFragmentManager, MainPopupEventDialogFragment.TAG
            )
            is ConfigViewData.MainRecommendAppUpdatePopup -> FragmentUtils.showDialogFragment(
                MainPopupNoticeDialogFragment.newInstance(
                    title = getString(R.string.mainhome_popup_version_title),
                    description = getString(R.string.mainhome_popup_version_content),
                    actionButtonText = getString(R.string.mainhome_popup_version_update_button),
                    clickReceiver = PopupResultReceiver { isOk ->
                        vm.sendIntent(MainContentIntent.RecommendAppUpdateConfirm(isOk))
                    },
                    isUpdate = true
                ),
                childFragmentManager, MainPopupNoticeDialogFragment.TAG
            )
            is ConfigViewData.MainMinimumSupportOSVersionPopup -> PopupHelper.showMinimumSupportOSVersionPopup(
                childFragmentManager, KWAppVersion.minSDKVersion
            ) { showNextPopup() }
            else -> showNextPopup()
        }
    }

    private fun showForceUpdatePopup() {
        // No close button; the answer goes to the view model as ForceAppUpdateConfirm.
        FragmentUtils.showDialogFragment(
            MainPopupNoticeDialogFragment.newInstance(
                title = getString(R.string.mainhome_popup_version_title),
                description = getString(R.string.mainhome_popup_version_force_content),
                useCloseButton = false,
                actionButtonText = getString(R.string.mainhome_popup_version_update_button),
                clickReceiver = PopupResultReceiver { isOk ->
                    vm.sendIntent(MainContentIntent.ForceAppUpdateConfirm(isOk))
                },
                isUpdate = true
            ),
            childFragmentManager, MainPopupNoticeDialogFragment.TAG
        )
    }

    private fun openStore() {
        val context = context ?: return
        try {
            // The store app's link is tried first; when no app can open it, the Play Store web
            // page opens instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
        }
    }

    /**
     * Turns the notice popup's result (RESULT_OK for its action button) into a callback on the main
     * thread.
     */
    private class PopupResultReceiver(private val callback: (Boolean) -> Unit) :
        android.os.ResultReceiver(android.os.Handler(android.os.Looper.getMainLooper())) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // Any code other than RESULT_OK, a cancel among them, counts as false.
            callback(resultCode == android.app.Activity.RESULT_OK)
        }
    }
    //endregion
}
