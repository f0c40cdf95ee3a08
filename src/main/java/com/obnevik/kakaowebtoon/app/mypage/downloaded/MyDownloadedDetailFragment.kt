/*
 * Shows the downloaded episodes and alive items of one content in a grid and lets the user select
 * and delete them in an edit mode. Taps go through clickHolder. In edit mode they become selection
 * intents to the view model; otherwise they become viewer checks, sent to PassViewModel for
 * episodes and to the view model for alive items. The view model's state comes back through
 * render, which submits lists and switches views, while pass outcomes arrive through passCallback.
 * onCreate must read a nonzero contentId first, and onViewCreated builds the adapters before
 * onViewStateRestored sends the first LoadData. isDataLoaded is kept across saved instance state
 * to decide whether that load is forced.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyDownloadedDetailFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseActivity
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.main.MainActivity
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageFragment
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.setSelectedEpisodeCountDeleteButton
import com.obnevik.kakaowebtoon.app.pass.PassRenderer
import com.obnevik.kakaowebtoon.app.pass.observePassViewState
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassIntent
import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassRequestData
import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassResultData
import com.obnevik.kakaowebtoon.framework.pass.PassViewModel
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketType
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedAliveViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedDetailViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedDetailViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailViewState.UiState.*
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Listens for network changes only between onStart and onStop, where it registers and unregisters
 * itself.
 */
class MyDownloadedDetailFragment :
    BaseFlowViewModelFragment<MyDownloadedDetailViewData, MyDownloadedDetailViewModel, MyDownloadedDetailFragmentBinding>(),
    NetworkManager.NetworkListener {

    companion object {
        const val TAG = "MyDownloadedDetailFragment"

        private const val KEY_CONTENT_ID = "KEY_CONTENT_ID"
        private const val KEY_CONTENT_TITLE = "KEY_CONTENT_TITLE"

        /**
         * The content id must be nonzero or onCreate throws; the title may be empty, in which case
         * render fills it from the first loaded item.
         */
        fun newInstance(
            contentId: Long,
            contentTitle: String
        ): MyDownloadedDetailFragment {
            return MyDownloadedDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_CONTENT_ID, contentId)
                    putString(KEY_CONTENT_TITLE, contentTitle)
                }
            }
        }
    }

    /**
     * Zero means no id was passed; onCreate rejects it.
     */
    private var contentId: Long = 0

    /**
     * Nulled in onDestroyView so that initRecyclerView builds a fresh item adapter for the next
     * view; the span lookup and item decoration read it too.
     */
    private var mAdapter: MyDownloadedDetailAdapter? = null
    private var mHeaderAdapter: MyPageHeaderAdapter? = null
    private var mBottomAdapter: MyPageBottomAdapter? = null

    /**
     * Kept empty until known; an empty value makes render take the title from the loaded data.
     */
    private var contentTitle: String = ""
    /**
     * The default 3 is replaced from a resource in onViewCreated before initRecyclerView reads it
     * for the grid, the adapter, the span lookup and the decoration.
     */
    private var mSpanCount: Int = 3

    private val commonPref: CommonPref by inject()
    private val passViewModel: PassViewModel by viewModel()

    /**
     * section, page and actionName are the keys passed to every UserEventLog call in this
     * fragment.
     */
    override val section: String = "library"
    override val page: String = "library_download_episode"
    override val actionName: String = "download_episode"

    /**
     * Created as a field so it already exists when startTicketPurchaseActivity hands it over. Only
     * result code 3000 with non-null data reloads the pass for the returned episode, with
     * readAgain set.
     */
    private val activityResultLauncherForTicketPurchase = FragmentUtils.registerActivityResult(this) {
        val data = it?.data
        if (it?.resultCode == 3000 && data != null) {
            passViewModel.sendIntent(
                PassIntent.DataLoadAfterUseTicket(
                    PassRequestData(
                        fromAction = PassAction.MyPageDownload(),
                        episodeId = data.getStringExtra("key.episode.id")?.toLongOrNull() ?: 0L,
                        readAgain = true,
                        useTicketType = TicketType.toViewerTicketType(data.getStringExtra("key.ticket.type"))
                    )
                )
            )
        }
    }

    /**
     * Routes a tap by item type and by the view model's edit flag.
     */
    private val clickHolder = object : MyDownloadedEpisodeClickHolder {
        override fun onClick(data: MyDownloadedDetailViewData) {
            when (data) {
                is MyDownloadedEpisodeViewData -> {
                    if (vm.isEditMode()) {
                        // The view model answers with UI_DATA_SELECTED, which updates the list and
                        // the delete button count in render.
                        vm.sendIntent(MyDownloadedDetailIntent.Select(data.contentId, data.episodeId))
                    } else {
                        UserEventLog.event(
                            section,
                            page,
                            "episode",
                            UserEventMeta(
                                contentId = contentId.toString(),
                                episodeId = data.episodeId.toString()
                            )
                        )

                        // 내부적으로 구매/대여/이용권/광고 체크 후 뷰어 진입
                        passViewModel.sendIntent(
                            PassIntent.CheckForViewer(
                                PassAction.MyPageDownload(),
                                data.contentId,
                                data.episodeId
                            )
                        )
                    }
                }

                is MyDownloadedAliveViewData -> {
                    if (vm.isEditMode()) {
                        vm.sendIntent(MyDownloadedDetailIntent.Select(data.contentId, data.aliveId))
                    } else {
                        UserEventLog.event(
                            section,
                            page,
                            "alive_ep",
                            UserEventMeta(
                                contentId = contentId.toString(),
                                episodeId = data.aliveId.toString()
                            )
                        )
                        // Alive items skip PassViewModel; the view model replies with
                        // UI_DATA_GO_VIEWER_ALIVE, and render opens the viewer from that.
                        vm.sendIntent(MyDownloadedDetailIntent.CheckForAlive(contentId, data.aliveId))
                    }
                }
            }
        }
    }

    /**
     * Receives PassViewModel outcomes through observePassViewState, registered in onViewCreated.
     */
    private val passCallback = object : PassRenderer.SimplePassCallBack(this) {
        // After verification the list is force-reloaded, then the viewer check runs again for the
        // same episode.
        override fun adultVerificationDone(contentId: Long, episodeId: Long) {
            vm.sendIntent(MyDownloadedDetailIntent.LoadData(contentId, true))
            passViewModel.sendIntent(PassIntent.CheckForViewer(PassAction.MyPageDownload(), contentId, episodeId))
        }

        override fun loadDataForPass(passRequestData: PassRequestData) {
            passViewModel.sendIntent(PassIntent.DataLoadAfterUseTicket(passRequestData))
        }

        // The purchase result returns to activityResultLauncherForTicketPurchase, which sends the
        // post-purchase reload.
        override fun startTicketPurchaseActivity(passResultData: PassResultData) {
            TicketPurchaseActivity.startActivity(activity, activityResultLauncherForTicketPurchase,
                passResultData.episodeInfo.contentId.toString(), passResultData.episodeInfo.episodeId, convertFromPassAction(passResultData.passAction))
        }
    }

    /**
     * Becomes true on the first UI_DATA_CHANGED and is written to the saved state, so a view
     * rebuilt from the back stack does not force another load.
     */
    private var isDataLoaded = false

    override fun getLayoutResId(): Int = R.layout.my_downloaded_detail_fragment

    override fun initViewModel(): MyDownloadedDetailViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useBackPressed()

        arguments?.let {
            contentId = it.getLong(KEY_CONTENT_ID)
            // Bundle.getString with a default keeps the current empty title when the key is absent
            // or holds null.
            contentTitle = it.getString(KEY_CONTENT_TITLE, contentTitle)
        }
        // Bundle.getLong returns 0 for a missing key, so a fragment built without newInstance
        // fails here.
        if (contentId == 0L) {
            throw RuntimeException("contentId must be greater than 0")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before initRecyclerView, because the GridLayoutManager and the adapter take it at
        // construction.
        mSpanCount = resources.getInteger(EnvR.integer.home_grid_list_column_count)
        initView()
        initRecyclerView()
        bindEvent()
        // Observers start after the adapters exist, so render can submit to mAdapter.
        vm.viewState.observe(viewLifecycleOwner, ::render)
        passViewModel.viewState.observePassViewState(viewLifecycleOwner, passCallback)
    }

    /**
     * Runs after onViewCreated. On a first creation forceLoad is true. On a back-stack return the
     * state is null but isDataLoaded is already true, so forceLoad is false. On restore from a
     * bundle, forceLoad is always false.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            if (mAdapter == null) {
                // With saved state and no adapter, no load is sent at all.
                return
            }

            isDataLoaded = savedInstanceState.getBoolean(SAVE_STATE_DATA_LOADED)
            // The view model outlives the view, so its edit flag is applied again to the new
            // views.
            updateEditModeView()
        }
        vm.sendIntent(
            MyDownloadedDetailIntent.LoadData(
                contentId = contentId,
                forceLoad = savedInstanceState == null && isDataLoaded.not()
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVE_STATE_DATA_LOADED, isDataLoaded)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the item adapter is cleared; the header and bottom adapters are replaced on each
        // initRecyclerView call.
        mAdapter = null
    }

    override fun onStart() {
        super.onStart()
        NetworkManager.getInstance().addNetworkListener(this)
    }

    override fun onStop() {
        super.onStop()
        NetworkManager.getInstance().removeNetworkListener(this)
    }

    private fun bindEvent() {
        // Each refresh event reloads without passing forceLoad. Collection is bound to the view
        // lifecycle scope, so it stops when the view is destroyed.
        EventBus.events.filter {
            it is KWEvent.MyPageTempDetailRefresh
        }.onEach {
            vm.sendIntent(MyDownloadedDetailIntent.LoadData(contentId))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initView() = binding?.run {
        titleTextView.setOnClickListener { }
        titleTextView.text = contentTitle
        backButton.setOnClickListener {
            onBackPressed()
        }
        // Only sends the mode intent; the views change when render receives UI_DATA_EDIT_MODE_ON.
        editImageButton.setOnClickListener {
            UserEventLog.event(section, page, "episode_edit")
            changeEditMode(true)
            UserEventLog.viewImp(section, page, UserEventMeta(view = "library_episode_edit"), UserEventImpMeta(type = "popup"))
        }
        closeEditImageButton.setOnClickListener {
            UserEventLog.event(section, page, "popup_close", UserEventMeta(
                view = "library_episode_edit",
                objectType = "popup"
            ))
            changeEditMode(false)
        }
        deleteBtnTextView.setOnClickListener {
            UserEventLog.event(section, page, "popup_delete", UserEventMeta(
                view = "library_episode_edit",
                objectType = "popup"
            ))
            vm.sendIntent(MyDownloadedDetailIntent.ShowDeletePopup(contentId))
        }
    }

    private fun finishFragment() {
        // Calls the base implementation directly, because this class's onBackPressed would route
        // back into the edit-mode check.
        super.onBackPressed()
    }

    private fun initRecyclerView() = binding?.run {
        mainRecyclerView.run {
            setMaxWidthPadding(11.dpToPx(), width = BaseActivity.windowBounds.width())
            setHasFixedSize(true)
            val gridLayoutManager = GridLayoutManager(context, mSpanCount)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions are ConcatAdapter positions: header at 0, items shifted by one,
                    // bottom last. With span 3 and 4 items the count is 6. Positions 0 and 5 span
                    // 3, positions 1 to 4 map to items 0 to 3, alive items span 3 and episodes
                    // span 1. When there are no items, every row is full width.
                    if (position == 0 || mAdapter?.itemCount == 0 || (position + 1) == adapter?.itemCount) {
                        // header or empty or bottom
                        return mSpanCount
                    } else {
                        //alive
                        return if (mAdapter?.getItemViewType(position - 1) == MyDownloadedDetailViewHolderType.ALIVE.ordinal) mSpanCount else 1
                    }
                }
            }
            layoutManager = gridLayoutManager
            // An existing item adapter is reused. PREVENT_WHEN_EMPTY holds back scroll restoration
            // until the list has items.
            if (mAdapter == null) {
                mAdapter = MyDownloadedDetailAdapter(clickHolder, mSpanCount).also {
                    it.stateRestorationPolicy =
                        RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }

            mHeaderAdapter = MyPageHeaderAdapter(resources.getDimensionPixelSize(EnvR.dimen.detail_top_header_height))
            // 11 matches the bottom height that updateEditModeView sets outside edit mode.
            mBottomAdapter = MyPageBottomAdapter(11)
            // This header, items, bottom order is what the position minus one in the span lookup
            // relies on.
            adapter = ConcatAdapter(mHeaderAdapter, mAdapter, mBottomAdapter)

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val holder = parent.findContainingViewHolder(view) ?: return
                    val position = holder.absoluteAdapterPosition

                    // Leaves outRect unchanged when the concatenated list is empty or the position
                    // is not below its item count.
                    if (mainRecyclerView.adapter?.itemCount == 0) {
                        return
                    }
                    if (mainRecyclerView.adapter?.itemCount ?: 0 <= position) {
                        return
                    }

                    val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                    val spanIndex = layoutParams.spanIndex
                    // With 3 spans, column 0 gets only a right gap, column 1 both, and column 2
                    // only a left gap; full-width rows report span index 0, so they get only the
                    // right gap.
                    val hasLeft = spanIndex != 0
                    val hasRight = spanIndex != (mSpanCount - 1)
                    val dividerSize = 1.dpToPx()
                    // Only the first row gets this top gap, and only outside edit mode; it leaves
                    // room for the edit button bar. The gap depends on vm.isEditMode(), so position
                    // 0 has to be re-laid out whenever the mode flips.
                    val dividerTopSize =
                        if (position == 0 && !vm.isEditMode())
                            resources.getDimensionPixelSize(EnvR.dimen.edit_mode_button_height)
                        else
                            0
                    outRect.left = if (hasLeft) dividerSize else 0
                    outRect.top = dividerTopSize
                    outRect.right = if (hasRight) dividerSize else 0
                    // Every item gets a 2 dp bottom gap.
                    outRect.bottom = 1.dpToPx() * 2
                }
            })
        }
    }

    private fun changeEditMode(isEditMode: Boolean) {
        // The view model owns the edit flag; render applies the result.
        vm.sendIntent(MyDownloadedDetailIntent.EditModeOnOff(contentId, isEditMode))
    }

    /**
     * The plural text is chosen by the selected count. Confirming sends DeleteSelectedItem, and
     * the view model answers with UI_DATA_DELETED or UI_DATA_DELETED_EMPTY_EPISODE.
     */
    private fun showDeleteDialog(count: Int) {
        val txt = resources.getQuantityString(
            EnvR.plurals.library_tab_downloads_delete_ep_popup_v4, count, count
        )
        PopupHelper.confirmDeleteMyPage(childFragmentManager, txt) {
            vm.sendIntent(MyDownloadedDetailIntent.DeleteSelectedItem(contentId))
        }
    }

    /**
     * In edit mode, back leaves edit mode instead of closing the screen.
     */
    override fun onBackPressed() = if (vm.isEditMode()) changeEditMode(false) else finishFragment()

    private fun updateSelectedCount(count: Int) = binding?.run {
        deleteBtnTextView.setSelectedEpisodeCountDeleteButton(count)
    }

    /**
     * Reads the flag from the view model, not the adapter. The bottom spacer is 100 in edit mode
     * and 11 otherwise, and item 0 is notified so the new height is laid out.
     */
    private fun updateEditModeView() = binding?.run {
        if (vm.isEditMode()) {
            deleteBtnBackgroundView.visibility = View.VISIBLE
            deleteBtnTextView.visibility = View.VISIBLE
            closeEditImageButton.visibility = View.VISIBLE
            normalMode.visibility = View.GONE
            titleTextView.text = getString(EnvR.string.common_edit)
            mBottomAdapter?.setBottomHeight(100)
        } else {
            deleteBtnBackgroundView.visibility = View.GONE
            deleteBtnTextView.visibility = View.GONE
            closeEditImageButton.visibility = View.GONE
            normalMode.visibility = View.VISIBLE
            titleTextView.text = contentTitle
            mBottomAdapter?.setBottomHeight(11)
        }
        mBottomAdapter?.notifyItemChanged(0)
    }

    override fun pageTrackEvent() {
        // When not visible it sets isTrackEventReady instead of logging.
        if (isVisibleToUser) {
            UserEventLog.trackExtra(
                section,
                page,
                actionName,
                UserEventMeta(
                    appTheme = UiUtils.getAppThemeString(context),
                    contentId = contentId.toString()
                )
            )
        } else {
            isTrackEventReady = true
        }
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(section, page, actionName, UserEventMeta(contentId = contentId.toString()))
    }

    /**
     * Each UiState updates only the views it concerns; any other state is ignored.
     */
    fun render(viewState: MyDownloadedDetailViewState?) {
        if (viewState == null) {
            return
        }
        when (viewState.uiState) {
            UI_DATA_CHANGED -> {
                if (contentTitle.isEmpty()) {
                    // Takes the title from the first item only while no title was passed; null
                    // data leaves it empty.
                    contentTitle = viewState.data?.get(0)?.downloadContentTitle ?: ""
                    binding?.titleTextView?.text = contentTitle
                }
                pageTrackEvent()
                mAdapter?.submitList(viewState.data)
                isDataLoaded = true
            }
            UI_DATA_EDIT_MODE_ON,
            UI_DATA_EDIT_MODE_OFF -> {
                updateEditModeView()
                updateSelectedCount(0)
                mAdapter?.apply {
                    submitList(viewState.data)
                    // The adapter's flag is synced, and all its rows are rebound only when the
                    // flag differs, so a repeated state does not redraw every row.
                    if (this.isEditMode != vm.isEditMode()) {
                        this.isEditMode = vm.isEditMode()
                        this.notifyItemRangeChanged(0, viewState.data?.size ?: 0)
                    }
                }
                // Rebinding the header item also re-lays out position 0, whose top gap depends on
                // the edit flag.
                mHeaderAdapter?.notifyItemChanged(0)
            }
            UI_DATA_SELECTED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }
            UI_DATA_DELETED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
                // Sets the activity result so the caller knows episodes were deleted.
                activity?.setResult(MyPageFragment.RES_CODE_NEED_UPDATE_BY_EPISODE_DELETED)
            }

            UI_DATA_DELETED_EMPTY_EPISODE -> {
                mAdapter?.submitList(null)
                activity?.setResult(MyPageFragment.RES_CODE_NEED_UPDATE_BY_EPISODE_DELETED)
                // Deleting the last episode clears the list and closes the screen.
                finishFragment()
            }

            UI_SHOW_DELETE_POPUP -> {
                showDeleteDialog(viewState.selectedCount)
            }

            UI_DATA_GO_VIEWER_ALIVE -> {
                // Stops render when the view model gave no clicked alive item.
                val data = viewState.clickedAliveData ?: return
                ViewerActivity.startActivity(
                    activity,
                    HomeEpisodeViewData.AliveInfo(id = data.aliveId, contentId = data.contentId),
                    HomeWebtoonViewData.WebtoonInfo(data.contentId.toString(), webtoonTitle = data.title)
                )
            }

            else -> {}
        }
    }

    private fun showOnlineModePopup() {
        // Set before the popup shows, so later network changes do not open it again.
        commonPref.isShowOnlinePopup = true
        PopupHelper.confirmOnlineMode(childFragmentManager) {
            run {
                // On confirm the app leaves offline mode, restarts MainActivity in a cleared task
                // and finishes this activity.
                commonPref.isOffline = false
                context?.let {
                    ActivityUtils.startActivity(it, MainActivity.newIntent(it, true).apply {
                        component = ComponentName(it, MainActivity::class.java)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                    activity?.finish()
                }
            }
        }
    }

    override fun onNetworkChanged(isConnected: Boolean) {
        // Offers online mode only when connected, the offline preference is on and the popup has
        // not been shown yet.
        if (isConnected && !commonPref.isShowOnlinePopup && commonPref.isOffline) {
            showOnlineModePopup()
        }
    }

    override fun onNetworkTypeChanged() {}
}

/**
 * Bundle key under which isDataLoaded is saved and restored.
 */
private const val SAVE_STATE_DATA_LOADED = "save.state.data.loaded"
