/*
 * Shows the user's purchased-content library as a grid, built from a header row, the collection
 * list and a load-more footer joined in one ConcatAdapter. User actions and lifecycle events
 * become MyCollectionIntent objects sent to MyCollectionViewModel. The resulting
 * MyCollectionViewState values come back through LiveData into render, which updates the list, the
 * login group, the bottom edit layer and the pull-to-refresh layout. RxBus login, logout and
 * collection-refresh events trigger a forced reload. A content image click runs a shared-element
 * transition into HomeActivity, and returning from it plays the exit transition in
 * onActivityResult.
 */
package com.obnevik.kakaowebtoon.app.mypage.collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.widget.WebtoonSwipeRefreshLayout
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyCollectionFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.base.DataLoader
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.login.LoginAction
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.mypage.MoreLoadAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.collection.viewholder.MyCollectionContentViewholder
import com.obnevik.kakaowebtoon.app.mypage.decoration.MyPageDecoration
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageMoreViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.mypage.getSafeContentId
import com.obnevik.kakaowebtoon.framework.utils.ErrorUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionViewState
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import io.reactivex.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implements DataLoader so the base class and the load-more footer can drive refresh and loadMore;
 * page, section and action name feed the base class and the event logs.
 */
class MyCollectionFragment : BaseViewModelFragment<MyPageListViewData, MyCollectionViewModel, MyCollectionFragmentBinding>(), DataLoader{

    companion object {
        fun newInstance() = MyCollectionFragment()
        const val TAG = "MyCollectionFragment"
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"
    }

    /**
     * Set after the first UI_DATA_CHANGED and saved in the instance state, so a recreated fragment
     * does not force a reload it already did.
     */
    private var isDataLoaded = false
    /**
     * Lives only as long as the view: created in onViewCreated when null and cleared in
     * onDestroyView.
     */
    internal var mAdapter: MyCollectionAdapter? = null

    private val section: String? = "library"
    private val page: String? = "library_purchased"
    private val actionName: String? = "purchased"

    /**
     * Default of 3 is replaced from the column-count resource in onViewCreated before the loading
     * view uses it.
     */
    private var mSpanCount: Int = 3

    override fun getPage(): String? = page

    override fun getActionName(): String? = actionName

    override fun getSection(): String? = section

    override fun getLayoutResId(): Int = R.layout.my_collection_fragment

    override fun initViewModel(): MyCollectionViewModel = getViewModel<MyCollectionViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = vm

        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)
        binding.myPageRecyclerView.apply {
            // recyclerview
            setHasFixedSize(true)
            // View types are enum ordinals, the same values getItemViewType returns below; the
            // pool keeps at most one spare holder of each of these full-width types.
            recycledViewPool.setMaxRecycledViews(MyPageViewHolderType.TITLE.ordinal, 1)
            recycledViewPool.setMaxRecycledViews(MyPageViewHolderType.COMPANY_INFO.ordinal, 1)

            val spanCount = resources.getInteger(R.integer.main_grid_list_column_count)
            val gridLayoutManager = GridLayoutManager(context, spanCount).also {
                // Positions here are ConcatAdapter positions, and position - 1 maps into mAdapter
                // on the assumption that the header adds one row. With 3 columns and 4 collection
                // items, position 0 (header) and position 5 (footer) span 3, positions 1 to 4 span
                // 1, and while mAdapter is empty every row spans the full width.
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        if (position == 0 || mAdapter?.itemCount == 0 || position + 1 == adapter?.itemCount) {
                            return spanCount
                        }
                        return when (mAdapter?.getItemViewType(position - 1)) {
                            MyPageViewHolderType.TITLE.ordinal,
                            MyPageViewHolderType.MORE.ordinal,
                            MyPageViewHolderType.COMPANY_INFO.ordinal -> spanCount
                            else -> 1
                        }
                    }
                }
            }
            layoutManager = gridLayoutManager

            if (UiUtils.isTablet(context) || UiUtils.isLandscape(context)) {
                // On tablets or in landscape this centres the grid once the view has a real size,
                // then removes itself so the padding is applied only once.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val measuredWidth = measuredWidth
                        val measuredHeight = measuredHeight
                        if (measuredWidth > 0 && measuredHeight > 0) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val maxWidth = resources.getDimensionPixelSize(R.dimen.max_width)
                            if (width > maxWidth) {
                                val gap = dpToPx(2f)
                                // Splits the width beyond maxWidth, minus the gaps between
                                // columns, evenly between both sides. For example, width 2000,
                                // maxWidth 1600, gap 4 and 3 columns give (2000 - 1600 - 8) / 2 =
                                // 196 px each side.
                                val startPadding = (width - maxWidth - (gap * (spanCount - 1))) / 2
                                setPadding(startPadding, 0, startPadding, 0)
                            }
                        }
                    }
                })
            }

            // adapter
            if (mAdapter == null) {
                mAdapter = MyCollectionAdapter().also {
                    // With PREVENT_WHEN_EMPTY, RecyclerView holds back the restored scroll
                    // position until the adapter has items, so the position survives the data
                    // arriving later.
                    it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }
            val adapterList = listOf(
                    MyPageHeaderAdapter(),
                    mAdapter,
                    MoreLoadAdapter().apply {
                        setListener(object : MoreLoadAdapter.MoreLoadingListener {
                            override fun onLoadMore() {
                                loadMore()
                            }
                        })
                    }
            )
            // mAdapter is a nullable var, so nulls are filtered out before the varargs call.
            // Adapter order fixes the header-at-0 and footer-at-end layout that the span lookup
            // and goHome rely on.
            adapter = ConcatAdapter(*adapterList.filterNotNull().toTypedArray())

            // With no item animator, submitted list changes appear at once without change
            // animations.
            itemAnimator = null

            addItemDecoration(MyPageDecoration())
        }

        binding.backgroundLoadingView.apply {
            headerHeightPx = resources.getDimensionPixelSize(R.dimen.main_header_height)
            // One divider line falls between each pair of columns, so 3 columns give 2 lines.
            verticalLineCount = mSpanCount - 1
            loopType = true
        }

        binding.refreshLayout.apply {
            isRefreshing = false
            isEnabled = true
            distanceToTriggerSync = dpToPx(90)

            // Moves the refresh spinner down by 136 dp, below the header area.
            setProgressViewOffset(true, dpToPx(136), 0, 0)
            setOnRefreshListener(object : WebtoonSwipeRefreshLayout.OnRefreshListener{
                override fun onRefresh() {
                    // The spinner stays on until the next view state calls enablePtr, which resets
                    // it.
                    isRefreshing = true
                    this@MyCollectionFragment.refresh()
                }
            })
        }

        // Observing with viewLifecycleOwner ties updates to this view, so a recreated view gets a
        // new observer.
        vm.viewState.observe(viewLifecycleOwner, this::render)

        bindClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribing in onCreate rather than onViewCreated means one RxBus subscription per
        // fragment instance, collected into mDisposable.
        rxBusReceive()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // If the adapter is null, this returns before any load request is sent.
            mAdapter ?: return

            isDataLoaded = savedInstanceState.getBoolean(SAVED_STATE_DATA_LOADED)
        }
        // A forced load is requested only on a fresh start that has not loaded yet. A restored
        // state, or a kept instance with isDataLoaded true, sends LoadData(false) and lets the
        // view model decide.
        loadData(savedInstanceState == null && !isDataLoaded)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVED_STATE_DATA_LOADED, isDataLoaded)
    }

    private fun rxBusReceive() {
        RxBus.receive(RxEvent.LoginResultEvent::class.java, Consumer {
            // Only successful login or logout reloads, because the library contents depend on the
            // signed-in account. Other login results are ignored.
            when(it.loginResult) {
                LoginResultEventType.LOGOUT_SUCCESS,
                LoginResultEventType.LOGIN_SUCCESS -> this.refresh()
                else -> {}
            }
        }).addTo(mDisposable)
        RxBus.receive(RxEvent.MyPageCollectionRefresh::class.java, Consumer {
            this.refresh()
        }).addTo(mDisposable)
    }

    private fun loadData(forceLoad: Boolean) {
        vm.sendIntent(MyCollectionIntent.LoadData(forceLoad))
    }

    override fun refresh() {
        // Hides the edit layer until the next UI_DATA_CHANGED decides from the item count whether
        // to show it again.
        buttonLayerVisibility(false)
        loadData(true)
    }

    override fun loadMore() {
        // Sent by the MoreLoadAdapter footer listener; the second argument marks this as the
        // load-more form of LoadData.
        vm.sendIntent(MyCollectionIntent.LoadData(false, true))
    }

    private fun bindClick() {
        binding.apply {
            editBtnTextView.setOnClickListener {
                onEditMode()
            }
            loginBtnTextView.setOnClickListener {
                LoginPopupDialogFragment.show(childFragmentManager, LoginAction.LoginButton)
            }
        }

        mAdapter?.setClickHolder(object : MyPageClickHolder {
            override fun onContentTitleClick(data: MyPageListViewData, position: Int) {
                // Logs the click with the content id and list position, then asks the view model
                // to open the detail list. The reply arrives as UI_DATA_DETAIL_LIST_OPEN.
                UserEventLog.event(
                        section,
                        page,
                        "episode",
                        UserEventMeta(
                                contentId = "${data.getSafeContentId()}",
                                orderAreaVisibleIndex = "$position"
                        )
                )
                vm.sendIntent(MyCollectionIntent.DetailListOpen(data))
            }

            override fun onContentImageClick(data: MyPageListViewData, position: Int) {
                UserEventLog.event(
                        section,
                        page,
                        "content",
                        UserEventMeta(
                                contentId = "${data.getSafeContentId()}",
                                orderAreaVisibleIndex = "$position"
                        )
                )
                // The view model answers with one of the home-start states handled in render,
                // which may route through adult verification first.
                vm.sendIntent(MyCollectionIntent.HomeStart(data, position))
            }

            override fun onMoreClick(data: MyPageMoreViewData, position: Int) {
            }
        })
    }

    /**
     * Navigation states carry their target as the first element of viewState.data, so those
     * branches read firstOrNull.
     */
    private fun render(viewState: MyCollectionViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            MyCollectionViewState.UiState.UI_DATA_CHANGED -> {
                mAdapter?.let {
                    it.submitList(viewState.data)
                    // The flag is set only when the adapter exists, so a state delivered without a
                    // view does not mark the data as loaded.
                    if (isDataLoaded.not()) isDataLoaded = true
                    pageTrackEvent()
                }

                // The edit layer shows only when there are items; an empty library hides the edit
                // button.
                buttonLayerVisibility(viewState.itemCount != 0)
                hideLoadingView()
                enablePtr()
            }
            MyCollectionViewState.UiState.UI_DATA_UNCHANGED -> {
                hideLoadingView()
                enablePtr()
            }
            MyCollectionViewState.UiState.UI_DATA_LOADING -> {
                binding.myPageRecyclerView.visibility = View.VISIBLE
                binding.loginGroup.visibility = View.GONE

                showLoadingView()
            }
            MyCollectionViewState.UiState.UI_DATA_CLEAR_LOADING -> {
                binding.myPageRecyclerView.visibility = View.VISIBLE
                binding.loginGroup.visibility = View.GONE

                // Submitting null empties the grid before the full reload, unlike UI_DATA_LOADING,
                // which keeps the current items.
                mAdapter?.submitList(null)
                showLoadingView()
            }
            MyCollectionViewState.UiState.UI_DATA_OTHER_LANGUAGE -> {
                ToastHelper.otherLanguage(context, (viewState.data?.firstOrNull() as? MyPageContentViewData)?.language)
            }
            MyCollectionViewState.UiState.UI_DATA_DETAIL_LIST_OPEN -> {
                viewState.data?.firstOrNull()?.let {
                    if (it is MyPageContentViewData) {
                        MyCollectionDetailDialogFragment.newInstance(it.contentId, it.title).show(childFragmentManager, "MyCollectionDetailDialogFragment")
                    }
                }
            }
            // A logged-out user sees the login group instead of the list, and pull-to-refresh is
            // turned off.
            MyCollectionViewState.UiState.UI_NEED_LOGIN -> {
                binding.myPageRecyclerView.visibility = View.GONE
                binding.loginGroup.visibility = View.VISIBLE

                hideLoadingView()
                enablePtr(false)
            }
            MyCollectionViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                hideLoadingView()
                enablePtr()

                // The error popup appears only while the fragment is visible and
                // ErrorUtils.filterType returns a non-null result; loading and refresh are already
                // reset either way.
                if (!isVisibleToUser()) return
                ErrorUtils.filterType(viewState.errorInfo?.errorCode, viewState.errorInfo?.errorType) ?: return

                PopupHelper.serverError(childFragmentManager) {
                    this.refresh()
                }
            }
            MyCollectionViewState.UiState.UI_DATA_HOME_START -> {
                goHome(viewState.data?.firstOrNull(), viewState.clickPosition)
            }
            MyCollectionViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                val trasitionModel = viewState.data?.firstOrNull()
                trasitionModel ?: return

                if (trasitionModel is MyPageContentViewData) {
                    // On ADULT, HomeStart is sent again with the same item and position so the
                    // normal transition runs; any other identity result only shows the adult-only
                    // toast.
                    VerificationDialogFragment.showVerifyAdultContent(childFragmentManager, trasitionModel.contentId, {
                        if (it == LoginManager.IdentityResultType.ADULT) {
                            vm.sendIntent(MyCollectionIntent.HomeStart(trasitionModel, viewState.clickPosition))
                        } else {
                            ToastHelper.adultOnly(context)
                        }
                    })
                }
            }
            MyCollectionViewState.UiState.UI_DATA_HOME_START_NO_ADULT -> {
                ToastHelper.adultOnly(context)
            }
            else -> {}
        }
    }

    private fun buttonLayerVisibility(isShow: Boolean) {
        if (isShow) {
            binding.bottomLayout.visibility = View.VISIBLE
            binding.bottomGradient.visibility = View.VISIBLE
            binding.editBtnTextView.visibility = View.VISIBLE
        } else {
            binding.bottomLayout.visibility = View.GONE
            binding.bottomGradient.visibility = View.GONE
            binding.editBtnTextView.visibility = View.GONE
        }
    }

    private fun onEditMode() {
        MyCollectionEditDialogFragment.newInstance()
                .show(childFragmentManager, "MyCollectionEditDialogFragment")
    }

    private fun enablePtr(enable: Boolean = true) {
        // Always stops the spinner; enable defaults to true, and only the login-required state
        // passes false.
        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.isEnabled = enable
    }

    private fun showLoadingView() {
        if (binding.refreshLayout.isRefreshing) return
    }

    private fun hideLoadingView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter lets a new view build a fresh one, and bindClick then attaches the
        // click holder to that new instance.
        mAdapter = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val parentActivity = activity ?: return
        // return from the home webtoon screen: play the exit transition
        if (requestCode == 1000 && resultCode == 1200 && data != null) {
            // Without the host activity's preview container, the exit transition is skipped.
            val previewContainer = parentActivity.findViewById<ViewGroup>(R.id.previewContainer) ?: return
            val webtoonId = data.getStringExtra("key.webtoon.id")
            val webtoonCurrentId = data.getStringExtra("key.webtoon.current.id")
            val groupAnimation = parentActivity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
            // The exit transition gets the ids returned by the home screen and the bottom layout,
            // so it can animate back into this page.
            HomeWebtoonTransitionManager.getInstance().exitTransition(webtoonId, webtoonCurrentId, previewContainer, groupAnimation, false, binding.bottomLayout)
        }
    }

    private fun goHome(viewData: MyPageListViewData?, clickPosition: Int) {
        val trasitionModel = viewData as? HomeTransitionInfo
        trasitionModel ?: return
        val parentActivity = activity ?: return
        // clickPosition is a position inside mAdapter, so + 1 skips the header row. If the holder
        // is not laid out, for example scrolled off screen, no transition or navigation happens.
        val contentViewHolder = (binding.myPageRecyclerView.findViewHolderForAdapterPosition(clickPosition + 1) as? MyCollectionContentViewholder) ?: return
        val sourceView = contentViewHolder.binding.contentImageView
        val previewContainer = parentActivity.findViewById<ViewGroup>(R.id.previewContainer) ?: return
        val groupAnimation = parentActivity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
        // The enter transition animates from the tapped cover into the preview container;
        // HomeActivity starts only from its end callback.
        HomeWebtoonTransitionManager.getInstance().enterTransition(this, trasitionModel.transitionInfoContentId, previewContainer, trasitionModel.transitionInfoBackgroundImageUrl, trasitionModel.transitionInfoBackgroundColor, sourceView, groupAnimation, object : HomeWebtoonTransitionManager.TransitionListener {
            override fun onEnterTransitionEnd(strId: String, id: String?, src: Int) {
                HomeActivity.startActivity(this@MyCollectionFragment, trasitionModel)
            }

            override fun onExitTransitionEnd() {
            }

            override fun updateOnAnimation(progress: Float) {
            }

            // Builds the preview's visible area as a rectangle of four x,y corners: top-left,
            // bottom-left, bottom-right, top-right. With startX 10 and a 300 px source, endX is
            // 310. A ScrollableImageView source also passes its drawable width and vertical
            // offset, and shifts targetViewTop down 1 dp, so the preview matches the cropped
            // cover.
            override fun applySpecificPath(preview: ClipPathImageView, startX: Float, startY: Float, endY: Float) {
                if (sourceView is ScrollableImageView) {
                    preview.targetDrawableWidth = sourceView.actualDrawableWidth
                    preview.additionalTransY = sourceView.actualTransY
                    preview.targetViewTop = preview.targetViewTop + dpToPxFloat(1f)
                }
                val endX = startX + sourceView.measuredWidth
                val imageShowNodes = floatArrayOf(
                    startX, startY,
                    startX, endY,
                    endX, endY,
                    endX, startY
                )
                preview.imageShowNodes = imageShowNodes
            }
        })
    }
}
