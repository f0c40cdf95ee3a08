/*
 * Shows the purchased titles list as a grid inside a sub tab. It sends intents to a view model and
 * redraws from every view state the view model emits. onViewCreated builds a RecyclerView whose
 * ConcatAdapter stacks a header spacer, the purchased list and a footer, and wires pull to
 * refresh, paging and item clicks so that each of them feeds back into the view model. render is
 * the single switch on UiState that toggles the loading, empty and login layouts, the parent's
 * sort and edit buttons, and where company info appears. A cover tap first runs a precheck through
 * a second view model and then opens the home screen with a shared transition; activity results
 * either close that transition or force a reload, and login, purchase and refresh events all call
 * refresh.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyPurchasedFragmentBinding
import com.jalvania.kakaowebtoon.databinding.MypageItemContentPurchasedViewBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.ext.MoreLoadingListener
import com.obnevik.kakaowebtoon.app.ext.setMoreLoadingListener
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
import com.obnevik.kakaowebtoon.app.mypage.purchased.viewholder.MyPurchasedContentViewHolder
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.util.ItemDecorationHelper
import com.obnevik.kakaowebtoon.app.util.SizeUtils
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.constants.toggle
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.getSafeContentId
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implements SubTabMenuChildListener so the parent's left and right sub tab buttons reach
 * clickLeftButton (sort) and clickRightButton (edit); the parent is looked up once in onCreate.
 */
class MyPurchasedFragment : BaseFlowViewModelFragment<MyPurchasedViewData, MyPurchasedViewModel, MyPurchasedFragmentBinding>(), SubTabMenuChildListener {
    companion object {
        const val TAG = "MyPurchasedFragment"

        /**
         * Bundle key for this sub tab's index. onCreate reads it into tabPosition, which stays -1
         * only when the fragment has no arguments at all.
         */
        const val ARGS_POSITION = "args.position"

        /**
         * Stores the tab position in the arguments so it survives recreation; every sub tab menu
         * call made by this fragment is keyed by that index.
         */
        fun newInstance(position: Int): MyPurchasedFragment {
            val fragment = MyPurchasedFragment()
            val value = Bundle()
            value.putInt(ARGS_POSITION, position)
            fragment.arguments = value
            return fragment
        }
    }

    /**
     * Purchased list adapter. It is created in onViewCreated when null and cleared in
     * onDestroyView, and render branches that use it skip quietly while it is null.
     */
    private var mAdapter: MyPurchasedAdapter? = null
    /**
     * Footer placed after the list that hosts the more-loading indicator and the in-list company
     * info. It outlives the view and is detached from the ConcatAdapter in onDestroyView.
     */
    internal var mFooterAdapter: FooterAdapter? = null

    /**
     * Overwritten from resources in onViewCreated before the layout manager and decoration are
     * built, so 3 only applies until then.
     */
    private var mSpanCount: Int = 3 // default real grid span count.

    /**
     * Handle returned by setMoreLoadingListener. loadData and sort updates reset its noMoreData
     * flag, and render sets the flag when a more-load fails with the no-more-data error code.
     */
    private var moreLoadingListener: MoreLoadingListener? = null
    private var subTabMenuInterface: SubTabMenuInterface? = null

    /**
     * Separate view model for the check made before opening a title, created lazily on first use.
     * onViewCreated observes its view state, and homePreCheckCallback answers it.
     */
    private val preCheckViewModel: HomePreCheckViewModel by lazy { HomePreCheckViewModelProvider(this, null, null)() }
    /**
     * Registered in a property initializer so it exists before the fragment starts. The home,
     * detail and edit screens all launch through it: a HomeActivity result carrying data ends the
     * home transition, and a need-update result reloads the list.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            val activity = this.activity ?: return@registerForActivityResult
            val data = result?.data
            when {
                (result?.resultCode == HomeActivity.RESULT_CODE && data != null) -> {
                    // 결과로 전달된 웹툰 id 값으로 전환 종료 처리.
                    val previewContainer = activity.findViewById<ViewGroup>(R.id.previewContainer) ?: return@registerForActivityResult
                    // Both ids come back as extras of the result and may be null; they are passed
                    // unchanged to exitTransition together with the preview container and header
                    // group.
                    val webtoonId = data.getStringExtra("key.webtoon.id")
                    val lastComicId = data.getStringExtra("key.webtoon.current.id")
                    val groupAnimation = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
                    val instance = HomeWebtoonTransitionManager.getInstance()
                    instance.exitTransition(webtoonId, lastComicId, previewContainer, groupAnimation)
                }
                (result?.resultCode == MyPageFragment.RES_CODE_NEED_UPDATE) -> {
                    // Set before reloading so the next inner-list-bottom placement in
                    // showCompanyInfo is measured at once instead of after resume. The load is
                    // forced and asks for no animation.
                    isDirectSetCompanyInfo = true
                    loadData(true, useAnimation = false)
                }
            }
        }

    /**
     * Bridges the precheck flow. tryPrecheck sends the clicked item to the precheck view model,
     * and homeStart is the callback the precheck observer uses to open the home screen.
     */
    private val homePreCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        override fun tryPrecheck(data: ViewData) {
            preCheckViewModel.sendIntent(HomePreCheckIntent.PreCheck(HomePreCheckAction.MyPagePurchased, data))
        }

        override fun homeStart(data: ViewData) {
            // A ViewData that is not a MyPurchasedContentViewData casts to null, and goHome then
            // returns without doing anything.
            goHome(data as? MyPurchasedContentViewData)
        }
    }

    /**
     * True once a list has been submitted. onSaveInstanceState saves it so that a restored
     * fragment does not force its first load.
     */
    private var isDataLoaded: Boolean = false

    /**
     * Last type applied by showCompanyInfo; null until one arrives.
     */
    internal var typeShowCompanyInfo: TypeShowCompanyInfo? = null
    /**
     * When true, showCompanyInfo measures scrollability immediately instead of waiting for resume.
     * A need-update activity result sets it; the company info branch of render and showCompanyInfo
     * itself clear it.
     */
    internal var isDirectSetCompanyInfo = false

    private var tabPosition: Int = -1

    override fun initViewModel(): MyPurchasedViewModel = getViewModel()

    override fun getLayoutResId(): Int = R.layout.my_purchased_fragment

    override fun isUseSubTabMenu(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscriptions use the fragment's lifecycleScope rather than the view's, so they start
        // once here and can fire while no view exists.
        rxBusReceive()

        tabPosition = arguments?.getInt(ARGS_POSITION) ?: -1

        // The parent owns the sort and edit buttons only if it implements SubTabMenuInterface;
        // when it does not, updateSubTabMenu and disableSubTabMenu do nothing.
        subTabMenuInterface = parentFragment as? SubTabMenuInterface
    }

    override fun onDestroy() {
        // Released here, mirroring where onCreate acquired it, so the parent is not referenced
        // past this fragment's life.
        subTabMenuInterface = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The footer instance survives view destruction, so it is removed from the old
        // ConcatAdapter first and is no longer registered there when onViewCreated builds a new
        // one.
        mFooterAdapter?.let { footer ->
            (binding?.myPageRecyclerView?.adapter as? ConcatAdapter)?.removeAdapter(footer)
        }
        super.onDestroyView()
        // The adapter's constructor takes the RecyclerView, so it must be rebuilt for the next
        // view instead of reused.
        mAdapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the loaded flag is saved; onViewStateRestored reads it back under the same key.
        outState.putBoolean("save.state.data.loaded", isDataLoaded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no binding nothing is wired, including the observers, the refresh listener and the
        // click holder.
        val binding = binding ?: return
        binding.vm = vm

        // Column count and width limits come from resources, so they can differ by configuration.
        // The same values feed both the layout manager and the item decoration, which keeps spans
        // and spacing in agreement.
        mSpanCount = resources.getInteger(EnvR.integer.main_big_grid_list_column_count)
        val contentMaxWidth = SizeUtils.getContentMaxWidth(context, EnvR.dimen.main_content_max_width)
        val contentMaxWidthPadding = SizeUtils.getPaddingHorizontal(context, EnvR.dimen.main_banner_horizontal_margin)
        val itemDividerHalfWidth = SizeUtils.getDividerHalfWidth(context, EnvR.dimen.main_content_divider_half_width)

        // RecyclerView 설정
        val recyclerView = binding.myPageRecyclerView.apply {
            setHasFixedSize(true)

            // 리스트 레이아웃 매니저 설정
            val gridLayoutManager = ExGridLayoutManager(context, mSpanCount).apply {
                maxWidth = contentMaxWidth
                this.contentMaxWidthPadding = contentMaxWidthPadding
                spanSizeLookup = object : ExGridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The header at position 0, every row while the purchased list is empty,
                        // and the last row of the combined adapter take the full width; all other
                        // rows take one column. With 3 columns and 7 combined rows, positions 0
                        // and 6 span 3 and positions 1 to 5 span 1.
                        return if (position == 0 || mAdapter?.itemCount == 0 || position + 1 == adapter?.itemCount)
                            spanCount
                        else
                            1
                    }
                }
            }
            layoutManager = gridLayoutManager

            // 아이템 애니메이션 설정
            val sampleItemAnimator = ItemAnimatorHelper.createItemAnimator().apply {
                setRecyclerView(binding.myPageRecyclerView)
            }
            itemAnimator = sampleItemAnimator

            // 아이템 Drawable/Decoration 설정
            val gridLayoutManagerItemDecoration =
                ItemDecorationHelper.getExGridLayoutManagerItemDecoration(
                    contentMaxWidth,
                    contentMaxWidthPadding,
                    mSpanCount,
                    itemDividerHalfWidth
                ) { position -> position == 0 }
            // The lambda flags only position 0, the header spacer, for the helper to treat
            // differently from grid cells.
            addItemDecoration(gridLayoutManagerItemDecoration)
        }
        // Each request for the next page is posted to the main looper, so the intent is sent after
        // the scroll callback that triggered it returns.
        moreLoadingListener = recyclerView.setMoreLoadingListener(object : MoreLoadingListener {
            // Starts false for every new view; render sets it to true on a no-more-data failure.
            override var noMoreData = false
            override fun onMoreLoad() {
                Handler(Looper.getMainLooper()).post {
                    vm.sendIntent(MyPurchasedIntent.LoadMoreData(onlyShowType = true))
                }
            }
        })
        // onDestroyView clears mAdapter, so each new view normally gets a fresh adapter bound to
        // it. PREVENT_WHEN_EMPTY holds back scroll state restoration until the list has items.
        if (mAdapter == null) {
            mAdapter = MyPurchasedAdapter(recyclerView).also {
                it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }

        if (mFooterAdapter == null) {
            mFooterAdapter = FooterAdapter()
        }
        // The header spacer height is the main header plus sub tab height plus the status bar,
        // which puts the first grid row below the top bars. The refresh spinner uses the same sum
        // as its start offset.
        val dimensionPixelSize = recyclerView
            .resources
            .getDimensionPixelSize(EnvR.dimen.main_header_height_and_subtab_menu_height)
        // The order is header, list, footer, so list index i is adapter position i + 1; goHome and
        // the span lookup both rely on that offset.
        recyclerView.adapter = ConcatAdapter(
            MyPageHeaderAdapter(
                size = dimensionPixelSize + StatusBarManager.getInstance().statusBarHeight
            ),
            mAdapter,
            mFooterAdapter
        )

        // Pull To Referesh 설정
        val refreshLayout = binding.refreshLayout.apply {
            // Reset so a recreated view never starts with a spinner showing.
            isRefreshing = false
            isEnabled = true
        }

        val ptrDistance = 98.dpToPx()
        val defaultOffset = 35.dpToPxFloat()
        with(refreshLayout) {
            setDistanceToTriggerSync(ptrDistance)
            // The second argument is the same header-plus-status-bar height used for the header
            // spacer, so the spinner appears under the top bars; a pull of 98dp triggers a
            // refresh.
            setProgressViewOffset(
                true,
                (resources.getDimensionPixelSize(EnvR.dimen.main_header_height_and_subtab_menu_height) + StatusBarManager.getInstance().statusBarHeight),
                0,
                ptrDistance,
                defaultOffset
            )
            setOnRefreshListener {
                // A pull refresh asks for no full-screen loading view because the spinner already
                // shows progress. enablePtr stops the spinner when data, a failure or a need-login
                // state arrives.
                isRefreshing = true
                refresh(showLoadingView = false)
            }
        }

        // UI 데이터 Observer (Flow)
        vm.viewState.observe(viewLifecycleOwner, ::render)

        // Precheck results are observed with the view lifecycle and routed to
        // homePreCheckCallback.
        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this, homePreCheckCallback)

        // Runs after mAdapter is created above, because it sets the click holder on that instance.
        bindClick()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState) // onSaveInstanceState 에서 저장해 놓은 데이터 복구 작업.

        // 저장된 값이 있는 경우라면 최초의 데이터 리프레시를 하지 않는다.
        if (savedInstanceState != null) {
            // Without an adapter the method returns before loadData, so a restore with no adapter
            // sends no load at all.
            mAdapter ?: return
            // A saved true flag makes the following call pass forceLoad false; a fresh start, or a
            // saved false flag, forces the load.
            isDataLoaded = savedInstanceState.getBoolean("save.state.data.loaded")
        }

        // 최초의 데이터 리프레시.
        // 최초에만 데이터를 로드한다.
        loadData(!isDataLoaded)
    }

    //
    // 데이터 로드 관련 작업.
    //

    private fun loadData(forceLoad: Boolean, useAnimation: Boolean = true, showLoadingView: Boolean = true) {
        // Every load, including refreshes and activity-result reloads, re-arms paging by clearing
        // noMoreData before sending the intent.
        moreLoadingListener?.noMoreData = false
        vm.sendIntent(MyPurchasedIntent.LoadData(forceLoad, useAnimation, showLoadingView))
    }

    /**
     * Pull to Refresh
     */
    internal fun refresh(showLoadingView: Boolean = true) {
        // Disables the parent's sort and edit buttons while reloading, and hides the footer
        // company info until a later company info state places it again.
        disableSubTabMenu()
        mFooterAdapter?.setCompanyInfoVisible(false)
        loadData(forceLoad = true, useAnimation = true, showLoadingView)
    }

    //
    // Event Receive
    //

    private fun rxBusReceive() {
        EventBus.receive<KWEvent.LoginResult>(lifecycleScope) { event ->
            when (event.type) {
                // Only a successful login or logout reloads the list; cancels and failures leave
                // the screen unchanged.
                LoginResultEventType.LOGIN_SUCCESS, LoginResultEventType.LOGOUT_SUCCESS -> refresh()
                LoginResultEventType.LOGIN_CANCEL, LoginResultEventType.LOGIN_FAILURE, LoginResultEventType.LOGOUT_FAILURE -> Unit
            }
        }
        // A completed purchase and an explicit my page refresh event both reload the list with the
        // full loading view.
        EventBus.receive<KWEvent.PurchaseComplete>(lifecycleScope) {
            refresh()
        }
        EventBus.receive<KWEvent.MyPageRefresh>(lifecycleScope) {
            refresh()
        }
    }

    //
    // UI 데이터 Observer/Rendering Function
    //

    internal fun render(viewState: MyPurchasedViewState?) {
        // Null states are ignored, and so is every state that arrives while binding is null.
        val viewState = viewState ?: return
        binding ?: return

        when (viewState.uiState) {
            // Loading hides the login layout, which also makes the RecyclerView visible again. The
            // loading view appears only when the state asks for it, so during a pull refresh the
            // spinner is shown alone.
            MyPurchasedViewState.UiState.UI_DATA_LOADING -> {
                if (viewState.showLoadingView) {
                    showLoadingView()
                }

                //로그인 레이아웃 비활성화를 위한 설정.
                showLoginLayout(isShow = false)
            }
            MyPurchasedViewState.UiState.UI_DATA_MORE_LOADING -> {
                mFooterAdapter?.moreLoadingView?.showLoading()
            }
            // Submits the list, shows the empty layout only when the data is null or empty, hides
            // the loading view, and re-enables pull refresh, which also stops its spinner.
            MyPurchasedViewState.UiState.UI_DATA_CHANGED -> {
                // 구매 작품 데이터 변경 처리.
                adapterSubmitList(viewState)

                // 리스트가 비어있을 경우에 대한 처리.
                inflateEmptyLayout(isEmptyTextShow = viewState.data.isNullOrEmpty())
                hideLoadingView()
                enablePtr()
            }
            // Differs from plain loading by wiping the list at once through
            // submitListControl(null, true).
            MyPurchasedViewState.UiState.UI_DATA_CLEAR_LOADING -> {
                if (viewState.showLoadingView) {
                    showLoadingView()
                }

                //로그인 레이아웃 비활성화를 위한 설정.
                showLoginLayout(isShow = false)
                mAdapter?.submitListControl(null, true)
            }
            MyPurchasedViewState.UiState.UI_DATA_MORE_CHANGED -> {
                adapterSubmitList(viewState)
                mFooterAdapter?.moreLoadingView?.hideLoading()
            }
            // Not logged in: hides the list and the loading view, shows the login layout, blocks
            // pull refresh, and disables the sort and edit buttons under the default sort label.
            // Whether company info shows is decided here by UiUtils rather than by the view
            // model's type.
            MyPurchasedViewState.UiState.UI_NEED_LOGIN -> {
                hideLoadingView()
                inflateEmptyLayout(isEmptyTextShow = false)
                val type = if (UiUtils.isVisibleCompanyInfo()) {
                    TypeShowCompanyInfo.TYPE_SHOW
                } else {
                    TypeShowCompanyInfo.TYPE_HIDE
                }
                showCompanyInfo(type)
                showLoginLayout(isShow = true)
                enablePtr(enable = false)

                updateSubTabMenu(isEnabled = false, getString(EnvR.string.library_tab_possessed_sort_possessed))
            }
            // Button state and sort label come from the view model; a null sort type passes a null
            // title.
            MyPurchasedViewState.UiState.UI_DATA_BUTTON_LAYER -> {
                val sortString = viewState.currentSortType?.displayName
                updateSubTabMenu(viewState.isVisibleButtonLayer, sortString)
            }
            // Opens the detail screen through the shared launcher, so a need-update result from it
            // reloads the list. A state without clicked data does nothing.
            MyPurchasedViewState.UiState.UI_DATA_DETAIL_LIST_OPEN -> {
                val clickedData = viewState.clickedData ?: return
                MyPageDetailActivity.startActivityForPurchase(context, clickedData.contentId, clickedData.contentTitle, activityResultLauncher)
            }
            // The flag is cleared before showCompanyInfo runs, so an inner-list-bottom type
            // arriving here always takes the deferred path that waits for resume.
            MyPurchasedViewState.UiState.UI_DATA_SHOW_COMPANY_INFO -> {
                isDirectSetCompanyInfo = false
                showCompanyInfo(viewState.showCompanyInfoType)
            }
            MyPurchasedViewState.UiState.UI_DATA_OTHER_LANGUAGE -> {
                val clickedData = viewState.clickedData
                ToastHelper.otherLanguage(context, clickedData?.language)
            }
            // Stops the footer indicator. Only the no-more-data error code stops further paging;
            // any other error leaves noMoreData unchanged.
            MyPurchasedViewState.UiState.UI_DATA_MORE_LOAD_FAILURE -> {
                mFooterAdapter?.moreLoadingView?.hideLoading()
                if (viewState.errorInfo?.errorCode == WebtoonException.ERROR_CODE_NO_MORE_DATA) {
                    moreLoadingListener?.noMoreData = true
                }
            }
            // Re-enables pull refresh so the user can retry. When error info exists, it is logged
            // to Crashlytics and recorded as a non-fatal exception.
            MyPurchasedViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                enablePtr()

                viewState.errorInfo?.let {
                    val uiDataLoadFailureExceptionMessage = "UiDataLoadFailureException : MyPurchasedFragment : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(uiDataLoadFailureExceptionMessage)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(uiDataLoadFailureExceptionMessage))
                }
            }
            // A sort change submits the new list with diffing, re-arms paging, sends page view and
            // track events carrying the new sort name, and shows the sort toast.
            MyPurchasedViewState.UiState.UI_DATA_CHANGED_SORT_UPDATE -> {
                hideLoadingView()
                mAdapter?.submitList(viewState.data)
                moreLoadingListener?.noMoreData = false
                //애널리틱스 재조회 발생인 페이지뷰 및 값 설정.
                pageViewEvent()
                pageTrackEvent()

                // 정렬 순서 변경 토스트 팝업.
                CustomToastView.showAtMiddle(context, viewState.currentSortType?.message)
            }
            else -> {}
        }
    }

    /**
     * The empty layout sits in a ViewStub that is inflated only when the first empty result
     * arrives; later calls just toggle its visibility. A non-empty result before any inflation
     * returns early and leaves the stub alone.
     */
    private fun inflateEmptyLayout(isEmptyTextShow: Boolean) {
        val binding = binding ?: return // return null root view
        val layoutView: View = if (binding.stubEmptyLayout.isInflated) {
            // 이미 이전에 inflated 되었다면 view 값 설정.
            view?.findViewById<View>(R.id.emptyLayout) ?: return // return If it has already been previously inflated and is null from the view value search.
        } else {
            // 변경된 결과가 Empty 이고 이전에 inflated 되지 않았다면 inflated 작업 수행.
            if (!isEmptyTextShow) {
                return // return If the changed result is not Empty but has not been inflated previously.
            }
            // ViewStub inflate and set view value.
            val viewStub = binding.stubEmptyLayout.viewStub ?: return // return null root view
            viewStub.inflate()
        }

        // set visibility
        layoutView.visibility = if (isEmptyTextShow) View.VISIBLE else View.GONE

        // 데이터 리스트일 경우 empty 레이아웃 visible/gone 처리.
        if (!isEmptyTextShow) {
            // After a non-empty result the layout is now gone, and there is no text to update.
            return // 데이터 리스트일 경우 empty 레이아웃 미 표시.
        }

        // 빈 화면인 경우 텍스트 변경.
        layoutView.findViewById<TextView>(R.id.emptyDescriptionTextView)?.let { textView ->
            val emptyText = EnvR.string.library_tab_possessed_unavailable_series
            // The description text is set again on every empty result.
            textView.setText(emptyText)
        }
    }

    /**
     * Also hides the footer company info, so a later company info state must place it again.
     */
    private fun showLoadingView() {
        val binding = binding ?: return
        binding.backgroundLoadingView.visibility = View.VISIBLE

        // 데이터 셋팅 시 회사정보를 숨기고 다시 셋팅한다.
        mFooterAdapter?.setCompanyInfoVisible(false)
    }

    private fun hideLoadingView() {
        val binding = binding ?: return
        binding.backgroundLoadingView.visibility = View.GONE
    }

    /**
     * Always stops the refresh spinner; passing false, as the need-login state does, also blocks
     * pulling.
     */
    private fun enablePtr(enable: Boolean = true) {
        val binding = binding ?: return
        binding.refreshLayout.apply {
            isRefreshing = false
            isEnabled = enable
        }
    }

    /**
     * 목록 변경 메소드 분기 처리
     *
     * viewState.useAnimation 이 false 이면 목록 자체를 재설정한다.
     */
    private fun adapterSubmitList(viewState: MyPurchasedViewState) {
        // When useAnimation is true the list is diffed with submitList; otherwise the list is
        // replaced through submitListControl(data, true).
        val adapter = mAdapter ?: return
        if (viewState.useAnimation) {
            adapter.submitList(viewState.data)
        } else {
            adapter.submitListControl(viewState.data, true)
        }

        // Every successful submit marks the data as loaded, which is the value onSaveInstanceState
        // later stores.
        if (isDataLoaded.not()) {
            isDataLoaded = true
        }

        // submitList 후 pageTrackEvent 호출.
        pageTrackEvent()
    }

    /**
     * The left button is the sort button, with a text title and 0 passed as its string resource;
     * the right button is the edit button, with a string resource and no text. Both share
     * isEnabled, and only the visible tab triggers a redraw of the menu.
     */
    private fun updateSubTabMenu(isEnabled: Boolean, sortButtonTitle: String?) {
        val subTabMenuInterface = subTabMenuInterface ?: return
        subTabMenuInterface.setLeftButtonInfo(tabPosition, 0, sortButtonTitle, R.drawable.ico_up_down_12, isEnabled)
        subTabMenuInterface.setRightButtonInfo(tabPosition, EnvR.string.common_edit, null, R.drawable.ico_edit_12, isEnabled)

        if (isVisibleToUser) {
            subTabMenuInterface.invalidateSubTabMenu(tabPosition)
        }
    }

    /**
     * Only the visible tab disables the shared sub tab menu, so a refresh in a background tab
     * leaves the tab on screen untouched.
     */
    private fun disableSubTabMenu() {
        if (isVisibleToUser) {
            subTabMenuInterface?.disableSubTabMenu(tabPosition)
        }
    }

    /**
     * Company info has two homes: the footer inside the list, or a fixed view in the layout. For
     * inner-list-bottom, a list that can scroll either way shows it in the footer, and otherwise
     * the fixed view shows it, so it never appears in both. TYPE_SHOW uses only the fixed view,
     * and any other type hides both.
     */
    internal fun showCompanyInfo(type: TypeShowCompanyInfo?) {
        val binding = binding ?: return
        val type = type ?: return
        typeShowCompanyInfo = type

        val companyInfo = binding.companyInfo
        when (type) {
            TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM -> {
                // Direct mode measures right away and clears the flag, so it applies to this
                // single call only.
                if (isDirectSetCompanyInfo) {
                    isDirectSetCompanyInfo = false
                    val recyclerView = binding.myPageRecyclerView
                    val canScroll = (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1))
                    mFooterAdapter?.setCompanyInfoVisible(canScroll)
                    companyInfo.root.isVisible = !canScroll
                } else {
                    // The fixed view is hidden until the deferred measurement runs.
                    companyInfo.root.isVisible = false
                    // 화면이 재개된 뒤 스크롤 가능 여부에 따라 회사정보 위치를 정한다.
                    lifecycleScope.launchWhenResumed {
                        // Binding is read again inside the coroutine because the view may have
                        // been destroyed before resume.
                        val recyclerView = this@MyPurchasedFragment.binding?.myPageRecyclerView ?: return@launchWhenResumed
                        val canScroll = (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1))
                        mFooterAdapter?.setCompanyInfoVisible(canScroll)
                        companyInfo.root.isVisible = !canScroll
                    }
                }
            }
            TypeShowCompanyInfo.TYPE_SHOW -> {
                mFooterAdapter?.setCompanyInfoVisible(false)
                companyInfo.root.isVisible = true
            }
            else -> {
                mFooterAdapter?.setCompanyInfoVisible(false)
                companyInfo.root.isVisible = false
            }
        }
    }

    /**
     * The RecyclerView is hidden while the login layout shows, and vice versa. The stub is
     * inflated only when login must show. Each time it is shown, the description text and the
     * click listener are set again, and the button opens the login popup in the child fragment
     * manager.
     */
    private fun showLoginLayout(isShow: Boolean) {
        val binding = binding ?: return
        binding.myPageRecyclerView.isVisible = !isShow

        if (binding.stubLoginLayout.isInflated) {
            val layoutView = view?.findViewById<View>(R.id.loginLayout) ?: return
            layoutView.isVisible = isShow

            if (isShow) {
                // 설명 텍스트 처리.
                layoutView.findViewById<TextView>(R.id.loginInfoTextView)?.setText(EnvR.string.library_tab_possessed_before_login)

                // 로그인 버튼 Click Listener.
                layoutView.findViewById<View>(R.id.loginBtnTextView)?.setOnClickListener {
                    LoginPopupDialogFragment.show(childFragmentManager, LoginAction.LoginButton)
                }
            }
        } else if (isShow) {
            val viewStub = binding.stubLoginLayout.viewStub ?: return // return null root view
            val layoutView = viewStub.inflate()
            layoutView.isVisible = true

            // 설명 텍스트 변경 처리.
            layoutView.findViewById<TextView>(R.id.loginInfoTextView)?.setText(EnvR.string.library_tab_possessed_before_login)

            // 로그인 버튼 Click Listener.
            layoutView.findViewById<View>(R.id.loginBtnTextView)?.setOnClickListener {
                LoginPopupDialogFragment.show(childFragmentManager, LoginAction.LoginButton)
            }
        }
    }

    /**
     * After starting the sort, the sort button also posts MainContentMenuExpandMenu on the event
     * bus.
     */
    override fun clickLeftButton() {
        onSorting()
        EventBus.post(KWEvent.MainContentMenuExpandMenu())
    }

    override fun clickRightButton() {
        onEditMode()
    }

    // 구매 작품 아이템 클릭 처리.
    private fun bindClick() {
        // Both clicks log the item's 1-based index in the current list; indexOf returns -1 for a
        // missing item, so 0 is logged in that case. A cover click goes through the precheck, and
        // a title click asks the view model to open the detail list.
        mAdapter?.clickHolder = (object : MyPurchasedClickHolder {
            override fun onContentImageClick(data: MyPurchasedContentViewData) {
                val adapter = mAdapter ?: return
                val createdIndex = adapter.currentList.indexOf(data) + 1    // 1 base

                val meta = UserEventMeta(contentId = data.getSafeContentId().toString(), createdIndex = createdIndex.toString())
                UserEventLog.event(section, page, "content", meta = meta)

                // 상품(작품) open
                homePreCheckCallback.tryPrecheck(data)
            }

            override fun onContentTitleClick(data: MyPurchasedContentViewData) {
                val adapter = mAdapter ?: return
                val createdIndex = adapter.currentList.indexOf(data) + 1    // 1 base

                val meta = UserEventMeta(contentId = data.getSafeContentId().toString(), createdIndex = createdIndex.toString())
                UserEventLog.event(section, page, "episode", meta = meta)

                // 상세 open
                vm.sendIntent(MyPurchasedIntent.DetailListOpen(data.getSafeContentId()))
            }
        })
    }

    /**
     * Needs the item to implement HomeTransitionInfo, to still be in the list and to have a bound
     * content view holder; any miss returns without opening home. The holder lookup adds 1 for the
     * header spacer, so list index 2 is adapter position 3.
     */
    private fun goHome(viewData: MyPurchasedViewData?) {
        val info = (viewData as? HomeTransitionInfo) ?: return
        val localActivity = this.activity ?: return
        val binding = binding ?: return

        val selectItem = mAdapter?.currentList?.indexOf(viewData) ?: return
        val holder = binding.myPageRecyclerView.findViewHolderForAdapterPosition(selectItem + 1)

        if (holder !is MyPurchasedContentViewHolder) {
            return
        }

        // 전환 시작 홈 이미지 뷰
        val homeImageView: ScrollableImageView = (holder.binding as MypageItemContentPurchasedViewBinding).contentContainerLayout.backgroundImageView

        // If the activity has no preview container, nothing happens and home is not opened.
        localActivity.findViewById<ViewGroup>(R.id.previewContainer)?.let { previewContainer ->
            val groupAnimation = localActivity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
            HomeWebtoonTransitionManager.getInstance().enterTransition(this,
                    info.transitionInfoContentId,
                    previewContainer,
                    info.transitionInfoBackgroundImageUrl,
                    info.transitionInfoBackgroundColor,
                    homeImageView,
                    groupAnimation,
                    object : HomeWebtoonTransitionManager.SimpleTransitionListener() {
                        // Home starts only after the enter animation finishes. If the fragment has
                        // lost its context by then, the transition is force-finished instead.
                        override fun onEnterTransitionEnd(contentId: String, comicId: String?, topGroupShow: Int) {
                            context?.let {
                                HomeActivity.startActivity(activityResultLauncher, it, info)
                            } ?: run {
                                // 컨텍스트가 없는 경우 전환 상태를 강제로 종료한다.
                                val instance = HomeWebtoonTransitionManager.getInstance()
                                instance.enterTransitionForceFinish(info.transitionInfoContentId, previewContainer, groupAnimation)
                            }
                        }
                    }
            )
        }
    }


    //=====================================================================================================================================================================
    //------------------------------------------------------------------------------------------------------ sort & List Edit ---------------------------------------------
    //=====================================================================================================================================================================
    private fun onEditMode() {
        // Edit opens through the shared launcher, so a need-update result from the edit screen
        // reloads the list without animation.
        val metaUser = UserEventMeta(clickLocation = "upper")
        UserEventLog.event(section, page, "content_edit", meta = metaUser)
        MyPageEditActivity.startActivityForPurchase(activity, activityResultLauncher)
    }

    private fun onSorting() {
        // Logs the toggled value of the current sort type in lowercase, computed before
        // ChangeSortType is sent to the view model.
        val nextSortType = vm.getCurrentSortType().toggle().name.lowercase()
        val metaPv = UserEventMeta(clickLocation = "upper")
        metaPv.traySelectedFilterNo = nextSortType

        UserEventLog.event(section, page, "sorting_option", meta = metaPv)

        vm.sendIntent(MyPurchasedIntent.ChangeSortType)
    }

    /**
     * section and page tag every event logged here; actionName is added only to page view and
     * track events.
     */
    override val section: String = "library"

    override val page: String = "library_purchased"

    override val actionName: String = "purchased"

    /**
     * Logs a page view with the current sort name and app theme, then calls checkTrackEventReady.
     */
    override fun pageViewEvent() {
        val theme = UiUtils.getAppThemeString(context)
        val sortName = vm.getCurrentSortType().name.lowercase()

        val meta = UserEventMeta(traySelectedFilterNo = sortName)

        meta.also {
            it.appTheme = theme
        }

        UserEventLog.pageView(section, page, actionName, meta)
        checkTrackEventReady()
    }

    override fun pageTrackEvent() {
        // While the tab is hidden nothing is sent and only isTrackEventReady is set; when the tab
        // is visible, a track event carrying the sort name and theme is logged.
        if (isVisibleToUser.not()) {
            isTrackEventReady = true
            return
        }

        val theme = UiUtils.getAppThemeString(context)
        val metaScreen = UserEventMeta(
            traySelectedFilterNo = vm.getCurrentSortType().name.lowercase()).also {
            it.appTheme = theme
        }
        UserEventLog.trackExtra(section, page, actionName, metaScreen)
    }
}
