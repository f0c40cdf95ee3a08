/*
 * Shows the user's downloaded titles as a list inside a parent tab container, driven by a view
 * model that emits view states. Intents go out through vm.sendIntent (load, sort change, open
 * detail) and come back through render, which switches on the UI state to update the adapter, the
 * loading view, the empty and login stubs, the company info block and the parent's sub-tab
 * buttons. Tapping an item's image while online runs a home precheck through a second view model,
 * which leads to an animated transition into HomeActivity; otherwise the detail screen opens.
 * Activity results and bus events for login, logout and download changes trigger reloads. The
 * footer adapter is kept across view recreation, while the list adapter is dropped in
 * onDestroyView and rebuilt in onViewCreated.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.CustomItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyDownloadedFragmentBinding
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
import com.obnevik.kakaowebtoon.app.mypage.MyPageDetailActivity
import com.obnevik.kakaowebtoon.app.mypage.MyPageEditActivity
import com.obnevik.kakaowebtoon.app.mypage.MyPageFragment
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.downloaded.viewholder.MyDownloadedContentViewHolder
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.MyDownloadSortType
import com.obnevik.kakaowebtoon.framework.constants.toggle
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyDownloadedFragment : BaseFlowViewModelFragment<MyDownloadedViewData, MyDownloadedViewModel, MyDownloadedFragmentBinding>(), SubTabMenuChildListener {
    companion object {
        const val TAG = "MyDownloadedFragment"

        const val ARGS_POSITION = "args.position"

        /**
         * The position is stored in the arguments so that onCreate can restore it into
         * tabPosition, which identifies this page in every call to the parent's sub-tab menu.
         */
        fun newInstance(position: Int): MyDownloadedFragment = MyDownloadedFragment().apply {
            arguments = Bundle().apply {
                putInt(ARGS_POSITION, position)
            }
        }
    }

    private var mAdapter: MyDownloadedAdapter? = null
    var mFooterAdapter: FooterAdapter? = null
    var typeShowCompanyInfo: TypeShowCompanyInfo? = null
    private var subTabMenuInterface: SubTabMenuInterface? = null
    /**
     * Stays -1 only when the fragment has no arguments at all.
     */
    private var tabPosition: Int = -1
    /**
     * When true, the next TYPE_SHOW_INNER_LIST_BOTTOM measures scrollability at once instead of
     * after a 200 ms delay. showCompanyInfo clears it once it is used.
     */
    var isDirectSetCompanyInfo = false

    override fun getLayoutResId(): Int = R.layout.my_downloaded_fragment

    override fun initViewModel(): MyDownloadedViewModel = getViewModel()

    override val section: String
        get() = "library"

    override val page: String
        get() = "library_download"

    override val actionName: String
        get() = "download"

    /**
     * The launcher is registered as a property initializer, so it exists before the fragment is
     * created, as the Activity Result API requires. Each branch handles one result code, and any
     * other code is ignored.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val activity = activity ?: return@registerForActivityResult
        val data = it.data
        if (it.resultCode == HomeActivity.RESULT_CODE && data != null) {
            //home 포스터를 자연스럽게 돌려놓기 위한 부분
            val previewContainer = activity.findViewById<ViewGroup>(R.id.previewContainer) ?: return@registerForActivityResult
            // These extras identify the poster that the transition animates back into
            // previewContainer.
            val targetId = data.getStringExtra("key.webtoon.id")
            val targetBgUrl = data.getStringExtra("key.webtoon.current.id")
            val mainHeaderGroup = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
            HomeWebtoonTransitionManager.getInstance().exitTransition(targetId, targetBgUrl, previewContainer, mainHeaderGroup)
        } else if (it.resultCode == MyPageFragment.RES_CODE_NEED_UPDATE) {
            // Reload without forcing a full update
            isDirectSetCompanyInfo = true
            loadData(false)
        } else if (it.resultCode == MyPageFragment.RES_CODE_NEED_UPDATE_BY_EPISODE_DELETED) {
            // Reload with a full update
            isDirectSetCompanyInfo = true
            loadData(true)
        }
    }

    /**
     * The view model is built on first access, which happens in onViewCreated when its state is
     * observed.
     */
    private val preCheckViewModel: HomePreCheckViewModel by lazy { HomePreCheckViewModelProvider(this, null, null)() as HomePreCheckViewModel }

    private val homePreCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        // The precheck result comes back through observePrecheckViewState, which receives this
        // callback in onViewCreated.
        override fun tryPrecheck(viewData: ViewData) {
            preCheckViewModel.sendIntent(HomePreCheckIntent.PreCheck(HomePreCheckAction.MyPageDownloaded, viewData))
        }

        override fun homeStart(viewData: ViewData) {
            // Data that is not a MyDownloadedContentViewData becomes null, and goHome then returns
            // without doing anything.
            goHome(viewData as? MyDownloadedContentViewData)
        }
    }

    override fun isUseSubTabMenu(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rxBusReceive()
        // Bundle.getInt returns 0 when the key is missing, so -1 results only when arguments is
        // null.
        tabPosition = arguments?.getInt(ARGS_POSITION) ?: -1
        // If the parent does not implement the interface, this stays null and every sub-tab call
        // becomes a no-op through the safe calls.
        subTabMenuInterface = parentFragment as? SubTabMenuInterface
    }

    override fun onDestroy() {
        subTabMenuInterface = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The footer instance is reused by the next onViewCreated, so it is detached from the old
        // ConcatAdapter before a new ConcatAdapter wraps it.
        mFooterAdapter?.let { footer ->
            (binding?.myPageRecyclerView?.adapter as? ConcatAdapter)?.removeAdapter(footer)
        }
        super.onDestroyView()

        mAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return
        binding.myPageRecyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            setMaxWidthPadding()

            // The list adapter is null after each onDestroyView, so a new one is built here, while
            // the footer may still be the retained instance.
            if (mAdapter == null) {
                mAdapter = MyDownloadedAdapter().apply {
                    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }

            if (mFooterAdapter == null) {
                mFooterAdapter = FooterAdapter()
            }

            // The header height is the header and sub-tab height plus the status bar height. For
            // example, 100 px plus 60 px gives a 160 px header, so the first row starts below the
            // overlaid chrome.
            val triggerOffset = (resources.getDimensionPixelSize(dimen.main_header_height_and_subtab_menu_height) + StatusBarManager.instance.statusBarHeight)

            // Order matters: the header takes adapter position 0, so content item i sits at
            // position i + 1, which goHome relies on.
            adapter = ConcatAdapter(MyPageHeaderAdapter(triggerOffset), mAdapter!!, mFooterAdapter!!)

            val animator: CustomItemAnimator = ItemAnimatorHelper.createItemAnimator()

            animator.setRecyclerView(this)

            itemAnimator = animator
        }

        binding.refreshLayout.run {
            isRefreshing = false
            isEnabled = true

            // The user must pull 98 dp to trigger a refresh, and the spinner starts just below the
            // status bar and header.
            val triggerOffset = 98.dpToPx()

            val loadingColor = 35.dpToPxFloat()

            setDistanceToTriggerSync(triggerOffset)

            setProgressViewOffset(true,
                (StatusBarManager.instance.statusBarHeight + resources.getDimensionPixelSize(dimen.main_header_height_and_subtab_menu_height)), 0, triggerOffset, loadingColor)

            // A pull reloads with forceLoad but without the full-screen loading view. enablePtr
            // clears isRefreshing when a data or failure state arrives.
            setOnRefreshListener {
                isRefreshing = true

                refresh(false)
            }
        }

        // Observing with viewLifecycleOwner stops render calls once the view is destroyed.
        vm.viewState.observe(viewLifecycleOwner, ::render)

        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this@MyDownloadedFragment, homePreCheckCallback)

        // This must run after the adapter is created above, because bindClick attaches its
        // listener to mAdapter.
        bindClick()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The reload is skipped only when saved state is restored without an adapter, which
        // happens if onViewCreated returned early for a missing binding.
        if (savedInstanceState != null && mAdapter == null) {
            return
        }

        loadData(true)
    }

    //region Bind
    private fun bindClick() {
        mAdapter?.clickHolder = (object : MyDownloadedClickHolder {
            override fun onContentTitleClick(data: MyDownloadedContentViewData, position: Int) {
                // itemOrder is 1-based, so position 0 is logged as "1".
                UserEventLog.event(
                    section = section, page = page, actionName = "episode",
                    meta = UserEventMeta(contentId = data.contentId.toString(), itemOrder = (position + 1).toString())
                )

                vm.sendIntent(MyDownloadedIntent.DetailListOpen(data.contentId))
            }

            override fun onContentImageClick(data: MyDownloadedContentViewData, position: Int) {
                UserEventLog.event(
                    section = section, page = page, actionName = "content",
                    meta = UserEventMeta(contentId = data.contentId.toString(), itemOrder = (position + 1).toString())
                )

                // Online, the precheck leads to the home transition. Offline, the detail list
                // opens directly, the same as a title click.
                if (NetworkManager.instance.isConnected) {
                    homePreCheckCallback.tryPrecheck(data)
                } else {
                    vm.sendIntent(MyDownloadedIntent.DetailListOpen(data.contentId))
                }
            }
        })
    }
    //endregion

    //region Data
    private fun loadData(forceLoad: Boolean, showLoadingView: Boolean = true) {
        // UI_DATA_LOADING reads showLoadingView to decide whether to cover the screen with the
        // loading view.
        vm.sendIntent(MyDownloadedIntent.LoadData(forceLoad, showLoadingView))
    }
    //endregion

    //region UI

    fun refresh(showLoadingView:Boolean) {
        // disableSubTabMenu acts only while this page is visible to the user.
        disableSubTabMenu()

        // Company info in the footer stays hidden until a UI_DATA_SHOW_COMPANY_INFO state decides
        // again.
        mFooterAdapter?.setCompanyInfoVisible(false)

        loadData(true, showLoadingView)
    }

    private fun goHome(data: MyDownloadedContentViewData?) {
        // Only items that carry transition info can animate into the home screen.
        if (data !is HomeTransitionInfo) return
        val activity = activity ?: return
        val binding = binding ?: return
        val adapter = mAdapter ?: return
        // indexOf returns -1 for a missing item. That maps to adapter position 0, the header,
        // which is not a content view holder, so nothing happens.
        val index = adapter.currentList.indexOf(data)
        // Offset by the header item
        val item = binding.myPageRecyclerView.findViewHolderForAdapterPosition(index + 1)
        // findViewHolderForAdapterPosition returns null for an off-screen row, and in that case
        // neither the transition nor the navigation happens.
        if (item is MyDownloadedContentViewHolder) {
            val fromView = item.binding.backgroundImageView
            val previewContainer = activity.findViewById<ViewGroup>(R.id.previewContainer) ?: return
            val mainHeaderGroup = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
            HomeWebtoonTransitionManager.getInstance().enterTransition(
                this@MyDownloadedFragment,
                data.transitionInfoContentId,
                previewContainer,
                data.transitionInfoBackgroundImageUrl,
                data.transitionInfoBackgroundColor,
                fromView,
                mainHeaderGroup,
                object: HomeWebtoonTransitionManager.SimpleTransitionListener() {
                    // Once the enter animation ends, HomeActivity is started through the launcher
                    // so that its result reaches the exit-transition branch above. If the fragment
                    // is detached, the transition is force-finished instead.
                    override fun onEnterTransitionEnd(targetId: String, currentBgUrl: String?, currentBgColor: Int) {
                        context?.let {
                            HomeActivity.startActivity(activityResultLauncher, it, data)
                        } ?: run {
                            HomeWebtoonTransitionManager.getInstance().enterTransitionForceFinish(
                                data.transitionInfoContentId,
                                previewContainer,
                                mainHeaderGroup)
                        }
                    }
                }
            )
        }
    }

    private fun updateSubTabMenu(isVisible: Boolean, typeSortDownload: MyDownloadSortType?) {
        // A null sort type gives a null title. DOWNLOAD selects the download label, and every
        // other type selects the storage label.
        val leftTitle = typeSortDownload?.let {
            getString(if (it == MyDownloadSortType.DOWNLOAD) string.library_tab_download_sort_download else string.library_tab_download_sort_storage)
        }

        subTabMenuInterface?.run {
            setLeftButtonInfo(tabPosition, text = leftTitle, iconResId = R.drawable.ico_up_down_12, isVisible = isVisible)
            setRightButtonInfo(tabPosition, string.common_edit, iconResId = R.drawable.ico_edit_12, isVisible = isVisible)

            // The button info is always stored, but the menu is redrawn only while this page is
            // visible.
            if (isVisibleToUser) {
                invalidateSubTabMenu(tabPosition)
            }
        }
    }

    private fun disableSubTabMenu() {
        if (isVisibleToUser) {
            subTabMenuInterface?.disableSubTabMenu(tabPosition)
        }
    }

    private fun onEditMode() {
        UserEventLog.event(
            section = section, page = page, actionName = "content_edit",
            meta = UserEventMeta(location = "upper")
        )

        MyPageEditActivity.startActivityForDownload(activity, activityResultLauncher)
    }

    private fun onSorting() {
        UserEventLog.event(
            section = section, page = page, actionName = "sorting_option",
            meta = UserEventMeta(beforeData = vm.getCurrentSortType().toggle().name.lowercase(), location = "upper")
        )

        vm.sendIntent(MyDownloadedIntent.ChangeSortType)
    }

    override fun clickRightButton() {
        onEditMode()
    }

    override fun clickLeftButton() {
        onSorting()
        // After the sort request, the parent menu is asked to expand through the event bus.
        EventBus.post(KWEvent.MainContentMenuExpandMenu())
    }
    //endregion

    //region
    private fun hideLoadingView() {
        val binding = binding ?: return

        binding.backgroundLoadingView.isVisible = false
    }

    private fun showLoadingView() {
        val binding = binding ?: return

        binding.backgroundLoadingView.isVisible = true

        // Showing the loading view also hides the footer's company info, so stale info does not
        // sit under an emptied list.
        mFooterAdapter?.setCompanyInfoVisible(false)
    }

    private fun rxBusReceive() {
        // The receivers use the fragment's lifecycleScope and are registered in onCreate, so they
        // outlive view recreation. Login and logout reload with the loading view, and a
        // LoginSuccess raised after the dialog below also arrives here.
        EventBus.receive<KWEvent.LoginSuccess>(lifecycleScope) {
            refresh(true)
        }

        EventBus.receive<KWEvent.Logout>(lifecycleScope) {
            refresh(true)
        }

        EventBus.receive<KWEvent.DownloadUpdated>(lifecycleScope) {
            // Download changes reload with forceLoad but without the loading view.
            loadData(true, false)
        }
    }

    private fun inflateEmptyLayout(emptyTextShow: Boolean) {
        val binding = binding ?: return

        // The stub is inflated lazily. If it is already inflated, the existing view is toggled. If
        // it is not, it is inflated only when there is something to show, so an empty state that
        // is never needed never inflates the layout.
        val emptyView = if (binding.stubEmptyLayout.isInflated) {
            view?.findViewById<View>(R.id.emptyLayout) ?: return
        } else if (!emptyTextShow) {
            return
        } else {
            binding.stubEmptyLayout.viewStub?.inflate() ?: return
        }

        emptyView.run {
            val isVisible = emptyTextShow
            this.isVisible = isVisible

            if (!isVisible) {
                return
            }

            findViewById<TextView>(R.id.emptyDescriptionTextView)?.run {
                setText(string.library_tab_download_empty)
            }
        }
    }

    private fun showLoginLayout(isShow: Boolean) {
        val binding = binding ?: return

        // The list and the login layout are mutually exclusive: the list hides whenever the login
        // prompt shows.
        binding.myPageRecyclerView.isVisible = !isShow

        // This follows the same lazy stub rule as inflateEmptyLayout: nothing is inflated just to
        // hide it.
        val loginView = if (binding.stubLoginLayout.isInflated) {
            view?.findViewById<View>(R.id.loginLayout) ?: return
        } else if (!isShow) {
            return
        } else {
            binding.stubLoginLayout.viewStub?.inflate() ?: return
        }

        loginView.run {
            isVisible = isShow
            if (!isShow) {
                return
            }

            findViewById<TextView>(R.id.loginInfoTextView)?.run {
                setText(string.library_tab_download_before_login)
            }

            findViewById<View>(R.id.loginBtnTextView)?.run {
                setOnClickListener {
                    LoginPopupDialogFragment.show(childFragmentManager, LoginAction.LoginButton)
                }
            }
        }
    }
    //endregion

    //region BI
    override fun pageTrackEvent() {
        // When the page is not visible, the tracking event is not sent, and isTrackEventReady
        // marks it as pending instead.
        if (isVisibleToUser) {
            UserEventLog.trackExtra(
                section = section, page = page, actionName = actionName,
                meta = UserEventMeta(appTheme = UiUtils.getAppThemeString(context), beforeData = vm.getCurrentSortType().name.lowercase())
            )
        } else {
            isTrackEventReady = true
        }
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(
            section = section, page = page, actionName = actionName,
            meta = UserEventMeta(appTheme = UiUtils.getAppThemeString(context), beforeData = vm.getCurrentSortType().name.lowercase())
        )
    }
    //endregion

    fun render(viewState: MyDownloadedViewState?) {
        // A null state is ignored. States with no matching case fall to the empty else branch.
        viewState ?: return

        when (viewState.uiState) {
            // A full data change submits the list, shows the empty stub when the list is null or
            // empty, logs tracking, hides the loading view and re-enables pull-to-refresh.
            MyDownloadedViewState.UiState.UI_DATA_CHANGED -> {
                mAdapter?.submitList(viewState.data)

                inflateEmptyLayout(viewState.data.isNullOrEmpty())

                pageTrackEvent()

                hideLoadingView()

                enablePtr()
            }
            // A sort update changes neither the empty stub nor pull-to-refresh. The toast names
            // the new order: DOWNLOAD gives the download toast, and every other type gives the
            // storage toast.
            MyDownloadedViewState.UiState.UI_DATA_CHANGED_SORT_UPDATE -> {
                hideLoadingView()

                mAdapter?.submitList(viewState.data)

                pageViewEvent()
                pageTrackEvent()

                CustomToastView.showAtMiddle(context, if (viewState.currentSortType == MyDownloadSortType.DOWNLOAD) {
                    string.library_tab_recent_sort_download_toast
                } else {
                    string.library_tab_recent_sort_storage_toast
                })
            }
            MyDownloadedViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // On failure, only the spinner stops and pulling is re-enabled. The loading view
                // is not hidden here.
                enablePtr()
            }
            MyDownloadedViewState.UiState.UI_DATA_SHOW_COMPANY_INFO -> {
                // Because the flag is cleared first, this path always takes the delayed
                // measurement branch of showCompanyInfo.
                isDirectSetCompanyInfo = false
                showCompanyInfo(viewState.showCompanyInfoType)
            }
            MyDownloadedViewState.UiState.UI_DATA_BUTTON_LAYER -> {
                updateSubTabMenu(viewState.isVisibleButtonLayer, viewState.currentSortType)
            }
            MyDownloadedViewState.UiState.UI_DATA_LOADING -> {
                // The loading state hides the login layout and clears the list through
                // submitListControl(null, true). The loading view appears only when the load
                // requested it.
                if (viewState.showLoadingView) {
                    showLoadingView()
                }

                showLoginLayout(false)

                mAdapter?.submitListControl(null, true)
            }
            MyDownloadedViewState.UiState.UI_DATA_OTHER_LANGUAGE -> {
                ToastHelper.otherLanguage(context, viewState.clickedData?.language)
            }
            MyDownloadedViewState.UiState.UI_DATA_DETAIL_LIST_OPEN -> {
                viewState.clickedData?.let {
                    MyPageDetailActivity.startActivityForDownload(activity, it.contentId, it.contentTitle, activityResultLauncher)
                }
            }
            MyDownloadedViewState.UiState.UI_NEED_LOGIN -> {
                // When login is needed, the empty stub is hidden, the company info block follows
                // UiUtils, the login prompt is shown, pulling is disabled and the sub-tab buttons
                // are hidden.
                hideLoadingView()

                inflateEmptyLayout(false)

                showCompanyInfo(if (UiUtils.isVisibleCompanyInfo()) {
                    TypeShowCompanyInfo.TYPE_SHOW
                } else {
                    TypeShowCompanyInfo.TYPE_HIDE
                })

                showLoginLayout(true)

                enablePtr(false)

                updateSubTabMenu(false, vm.getCurrentSortType())
            }
            else -> {
            }
        }
    }

    /**
     * Every call stops the spinner. The isEnabled parameter, true by default, decides whether
     * pulling works afterwards.
     */
    private fun enablePtr(isEnabled: Boolean = true) {
        binding?.run {
            refreshLayout.apply {
                isRefreshing = false
                this.isEnabled = isEnabled
            }
        }
    }

    fun showCompanyInfo(type: TypeShowCompanyInfo?) {
        val binding = binding ?: return
        // A null type is ignored, and typeShowCompanyInfo keeps its previous value.
        if (type == null) {
            return
        }

        typeShowCompanyInfo = type

        binding.companyInfo.run {
            when (type) {
                // If the list scrolls, the company info goes into the footer and the fixed view
                // hides. If it does not, the fixed view shows. For example, two rows that fit on
                // screen cannot scroll in either direction, so the footer hides and the fixed
                // block appears.
                TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM -> {
                    if (isDirectSetCompanyInfo) {
                        isDirectSetCompanyInfo = false
                        val isScrollable = binding.myPageRecyclerView.canScrollVertically(1) || binding.myPageRecyclerView.canScrollVertically(-1)
                        mFooterAdapter?.setCompanyInfoVisible(isScrollable)
                        root.isVisible = !isScrollable
                    } else {
                        root.isVisible = false
                        // The delay lets the RecyclerView lay out the newly submitted rows before
                        // scrollability is measured, and launchWhenResumed holds the work until
                        // the fragment is resumed.
                        lifecycleScope.launchWhenResumed {
                            kotlinx.coroutines.delay(200)

                            // The view can be destroyed during the delay, so the binding is read
                            // again and the work stops if it is gone.
                            val recyclerView = this@MyDownloadedFragment.binding?.myPageRecyclerView ?: return@launchWhenResumed
                            val isScrollable = recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)
                            mFooterAdapter?.setCompanyInfoVisible(isScrollable)
                            root.isVisible = !isScrollable
                        }
                    }
                }
                // TYPE_SHOW always uses the fixed block. Every other type hides both the block and
                // the footer copy.
                TypeShowCompanyInfo.TYPE_SHOW -> {
                    mFooterAdapter?.setCompanyInfoVisible(false)
                    root.isVisible = true
                }
                else -> {
                    mFooterAdapter?.setCompanyInfoVisible(false)
                    root.isVisible = false
                }
            }
        }
    }
}
