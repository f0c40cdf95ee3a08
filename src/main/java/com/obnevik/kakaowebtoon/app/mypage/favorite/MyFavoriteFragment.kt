/*
 * Shows the user's favorite titles in a grid, with a header above and a footer below, and redraws
 * it from the view states that MyFavoriteViewModel emits. Pull to refresh, the parent's sort and
 * edit sub-tab buttons, alarm taps and content taps each become an intent sent to the view model,
 * and render maps each resulting UiState onto the adapter and onto the loading, empty, login and
 * company-info views. A content tap passes through a precheck view model first, then runs an enter
 * transition into HomeActivity, and that activity's result reverses the transition or triggers a
 * reload. The alarm setup for device notifications keeps a pending step in onResumeAction, which
 * is either run on resume or on an event-bus notification, or dropped.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyFavoriteFragmentBinding
import com.jalvania.kakaowebtoon.databinding.MypageItemContentFavoriteViewBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.main.SubTabMenuChildListener
import com.obnevik.kakaowebtoon.app.main.SubTabMenuInterface
import com.obnevik.kakaowebtoon.app.mypage.FooterAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageEditActivity
import com.obnevik.kakaowebtoon.app.mypage.MyPageFragment
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.favorite.viewholder.MyFavoriteContentViewHolder
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.util.ItemDecorationHelper
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.SizeUtils
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.env.R.integer
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.MyFavoriteSortType
import com.obnevik.kakaowebtoon.framework.constants.toggle
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.ErrorUtils
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.toYN
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The parent fragment, when it implements SubTabMenuInterface, shows this fragment's sort and edit
 * buttons and forwards their clicks back through SubTabMenuChildListener.
 */
class MyFavoriteFragment: BaseFlowViewModelFragment<MyFavoriteViewData, MyFavoriteViewModel, MyFavoriteFragmentBinding>(), SubTabMenuChildListener {

    companion object {
        const val TAG = "MyFavoriteFragment"
        const val ARGS_POSITION = "args.position"

        /**
         * The sub-tab position is kept in the arguments so it survives recreation, and onCreate
         * reads it back into tabPosition.
         */
        fun newInstance(position: Int): MyFavoriteFragment {
            return MyFavoriteFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_POSITION, position)
                }
            }
        }
    }

    /**
     * Both adapters exist only between onViewCreated and onDestroyView, and each new view gets
     * fresh ones.
     */
    private var mAdapter: MyFavoriteAdapter? = null
    var mFooterAdapter: FooterAdapter? = null

    /**
     * Stays -1 until onCreate reads the arguments, and is passed to every sub-tab menu call.
     */
    private var tabPosition: Int = -1

    /**
     * Set true by the first UI_DATA_CHANGED and saved in onSaveInstanceState, so that a restored
     * fragment asks for a non-forced load instead of a forced one.
     */
    private var isDataLoaded = false

    /**
     * Holds the last non-null type that showCompanyInfo applied.
     */
    internal var typeShowCompanyInfo : TypeShowCompanyInfo? = null
    private var subTabMenuInterface: SubTabMenuInterface? = null

    override val section: String = "library"
    override val page: String = "library_favorite"
    override val actionName: String = "favorite"
    override fun getLayoutResId(): Int = R.layout.my_favorite_fragment

    /**
     * Set true when the edit screen returns RES_CODE_NEED_UPDATE. Only the
     * TYPE_SHOW_INNER_LIST_BOTTOM branch of showCompanyInfo reads it, and that branch resets it;
     * render also sets it to false before handling UI_DATA_SHOW_COMPANY_INFO.
     */
    var isDirectSetCompanyInfo: Boolean = false // 처음부터 설정하는 케이스만 true로

    /**
     * One launcher serves both HomeActivity and MyPageEditActivity, so the branch is chosen by the
     * result code. It is registered as a property initializer because the Activity Result API
     * requires registration before the fragment reaches STARTED.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val activity = activity ?: return@registerForActivityResult
        val result = it
        when {
            // HomeActivity returned with extras, so the enter transition is reversed onto the
            // preview container using the returned content id and current episode id. Without a
            // preview container, nothing happens.
            result?.resultCode == HomeActivity.RESULT_CODE && result.data != null -> {
                val previewContainer = activity.findViewById<ViewGroup>(R.id.previewContainer) ?: return@registerForActivityResult
                val contentId = result.data?.getStringExtra("key.webtoon.id")
                val contentVolumeId = result.data?.getStringExtra(
                    "key.webtoon.current.id")
                val mainHeaderGroup = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
                HomeWebtoonTransitionManager.getInstance().exitTransition(
                    contentId,
                    contentVolumeId,
                    previewContainer,
                    mainHeaderGroup
                )
            }

            // The edit screen reported changes, so the fragment forces a reload that also
            // refreshes favorites, and flags that the company info can be placed immediately.
            it?.resultCode == MyPageFragment.RES_CODE_NEED_UPDATE -> {
                isDirectSetCompanyInfo = true
                loadData(true, true)
            }
        }
    }

    /**
     * Created on first use, which is the observe call in onViewCreated.
     */
    private val preCheckViewModel: HomePreCheckViewModel by lazy { HomePreCheckViewModelProvider(this, null, null)() }

    /**
     * Passed to observePrecheckViewState. tryPrecheck sends the tapped item to the precheck view
     * model, and homeStart opens it through goHome; data that is not MyFavoriteContentViewData
     * becomes null, and goHome then returns at once.
     */
    private val homePreCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        override fun tryPrecheck(homeData: ViewData) {
            preCheckViewModel.sendIntent(HomePreCheckIntent.PreCheck(HomePreCheckAction.MyPageFavorite, homeData))
        }

        override fun homeStart(homeData: ViewData) {
            goHome(homeData as? MyFavoriteContentViewData)
        }
    }

    // ========================================================
    // LifeCycle
    // ========================================================
    override fun initViewModel(): MyFavoriteViewModel {
        return getViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("save.state.data.loaded", isDataLoaded)
    }

    /**
     * With a saved bundle and an adapter, the flag is restored from the bundle. With no bundle,
     * the in-memory flag is used: a fresh fragment (false) forces the load, while a view rebuilt
     * from the back stack (true) does not.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (null != savedInstanceState) {
            // mAdapter is missing here only when onViewCreated returned early for lack of a
            // binding, and then no load is sent.
            if (null == mAdapter) return
            isDataLoaded = savedInstanceState.getBoolean("save.state.data.loaded")
        }
        loadData(isForceLoad = !isDataLoaded)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscriptions use the fragment's lifecycleScope, not the view's, so they are made
        // once per instance and last until onDestroy.
        rxBusReceive()

        // getInt returns 0 when arguments exist without the key; -1 is left only when there are no
        // arguments at all.
        tabPosition = arguments?.getInt(ARGS_POSITION) ?: -1
        // When the parent is not a SubTabMenuInterface, every sub-tab call becomes a no-op.
        subTabMenuInterface = parentFragment as? SubTabMenuInterface
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The item decoration reads mSpanCount, while the layout manager below reads the same
        // resource into its own local.
        mSpanCount = resources.getInteger(integer.main_grid_list_column_count)

        val maxWidth = SizeUtils.getContentMaxWidth(context, dimen.main_content_max_width)
        val contentHorizontalPadding = SizeUtils.getPaddingHorizontal(
            context,
            dimen.main_banner_horizontal_margin
        )
        val dividerHalfWidth =
            SizeUtils.getDividerHalfWidth(context, dimen.main_content_divider_half_width)

        val binding = binding ?: return

        with(binding.myPageRecyclerView) {
            setHasFixedSize(true)
            val spanCount = resources.getInteger(integer.main_grid_list_column_count)
            val gridLayoutManager = ExGridLayoutManager(context, spanCount)
            gridLayoutManager.maxWidth = maxWidth
            gridLayoutManager.contentMaxWidthPadding = contentHorizontalPadding
            // Inside with(recyclerView), `adapter` is the ConcatAdapter. Position 0 is the header
            // and takes the full width. When there are no favorites, every row is full width. The
            // last concat position, the footer, is also full width. Example with 3 columns and 5
            // favorites: there are 7 concat items, positions 0 and 6 take 3 spans each, and
            // positions 1 to 5 take 1 span each.
            gridLayoutManager.spanSizeLookup =
                object : ExGridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when {
                            0 == position -> spanCount
                            (mAdapter != null && 0 == mAdapter!!.itemCount) -> spanCount
                            null != adapter && position + 1 == adapter!!.itemCount -> spanCount
                            else -> 1
                        }
                    }
                }
            layoutManager = gridLayoutManager
        }

        if (mAdapter == null) {
            mAdapter = MyFavoriteAdapter(binding.myPageRecyclerView).also {
                // PREVENT_WHEN_EMPTY holds back the scroll-position restore until the list has
                // items, so a list that is loaded later can still get its position back.
                it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }

        if (mFooterAdapter == null) {
            mFooterAdapter = FooterAdapter()
        }

        // The header adapter takes the header-plus-subtab height plus the status bar height, so
        // the first grid row starts below that space. A new ConcatAdapter is built for each view.
        binding.myPageRecyclerView.adapter =
            ConcatAdapter(
                MyPageHeaderAdapter(
                    binding.myPageRecyclerView.resources
                        .getDimensionPixelSize(dimen.main_header_height_and_subtab_menu_height)
                        + StatusBarManager.getInstance().getStatusBarHeight()),
                mAdapter,
                mFooterAdapter
            )
        binding.myPageRecyclerView.itemAnimator = ItemAnimatorHelper.createItemAnimator().also { it.setRecyclerView(binding.myPageRecyclerView) }
        // The lambda marks concat position 0, the header, for the decoration helper.
        binding.myPageRecyclerView.addItemDecoration(
            ItemDecorationHelper.getExGridLayoutManagerItemDecoration(
                maxWidth,
                contentHorizontalPadding,
                mSpanCount,
                dividerHalfWidth
            ) { position -> 0 == position }
        )

        binding.refreshLayout.apply {
            isRefreshing = false
            isEnabled = true
            // A pull of 98 dp triggers the refresh, and the progress offset starts below the
            // header and status bar height.
            val off = 98.dpToPx()
            val distance = 35.dpToPxFloat()
            setDistanceToTriggerSync(off)
            setProgressViewOffset(
                true,
                this.resources.getDimensionPixelSize(
                    dimen.main_header_height_and_subtab_menu_height
                ) +
                        StatusBarManager.getInstance().getStatusBarHeight(),
                0,
                off,
                distance
            )
            // Pull to refresh calls refresh(false): the swipe spinner shows progress, so the full
            // loading overlay is not shown.
            setOnRefreshListener {
                isRefreshing = true
                refresh(false)
            }
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view and its
        // binding are destroyed.
        vm.viewState.observe(viewLifecycleOwner, ::render)
        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this, homePreCheckCallback)
        // Must run after mAdapter has been created above, because it sets the click holder on that
        // adapter.
        bindClick()
    }

    override fun onResume() {
        super.onResume()

        // Runs the one-shot step that openDeviceAlarmSetting left before opening the system
        // settings, and that step clears itself.
        onResumeAction?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the adapters with the view means the next view starts with an empty list until
        // the view model emits again.
        mAdapter = null
        mFooterAdapter = null
    }

    override fun onDestroy() {
        subTabMenuInterface = null
        super.onDestroy()
    }

    // ========================================================
    // Custom
    // ========================================================

    /* 데이터 갱신 */
    internal fun refresh(showLoadingView: Boolean = true) {
        // The sub-tab menu is disabled and the footer company info is hidden until new data
        // arrives. The load is always forced, and the loading overlay shows by default.
        disableSubTabMenu()
        mFooterAdapter?.setCompanyInfoVisible(false)
        vm.sendIntent(MyFavoriteIntent.LoadData(forceLoad = true, showLoadingView = showLoadingView))
    }

    /* 데이터 로딩 */
    private fun loadData(isForceLoad: Boolean, refreshFavorite: Boolean = false) {
        // A non-forced load lets the view model keep data it already has. refreshFavorite is true
        // only after the edit screen reports changes.
        vm.sendIntent(MyFavoriteIntent.LoadData(isForceLoad, refreshFavorite = refreshFavorite))
    }

    /* 정렬 변경 */
    private fun onSorting() {
        // The logged value is the sort type that will apply after the change, which is the toggle
        // of the current one, and it is logged before ChangeSortType is sent.
        UserEventLog.event(section, page, "sorting_option", UserEventMeta(
            metaLocation = "upper",
            metaValue = vm.currentSortType.toggle().name.lowercase()
        ))
        vm.sendIntent(MyFavoriteIntent.ChangeSortType)
    }

    /* 수정 모드 */
    private fun onEditMode() {
        UserEventLog.event(section, page, "content_edit", UserEventMeta(
            metaLocation =  "upper"
        ))
        // The edit result comes back to activityResultLauncher, where RES_CODE_NEED_UPDATE
        // triggers a reload.
        MyPageEditActivity.startActivityForFavorite(activity, activityResultLauncher)
    }

    private fun goHome(viewData: MyFavoriteContentViewData?) {
        // The item must also implement HomeTransitionInfo; otherwise no transition starts.
        val data = viewData as? HomeTransitionInfo ?: return
        val activity = activity ?: return
        val binding = binding ?: return
        val adapter = mAdapter ?: return

        // the header adapter takes position 0 of the concat adapter
        val position = adapter.currentList.indexOf(viewData)
        // Example: the third favorite (index 2) sits at concat position 3. If the item is not laid
        // out, or indexOf returns -1 (which lands on the header at position 0), the holder is not
        // a MyFavoriteContentViewHolder and nothing happens.
        val holder = binding.myPageRecyclerView.findViewHolderForAdapterPosition(position + 1)
        if (holder is MyFavoriteContentViewHolder) {
            val backgroundImageView = (holder.binding as MypageItemContentFavoriteViewBinding).contentContainerLayout.backgroundImageView
            val previewContainer = activity.findViewById<ViewGroup>(R.id.previewContainer) ?: return
            val mainHeaderGroup = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
            HomeWebtoonTransitionManager.getInstance().enterTransition(
                this,
                data.transitionInfoContentId,
                previewContainer,
                data.transitionInfoBackgroundImageUrl,
                data.transitionInfoBackgroundColor,
                backgroundImageView,
                mainHeaderGroup,
                object : HomeWebtoonTransitionManager.SimpleTransitionListener() {
                    // Once the enter animation ends, HomeActivity is started through the shared
                    // launcher so that its result can reverse the transition. Without a context,
                    // the transition is force-finished so the preview is not left open.
                    override fun onEnterTransitionEnd(contentId: String, currentContentId: String?, index: Int) {
                        context?.let {
                            HomeActivity.startActivity(activityResultLauncher, it, data)
                        } ?: run {
                            HomeWebtoonTransitionManager.getInstance()
                                .enterTransitionForceFinish(data.transitionInfoContentId, previewContainer, mainHeaderGroup)
                        }
                    }
                }
            )
        }
    }

    private fun bindClick() {
        // An image tap logs the 1-based position and starts the precheck. A title tap is ignored
        // on a double click; otherwise it logs the alarm state the tap will produce, the inverse
        // of the current state, and asks the view model to toggle it.
        mAdapter?.clickHolder = (object : MyFavoriteClickHolder {
            override fun onContentImageClick(data: MyFavoriteContentViewData, position: Int) {
                UserEventLog.event(section, page, "content", UserEventMeta(
                    metaContentId = data.contentId.toString(),
                    metaOrder = (position + 1).toString()
                ))
                homePreCheckCallback.tryPrecheck(data)
            }

            override fun onContentTitleClick(data: MyFavoriteContentViewData) {
                if (UiUtils.checkDoubleClick()) return
                UserEventLog.event(section, page, "content_alarm", UserEventMeta(
                    metaContentId = data.contentId.toString(),
                    metaAlarm = (!data.alarmOn).toYN()
                ))
                vm.sendIntent(MyFavoriteIntent.ClickAlarm(data.contentId))
            }
        })
    }

    /**
     * A one-shot step, set only by openDeviceAlarmSetting and cleared by itself or by the Off and
     * Cancel events.
     */
    internal var onResumeAction: (() -> Unit)? = null

    /**
     * Resolved through Koin when the fragment is constructed.
     */
    private var commonPref: CommonPref = KoinHelper.getObj(CommonPref::class.java)

    /**
     * When the user accepts the popup, both notification preferences are turned on,
     * SyncNotification is sent, and then the alarm click for the same content is retried, in that
     * order.
     */
    private fun popupAppAlarmSetting(contentId: Long) {
        PopupHelper.checkAppAlarm(childFragmentManager) {
            commonPref.deviceNotification = true
            commonPref.episodeUpdateNotification = true
            vm.sendIntent(MyFavoriteIntent.SyncNotification)
            vm.sendIntent(MyFavoriteIntent.ClickAlarm(contentId))
        }
    }

    /**
     * After the user confirms the popup, the fragment stores the step that shows the app-alarm
     * popup for this content, then opens the system notification settings. Without a context, the
     * settings do not open, but the step stays pending for the next onResume.
     */
    private fun openDeviceAlarmSetting(contentId: Long) {
        PopupHelper.checkDeviceAlarm(childFragmentManager) {
            onResumeAction = {
                popupAppAlarmSetting(contentId)
                onResumeAction = null
            }
            DeviceInfoUtil.openDeviceNotificationSettings(context ?: return@checkDeviceAlarm)
        }
    }

    /**
     * An On event runs the pending step at once. Off and Cancel events drop it, so a later
     * onResume finds nothing to run.
     */
    private fun rxBusReceive() {
        EventBus.events
            .filter { it is KWEvent.DeviceNotificationSettingsOn }
            .onEach { onResumeAction?.invoke() }.launchIn(lifecycleScope)
        EventBus.events
            .filter { it is KWEvent.DeviceNotificationSettingsOff }
            .onEach { onResumeAction = null }.launchIn(lifecycleScope)
        EventBus.events
            .filter { it is KWEvent.DeviceNotificationSettingsCancel }
            .onEach { onResumeAction = null }.launchIn(lifecycleScope)
    }

    /**
     * Null states, and states that arrive while there is no binding, are ignored.
     */
    internal fun render(viewState: MyFavoriteViewState?) {
        viewState ?: return
        binding ?: return

        when (viewState.uiState) {
            MyFavoriteViewState.UiState.UI_DATA_BUTTON_LAYER -> {
                updateSubTabMenu(viewState.isVisibleButtonLayer, viewState.currentSortType)
            }

            // The first change marks the data as loaded. Data that is not a Collection counts as
            // empty and shows the empty layout.
            MyFavoriteViewState.UiState.UI_DATA_CHANGED -> {
                mAdapter?.let {
                    it.submitList(viewState.data)
                    if (!isDataLoaded)
                        isDataLoaded = true
                }

                inflateEmptyLayout((viewState.data as? Collection<*>)?.isEmpty() ?: true)
                pageTrackEvent()
                hideLoadingView()
                enablePtr()
            }
            MyFavoriteViewState.UiState.UI_DATA_UNCHANGED -> {
                hideLoadingView()
                enablePtr()
            }

            // The flag is cleared before showCompanyInfo runs, so a TYPE_SHOW_INNER_LIST_BOTTOM
            // sent here takes the delayed path.
            MyFavoriteViewState.UiState.UI_DATA_SHOW_COMPANY_INFO -> {
                isDirectSetCompanyInfo = false
                showCompanyInfo(viewState.showCompanyInfoType)
            }

            // Replaces the list and hides the loading view, but leaves pull to refresh as it is.
            MyFavoriteViewState.UiState.UI_DATA_ALARM_CHANGED -> {
                mAdapter?.submitList(viewState.data)
                hideLoadingView()
            }

            // The toast appears only when the alarm was turned on; in both cases the list is
            // replaced.
            MyFavoriteViewState.UiState.UI_DATA_ALARM_STATE_APPLIED -> {
                if (viewState.alarmOn) {
                    CustomToastView.showAtMiddle(context, resources.getString(string.library_tab_favorites_episode_toast))
                }
                mAdapter?.submitList(viewState.data)
            }
            MyFavoriteViewState.UiState.UI_DATA_ALARM_STATE_APPLY_FAILED -> {
                mAdapter?.submitList(viewState.data)
            }

            // The failure is only logged to Crashlytics with its code and message; the user sees
            // nothing except pull to refresh coming back.
            MyFavoriteViewState.UiState.UI_DATA_ALARM_FAILURE -> {
                enablePtr()
                viewState.errorInfo?.let {  errorInfo ->
                    val exceptionStr =
                        "UiDataLoadFailureException : MyFavoriteFragment" +
                                " : errorCode=${errorInfo.errorCode} / errorMessage=${errorInfo.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(exceptionStr)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(exceptionStr))
                }
            }
            // The retry popup appears only while the fragment is visible and ErrorUtils.filterType
            // returns a non-null value for the error code and type. Retrying calls refresh() with
            // the loading overlay.
            MyFavoriteViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                enablePtr()
                if (isVisibleToUser && null != ErrorUtils.filterType(
                        viewState.errorInfo?.errorCode,
                        viewState.errorInfo?.errorType
                    )
                ) {
                    PopupHelper.serverError(childFragmentManager) { refresh() }
                }
            }
            // Sort changes log both the page view and the track event; the only difference between
            // the two branches is the toast text.
            MyFavoriteViewState.UiState.UI_DATA_CHANGED_SORT_UPDATE -> {
                hideLoadingView()
                mAdapter?.submitList(viewState.data)

                pageViewEvent()
                pageTrackEvent()

                CustomToastView.showAtMiddle(context, string.library_tab_favorites_sort_update_toast)
            }
            MyFavoriteViewState.UiState.UI_DATA_CHANGED_SORT_FAVORITE -> {
                hideLoadingView()
                mAdapter?.submitList(viewState.data)

                pageViewEvent()
                pageTrackEvent()

                CustomToastView.showAtMiddle(context, string.library_tab_favorites_sort_added_toast)
            }
            // Clears the adapter list before loading, and hides the login layout so the grid shows
            // again.
            MyFavoriteViewState.UiState.UI_DATA_CLEAR_LOADING -> {
                if (viewState.showLoadingView) showLoadingView()
                showLoginLayout(false)
                mAdapter?.submitListControl(null, true)
            }
            MyFavoriteViewState.UiState.UI_DATA_LOADING -> {
                if (viewState.showLoadingView) showLoadingView()
                showLoginLayout(false)
            }
            // Hides the loading and empty views, places the company info according to
            // UiUtils.isVisibleCompanyInfo, shows the login layout, locks pull to refresh, and
            // hides both sub-tab buttons.
            MyFavoriteViewState.UiState.UI_NEED_LOGIN -> {
                hideLoadingView()
                inflateEmptyLayout(false)
                showCompanyInfo(
                    if (UiUtils.isVisibleCompanyInfo())
                        TypeShowCompanyInfo.TYPE_SHOW
                    else
                        TypeShowCompanyInfo.TYPE_HIDE
                )
                showLoginLayout(true)
                enablePtr(false)
                updateSubTabMenu(false, vm.currentSortType)
            }

            // clickedContentId is carried through so that the later retry targets the same
            // content.
            MyFavoriteViewState.UiState.UI_OPEN_DEVICE_ALARM_SETTING -> {
                openDeviceAlarmSetting(viewState.clickedContentId)
            }
            MyFavoriteViewState.UiState.UI_POPUP_APP_ALARM_SETTING -> {
                popupAppAlarmSetting(viewState.clickedContentId)
            }
            else -> {}
        }
    }

    /**
     * Always stops the spinner; the layout is enabled unless false is passed.
     */
    private fun enablePtr(isEnable: Boolean = true) {
        val binding = binding ?: return

        binding.refreshLayout.apply {
            isRefreshing = false
            isEnabled = isEnable
        }
    }

    /**
     * leftTile stays null when sortType is null. FAVORITE gets the added-order label, and any
     * other type gets the update-order label. The button setters always run, but the menu is
     * redrawn only while the fragment is visible.
     */
    private fun updateSubTabMenu(isVisible: Boolean, sortType: MyFavoriteSortType?) {
        var leftTile : String? = null

        sortType?.let {
            leftTile = getString(
                when(it){
                    MyFavoriteSortType.FAVORITE -> string.library_tab_favorites_sort_added
                    else -> string.library_tab_recent_sort_update
                }
            )
        }

        subTabMenuInterface?.let { subTabMenuInterface ->
            subTabMenuInterface.setLeftButtonInfo(tabPosition, text = leftTile, iconResId = R.drawable.ico_up_down_12, isVisible = isVisible)
            subTabMenuInterface.setRightButtonInfo(tabPosition, string.common_edit, iconResId = R.drawable.ico_edit_12, isVisible = isVisible)
            if(isVisibleToUser){
                subTabMenuInterface.invalidateSubTabMenu(tabPosition)
            }
        }

    }

    /**
     * Besides toggling the sort, the click posts an event that expands the main content menu.
     */
    override fun clickLeftButton() {
        onSorting()
        EventBus.post(KWEvent.MainContentMenuExpandMenu())
    }

    override fun clickRightButton() {
        onEditMode()
    }

    /**
     * Keeps 3 until onViewCreated reads the column-count resource.
     */
    private var mSpanCount: Int = 3

    private fun hideLoadingView() {
        val binding = binding ?: return

        binding.backgroundLoadingView.visibility = View.GONE
    }

    /**
     * Showing the overlay also hides the company info in the footer.
     */
    private fun showLoadingView() {
        val binding = binding ?: return

        binding.backgroundLoadingView.visibility = View.VISIBLE
        mFooterAdapter?.setCompanyInfoVisible(false)
    }

    /**
     * The grid and the login layout are never shown together. The stub is inflated only when it is
     * needed for showing, so hiding before inflation changes only the grid. The button listener is
     * attached again on each show.
     */
    private fun showLoginLayout(isShow: Boolean) {
        val binding = binding ?: return

        binding.myPageRecyclerView.visibility = if (!isShow) View.VISIBLE else View.GONE

        val loginLayout: View = if (binding.stubLoginLayout.isInflated) {
            view?.findViewById(R.id.loginLayout) ?: return
        } else {
            if (!isShow) return
            binding.stubLoginLayout.viewStub?.inflate() ?: return
        }

        loginLayout.visibility = if (isShow) View.VISIBLE else View.GONE

        if (!isShow) return

        loginLayout.apply {
            findViewById<TextView>(R.id.loginInfoTextView)?.setText(string.library_tab_favorites_before_login)
            findViewById<View>(R.id.loginBtnTextView)?.setOnClickListener {
                LoginPopupDialogFragment.show(childFragmentManager, LoginAction.LoginButton)
            }
        }
    }

    /**
     * Follows the same lazy-stub rule as showLoginLayout: the stub is inflated only to show the
     * layout, and hiding a stub that was never inflated does nothing.
     */
    private fun inflateEmptyLayout(emptyTextShow: Boolean) {
        val binding = binding ?: return

        val emptyLayout: View = if (binding.stubEmptyLayout.isInflated) {
            view?.findViewById(R.id.emptyLayout) ?: return
        } else {
            if (!emptyTextShow) return
            binding.stubEmptyLayout.viewStub?.inflate() ?: return
        }

        emptyLayout.visibility = if (emptyTextShow) View.VISIBLE else View.GONE

        if (!emptyTextShow) return

        emptyLayout.findViewById<TextView>(R.id.emptyDescriptionTextView)?.setText(string.library_tab_empty)
    }


    override fun isUseSubTabMenu() = true

    /**
     * When the fragment is not visible, the track event is deferred by setting isTrackEventReady;
     * pageViewEvent calls checkTrackEventReady after logging the page view.
     */
    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            UserEventLog.trackExtra(section, page, actionName, UserEventMeta(
                metaTheme = UiUtils.getAppThemeString(context),
                metaValue = vm.currentSortType.name.lowercase()
            ))
        } else {
            isTrackEventReady = true
        }
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(section, page, actionName, UserEventMeta(
            metaTheme = UiUtils.getAppThemeString(context),
            metaValue = vm.currentSortType.name.lowercase()
        ))
        checkTrackEventReady()
    }

    /**
     * Only a visible fragment disables the shared sub-tab menu.
     */
    private fun disableSubTabMenu(){
        if(isVisibleToUser){
            subTabMenuInterface?.disableSubTabMenu(tabPosition)
        }
    }

    /**
     * A null type is ignored and not recorded. TYPE_SHOW uses the fixed view.
     * TYPE_SHOW_INNER_LIST_BOTTOM puts the info in the list footer when the grid can scroll, and
     * in the fixed view when it cannot. Example: 4 favorites that fit on screen cannot scroll
     * either way, so the footer is hidden and the fixed view is shown. Every other type hides
     * both.
     */
    internal fun showCompanyInfo(type : TypeShowCompanyInfo?){
        val binding = binding ?: return

        type ?: return
        typeShowCompanyInfo = type

        val companyInfo = binding.companyInfo

        when(type){
            TypeShowCompanyInfo.TYPE_SHOW -> {
                mFooterAdapter?.setCompanyInfoVisible(false)
                companyInfo.root.visibility = View.VISIBLE
            }
            TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM -> {
                if (isDirectSetCompanyInfo) {
                    isDirectSetCompanyInfo = false

                    // This path runs only right after an edit result, and it measures
                    // scrollability at once.
                    val isScrollable = binding.myPageRecyclerView.canScrollVertically(1) || binding.myPageRecyclerView.canScrollVertically(-1)
                    mFooterAdapter?.setCompanyInfoVisible(isScrollable)
                    companyInfo.root.visibility = if(isScrollable) View.GONE else View.VISIBLE
                } else {
                    companyInfo.root.visibility = View.GONE
                    // The body runs only while the fragment is resumed. The fixed view stays
                    // hidden for at least 100 ms, then the placement follows scrollability as above.
                    lifecycleScope.launchWhenResumed {
                        delay(100L)
                        val isScrollable = binding.myPageRecyclerView.canScrollVertically(1) || binding.myPageRecyclerView.canScrollVertically(-1)
                        mFooterAdapter?.setCompanyInfoVisible(isScrollable)
                        companyInfo.root.visibility = if(isScrollable) View.GONE else View.VISIBLE
                    }
                }
            }
            else -> {
                // Covers TYPE_HIDE and any other type: both the footer and the fixed view are
                // hidden.
                mFooterAdapter?.setCompanyInfoVisible(false)
                companyInfo.root.visibility = View.GONE
            }
        }
    }
}
