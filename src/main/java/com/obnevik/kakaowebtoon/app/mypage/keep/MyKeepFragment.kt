/*
 * Shows the signed-in user's kept list in a grid and drives it from a view model: user actions and
 * bus events become MyKeepIntent values, and each emitted MyKeepViewState is mapped by render onto
 * the adapter, loading view, pull-to-refresh and popups. The RecyclerView holds a ConcatAdapter of
 * a header, the kept-content adapter and a load-more footer, so grid positions sit one ahead of
 * the content adapter's positions. Views must exist before the first load: onViewCreated builds
 * the list and starts observing, then onViewStateRestored sends the first load request.
 * isDataLoaded is carried across instance-state saves so a restored screen does not force a
 * reload.
 */
package com.obnevik.kakaowebtoon.app.mypage.keep

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyKeepFragmentBinding
import com.jalvania.kakaowebtoon.databinding.MypageItemContentAlarmViewBinding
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
import com.obnevik.kakaowebtoon.app.mypage.decoration.MyPageDecoration
import com.obnevik.kakaowebtoon.app.mypage.keep.viewholder.MyKeepContentViewholder
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageMoreViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.mypage.getSafeContentId
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.framework.utils.ErrorUtils
import com.obnevik.kakaowebtoon.framework.utils.KoinUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.keep.MyKeepIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.keep.MyKeepViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.keep.MyKeepViewState
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.toYN
import io.reactivex.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyKeepFragment :  BaseViewModelFragment<MyPageListViewData, MyKeepViewModel, MyKeepFragmentBinding>() , DataLoader{
    companion object {
        /**
         * Tag string; it is not used within this class.
         */
        const val TAG = "MyKeepFragment"
        fun newInstance(): MyKeepFragment {
            return MyKeepFragment()
        }

        /**
         * Bundle key for isDataLoaded, written in onSaveInstanceState and read back in
         * onViewStateRestored.
         */
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"
    }

    /**
     * Becomes true on the first UI_DATA_CHANGED and decides whether the next initial load is
     * forced.
     */
    private var isDataLoaded = false
    /**
     * Created in onViewCreated when null and cleared in onDestroyView, so each new view hierarchy
     * gets a fresh adapter.
     */
    private var mAdapter: MyKeepAdapter? = null
    /**
     * One-shot callback run on the next onResume; set only by openDeviceAlarmSetting and cleared
     * by itself after running.
     */
    private var onResumeAction: (() -> Unit)? = null

    /**
     * These three values identify the screen in the event logs sent from this class.
     */
    override val section: String = "library"
    override val page: String = "library_favorite"
    override val actionName: String = "favorite"

    /**
     * Replaced from the column-count resource in onViewCreated; used for the loading view's
     * vertical lines.
     */
    private var mSpanCount = 3
    private var commonPref: CommonPref = KoinUtils.getObj(CommonPref::class.java)

    override fun initViewModel() = getViewModel<MyKeepViewModel>()

    override fun getLayoutResId() = R.layout.my_keep_fragment


    /**
     * Bus subscriptions start here rather than in onViewCreated, so they cover the fragment's
     * whole life, not a single view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rxBusReceive()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)


        binding.myPageRecyclerView.also { recyclerView ->
            // 성능 최적화
            recyclerView.setHasFixedSize(true)
            // Title and company-info rows are each kept to a single recycled holder.
            recyclerView.recycledViewPool.setMaxRecycledViews(MyPageViewHolderType.TITLE.ordinal, 1)
            recyclerView.recycledViewPool.setMaxRecycledViews(
                MyPageViewHolderType.COMPANY_INFO.ordinal,
                1
            )

            val spanCount = recyclerView.resources.getInteger(R.integer.main_grid_list_column_count)
            val gridLayoutManager = GridLayoutManager(recyclerView.context, spanCount)
            // Grid position 0 and the last position, which hold the header row and the load-more
            // row, span the full width, as does every position while the content adapter is empty.
            // Other positions look up mAdapter at position - 1. With spanCount 3 and 10 rows in
            // total, positions 0 and 9 take 3 columns, and position 4 checks mAdapter's type at 3:
            // a content item takes 1 column, while a title, more or company-info item takes 3.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val noAdapter = position == 0 || mAdapter?.itemCount == 0
                    if (noAdapter) return spanCount

                    when (recyclerView.adapter?.itemCount?.let { it == position + 1 }) {
                        true -> {
                            return spanCount
                        }
                    }

                    return when (mAdapter?.getItemViewType(position - 1)) {
                        MyPageViewHolderType.TITLE.ordinal,
                        MyPageViewHolderType.MORE.ordinal,
                        MyPageViewHolderType.COMPANY_INFO.ordinal -> spanCount

                        else -> 1
                    }
                }
            }
            recyclerView.layoutManager = gridLayoutManager

            // On tablets or in landscape, the list waits for its first real measurement and then
            // removes the listener so the padding is worked out once.
            if (UiUtils.isTablet(recyclerView.context) || UiUtils.isLandscape(recyclerView.context)) {
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (recyclerView.measuredWidth > 0 && recyclerView.measuredHeight > 0) {
                            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // 최대 너비를 넘으면 좌우 패딩으로 목록을 가운데 정렬한다.
                            val resources = recyclerView.resources
                            val maxWidth =
                                resources.getDimensionPixelSize(R.dimen.max_width)
                            // The side padding keeps the columns within max_width. If the width is
                            // 1600px, max_width is 1200px, 2dp converts to 4px and spanCount is 3,
                            // each side gets (1600 - 1200 - 4 * 2) / 2 = 196px.
                            if (recyclerView.width > maxWidth) {
                                val itemDecoration = 2f.dpToPx()
                                val paddingPx =
                                    (recyclerView.width - maxWidth - itemDecoration * (spanCount - 1)) / 2
                                recyclerView.setPadding(paddingPx, 0, paddingPx, 0)
                            }
                        }
                    }
                })
            }

            if (mAdapter == null) {
                mAdapter = MyKeepAdapter().also {
                    // PREVENT_WHEN_EMPTY makes RecyclerView hold back restoring the scroll
                    // position until the adapter has items, so a restored position is not lost
                    // against an empty list.
                    it.stateRestorationPolicy =
                        RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }

            // The footer calls loadMore when it asks for the next page.
            val adapter = MoreLoadAdapter()
            adapter.setListener(object : MoreLoadAdapter.MoreLoadingListener {
                override fun onLoadMore() {
                    loadMore()
                }
            })

            recyclerView.adapter = ConcatAdapter(
                MyPageHeaderAdapter(),
                mAdapter,
                adapter
            )

            // Item change animations are switched off for this list.
            recyclerView.itemAnimator = null

            recyclerView.addItemDecoration(MyPageDecoration())
        }

        // The placeholder loading view draws the same header height and the column separators
        // (columns minus one) as the real grid.
        binding.backgroundLoadingView.apply {
            setHeaderHeightPx(resources.getDimensionPixelSize(R.dimen.main_header_height))
            setVerticalLineCount(mSpanCount - 1)
            setLoopType(true)
        }

        binding.refreshLayout.apply {
            isRefreshing = false
            isEnabled = true

            // The pull distance and spinner offset are given in dp and converted to pixels for the
            // current density.
            setDistanceToTriggerSync(90.dpToPx())
            setProgressViewOffset(true, 136.dpToPx(), 0, 0)

            // The spinner is set showing before refresh so showLoadingView skips the full-screen
            // placeholder during a pull-to-refresh.
            setOnRefreshListener {
                isRefreshing = true
                refresh()
            }
        }

        // The view lifecycle owner stops delivery when the view is destroyed, which matters
        // because render touches binding.
        vm.viewState.observe(viewLifecycleOwner, Observer {
            render(it)
        })

        // bindClick must run after mAdapter is created above, because it attaches the click holder
        // to that adapter.
        bindClick()
    }

    /**
     * The initial load is forced only when there is no saved state and nothing has loaded yet. A
     * fresh fragment sends LoadData(true). A view rebuilt from the back stack keeps isDataLoaded
     * true in the field and sends LoadData(false). A restored fragment reads the saved flag
     * instead.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            // When there is saved state but no adapter, the method returns before reading the flag
            // and sends no load request at all.
            if (null == mAdapter) return

            isDataLoaded = savedInstanceState.getBoolean(SAVED_STATE_DATA_LOADED)
        }

        loadData((savedInstanceState == null) && !isDataLoaded)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(SAVED_STATE_DATA_LOADED, isDataLoaded)
    }

    /**
     * 이벤트 Bus 수신
     */
    private fun rxBusReceive() {
        // A successful login or logout changes whose list is shown, so the list is force-reloaded;
        // all other login results are ignored.
        RxBus.receive(RxEvent.LoginResultEvent::class.java, Consumer { event ->
            when (event.loginResult) {
                LoginResultEventType.LOGIN_SUCCESS, LoginResultEventType.LOGOUT_SUCCESS -> {
                    refresh()
                }
                else -> {}
            }
        }).addTo(mDisposable)

        // Lets other screens ask this list to reload through the bus.
        RxBus.receive(RxEvent.MyPageKeepRefresh::class.java, Consumer {
            refresh()
        }).addTo(mDisposable)
    }

    /**
     * 데이터 로딩
     */
    private fun loadData(forceLoad: Boolean) {
        // The flag is passed on to the view model as LoadData's first argument.
        vm.sendIntent(MyKeepIntent.LoadData(forceLoad))
    }

    override fun loadMore() {
        // Asks for the next page without forcing; the second argument marks the request as paging.
        vm.sendIntent(MyKeepIntent.LoadData(false, true))
    }

    /**
     * The bottom buttons are hidden until the next UI_DATA_CHANGED shows them again for a
     * non-empty list.
     */
    override fun refresh() {
        buttonLayerVisibility(false)
        loadData(true)
    }

    private fun bindClick() {
        binding.editBtnTextView.setOnClickListener {
            onEditMode()
        }

        binding.sortBtnImageView.setOnClickListener {
            onSorting()
        }

        binding.loginBtnTextView.setOnClickListener {
            LoginPopupDialogFragment.show(childFragmentManager, LoginAction.LoginButton)
        }

        // Every user action goes through the view model; no click changes the adapter directly.
        mAdapter?.setClickHolder(object : MyPageClickHolder() {
            override fun onContentTitleClick(data: MyPageListViewData, index: Int) {
                // Repeated taps are ignored so the alarm does not toggle twice.
                if (UiUtils.checkDoubleClick()) return
                // 유저 액션 로그
                val newAlarmOn = !((data as? MyPageContentViewData)?.alarmOn ?: false)
                UserEventLog.event(
                    section,
                    page,
                    "content_alarm",
                    UserEventMeta(
                        contentId = data.getSafeContentId().toString(),
                        alarmOn = newAlarmOn.toYN()
                    )
                )

                // The saved episode-update notification setting goes with the request, so the view
                // model can decide whether the alarm settings must be opened first.
                vm.sendIntent(MyKeepIntent.ClickAlarm(data, commonPref.episodeUpdateNotification))
            }

            override fun onContentImageClick(data: MyPageListViewData, index: Int) {
                // 유저 액션 로그
                UserEventLog.event(
                    section,
                    page,
                    "content",
                    UserEventMeta(contentId = data.getSafeContentId().toString())
                )

                // The index is the content adapter's position; goHome adds one to it later to find
                // the matching grid holder.
                vm.sendIntent(MyKeepIntent.HomeStart(data, index))
            }

            override fun onMoreClick(data: MyPageMoreViewData, index: Int) {}
        })
    }

    /**
     * A null state, or a state with no uiState, is ignored. Each uiState updates only the views
     * that depend on it.
     */
    private fun render(viewState: MyKeepViewState?) {
        viewState ?: return
        viewState.uiState ?: return

        when (viewState.uiState) {
            MyKeepViewState.UiState.UI_DATA_CHANGED -> {
                mAdapter?.apply {
                    submitList(viewState.data)
                    // The flag is what stops later view recreations from forcing a reload.
                    if (!isDataLoaded) isDataLoaded = true
                    pageTrackEvent()
                }
                // The edit and sort buttons are shown only when the list has items.
                buttonLayerVisibility(viewState.itemCount != 0)
                hideLoadingView()
                enablePtr()

            }

            MyKeepViewState.UiState.UI_DATA_UNCHANGED -> {
                hideLoadingView()
                enablePtr()
            }

            MyKeepViewState.UiState.UI_DATA_ALARM_CHANGED -> {
                // Alarm toggles replace the list data but leave pull-to-refresh and the bottom
                // buttons unchanged.
                mAdapter?.submitList(viewState.data)
                hideLoadingView()
            }

            MyKeepViewState.UiState.UI_DATA_LOADING -> {
                binding.myPageRecyclerView.visibility = View.VISIBLE
                binding.loginGroup.visibility = View.GONE
                showLoadingView()
            }

            MyKeepViewState.UiState.UI_DATA_CLEAR_LOADING -> {
                binding.myPageRecyclerView.visibility = View.VISIBLE
                binding.loginGroup.visibility = View.GONE
                // The old list is cleared before the placeholder appears so stale items do not
                // show behind it.
                mAdapter?.submitList(null)
                showLoadingView()
            }

            MyKeepViewState.UiState.UI_DATA_ALARM_FAILURE -> {
                // The loading view and refresh spinner are cleared before the visibility check, so
                // they stop even when no popup is shown.
                hideLoadingView()
                enablePtr()

                // 화면이 보여지지 않는 경우 팝업을 노출하지 않는다.
                if (!isVisibleToUser()) return

                PopupHelper.serverError(childFragmentManager) {
                    refresh()
                }
            }

            MyKeepViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                hideLoadingView()
                enablePtr()

                // 화면이 보여지지 않는 경우 팝업을 노출하지 않는다.
                if (!isVisibleToUser()) return

                // The server-error popup appears only when filterType returns a non-null result
                // for this error code and type.
                ErrorUtils.filterType(
                    viewState.errorInfo?.errorCode,
                    viewState.errorInfo?.errorType
                )?.apply {
                    PopupHelper.serverError(childFragmentManager) {
                        refresh()
                    }
                }
            }

            MyKeepViewState.UiState.UI_DATA_CHANGED_SORT_UPDATE -> {
                mAdapter?.submitList(viewState.data)
                CustomToastView.showAtMiddle(
                    context, R.string.library_tab_favorites_sort_update_toast


                )
                buttonLayerVisibility(viewState.itemCount != 0)
                hideLoadingView()
                enablePtr()
            }

            MyKeepViewState.UiState.UI_DATA_CHANGED_SORT_KEEP -> {
                mAdapter?.submitList(viewState.data)
                CustomToastView.showAtMiddle(
                    context, R.string.library_tab_favorites_sort_added_toast
                )
                buttonLayerVisibility(viewState.itemCount != 0)
                hideLoadingView()
                enablePtr()
            }

            MyKeepViewState.UiState.UI_NEED_LOGIN -> {
                // Signed-out users see the login group in place of the list, and pull-to-refresh
                // is disabled.
                binding.myPageRecyclerView.visibility = View.GONE
                binding.loginGroup.visibility = View.VISIBLE
                hideLoadingView()
                enablePtr(false)
            }

            MyKeepViewState.UiState.UI_DATA_HOME_START -> {
                // The view model puts the clicked item first in data and passes its position along
                // for the transition.
                goHome(viewState.data?.firstOrNull(), viewState.clickPosition)
            }

            MyKeepViewState.UiState.UI_DATA_HOME_START_NO_ADULT -> {
                ToastHelper.adultOnly(context)
            }

            MyKeepViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                viewState.data?.firstOrNull()?.apply {
                    if (this is MyPageContentViewData) {
                        VerificationDialogFragment.showVerifyAdultContent(
                            childFragmentManager,
                            contentId
                        )
                        { result ->
                            if (result == LoginManager.IdentityResultType.ADULT) {
                                // After the adult check passes, the same item and position go back
                                // through the view model, so the launch rules are checked again.
                                vm.sendIntent(MyKeepIntent.HomeStart(this, viewState.clickPosition))
                            } else {
                                ToastHelper.adultOnly(context)
                            }
                        }
                    }
                }
            }

            MyKeepViewState.UiState.UI_DATA_OTHER_LANGUAGE -> {
                // The language passed to the toast is read only when the first item is content
                // data; otherwise null is passed.
                ToastHelper.otherLanguage(context, (viewState.data?.firstOrNull() as? MyPageContentViewData)?.language)
            }

            MyKeepViewState.UiState.UI_OPEN_DEVICE_ALARM_SETTING -> {
                openDeviceAlarmSetting()
            }

            MyKeepViewState.UiState.UI_POPUP_APP_ALARM_SETTING -> {
                popupAppAlarmSetting()
            }

            else -> {}
        }
    }

    /**
     * The bottom bar, its gradient and both buttons always change visibility together.
     */
    private fun buttonLayerVisibility(isShow: Boolean) {
        if (isShow) {
            binding.bottomLayout.visibility = View.VISIBLE
            binding.bottomGradient.visibility = View.VISIBLE

            binding.editBtnTextView.visibility = View.VISIBLE
            binding.sortBtnImageView.visibility = View.VISIBLE

        } else {
            binding.bottomLayout.visibility = View.GONE
            binding.bottomGradient.visibility = View.GONE

            binding.editBtnTextView.visibility = View.GONE
            binding.sortBtnImageView.visibility = View.GONE
        }
    }

    private fun onSorting() {
        // 유저 액션 로그
        UserEventLog.event(
            section,
            page,
            "sorting_option"
        )

        // Sorting is handled entirely by the view model; the outcome comes back as one of the sort
        // uiStates.
        vm.sendIntent(MyKeepIntent.LoadDataSorting)
    }

    private fun onEditMode() {
        MyKeepEditDialogFragment.newInstance().show(childFragmentManager, "MyKeepEditDialogFragment")
    }

    private fun popupAppAlarmSetting() {
        PopupHelper.checkAppAlarm(childFragmentManager) {
            // Confirming the popup switches on both notification settings, then retries the alarm
            // click with no item and the now-true flag.
            commonPref.deviceNotification = true
            commonPref.episodeUpdateNotification = true
            vm.sendIntent(MyKeepIntent.ClickAlarm(null, commonPref.episodeUpdateNotification))
        }
    }

    private fun openDeviceAlarmSetting() {
        PopupHelper.checkDeviceAlarm(childFragmentManager) {
            // The retry waits for onResume, because the user returns from the system notification
            // settings screen, and it clears itself so it runs only once.
            onResumeAction = {
                vm.sendIntent(MyKeepIntent.ClickAlarm(null, commonPref.episodeUpdateNotification))
                onResumeAction = null
            }
            context?.let { DeviceInfoUtil.openDeviceNotificationSettings(it) }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs and clears any pending callback saved by openDeviceAlarmSetting.
        onResumeAction?.invoke()
    }

    /**
     * Every end of loading stops the refresh spinner; the argument only decides whether pulling
     * stays possible.
     */
    private fun enablePtr(isEnable: Boolean = true) {
        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.isEnabled = isEnable
    }

    private fun showLoadingView() {
        // During a pull-to-refresh the spinner already shows progress, so the full-screen
        // placeholder stays hidden.
        if (binding.refreshLayout.isRefreshing) return

        binding.backgroundLoadingView.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        binding.backgroundLoadingView.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter here lets the next onViewCreated build a new one and attach a new
        // click holder.
        mAdapter = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val activity = activity ?: return

        // The exit transition runs only for this request code and result code pair, and only when
        // result data is present.
        if (requestCode == 1000 && resultCode == 1200 && data != null) {
            // The exit animation needs the host activity's preview container; when it is missing,
            // no animation runs.
            activity.findViewById<ViewGroup>(R.id.previewContainer)?.let { previewContainer ->
                val contentId = data.getStringExtra("key.webtoon.id")
                val episodeId = data.getStringExtra("key.webtoon.current.id")
                val mainHeaderGroup = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
                HomeWebtoonTransitionManager.getInstance().exitTransition(
                    contentId,
                    episodeId,
                    previewContainer,
                    mainHeaderGroup,
                    bottomLayout = binding.bottomLayout
                )
            }
        }
    }

    /**
     * Only data that implements HomeTransitionInfo is handled, and the holder is looked up at
     * position + 1 to skip the header row. The next screen opens only from onEnterTransitionEnd,
     * so when no bound MyKeepContentViewholder or no preview container is found, nothing starts.
     */
    private fun goHome(viewData: MyPageListViewData?, position: Int) {
        (viewData as? HomeTransitionInfo)?.let { data ->
            val activity = activity ?: return

            val holder =
                binding.myPageRecyclerView.findViewHolderForAdapterPosition(position + 1)
            if (holder is MyKeepContentViewholder) {
                // This cast relies on MyKeepContentViewholder always wrapping a
                // MypageItemContentAlarmViewBinding.
                val targetView = (holder.binding as MypageItemContentAlarmViewBinding).contentImageView
                activity.findViewById<ViewGroup>(R.id.previewContainer)?.let { previewContainer ->
                    val mainHeaderGroup = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
                    HomeWebtoonTransitionManager.getInstance().enterTransition(
                        this,
                        data.getTransitionInfoContentId(),
                        previewContainer,
                        data.getTransitionInfoBackgroundImageUrl(),
                        data.getTransitionInfoBackgroundColor(),
                        targetView,
                        mainHeaderGroup,
                        object : HomeWebtoonTransitionManager.TransitionListener {
                            override fun onEnterTransitionEnd(
                                contentId: String,
                                episodeId: String?,
                                fallbackState: Int
                            ) {
                                // The next screen opens once the enter animation has finished.
                                HomeActivity.startActivity(
                                    this@MyKeepFragment,
                                    data
                                )
                            }

                            override fun updateOnAnimation(progress: Float) {}

                            override fun onExitTransitionEnd() {}

                            override fun applySpecificPath(
                                preview: ClipPathImageView,
                                offsetX: Float,
                                offsetY: Float,
                                offsetHeight: Float
                            ) {
                                // A scrollable image passes on its actual drawable width and
                                // vertical shift, so the preview lines up with the part of the
                                // image that is shown, moved down by 1dp.
                                if (targetView is ScrollableImageView) {
                                    preview.setTargetDrawableWidth(targetView.actualDrawableWidth)
                                    preview.setAdditionalTransY(targetView.actualTransY)
                                    preview.targetViewTop += 1f.dpToPxFloat()
                                }
                                val deltaWidth = targetView.measuredWidth
                                // The nodes are four corners in order: top-left, bottom-left,
                                // bottom-right, top-right. With offsetX 20 and a target width of
                                // 300, the clipped area runs from x 20 to x 320.
                                preview.setImageShowNodes(
                                    floatArrayOf(
                                        offsetX,
                                        offsetY,
                                        offsetX,
                                        offsetHeight,
                                        offsetX + deltaWidth,
                                        offsetHeight,
                                        offsetX + deltaWidth,
                                        offsetY
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
    }

}
