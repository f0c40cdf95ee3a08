/*
 * Shows, as a dialog, a paged grid of episodes for one content, identified by the id and title
 * passed through newInstance arguments. onCreate reads and checks the id. onViewCreated builds the
 * grid, starts observing the view model's state and sends the first LoadData intent. render then
 * maps each UiState to view changes, login or verification popups, or further intents. Episode
 * taps and load-more requests go back to the view model as intents, and a pass result is handed to
 * ViewerPassManager, which calls back into viewerPassManagerCallback to show dialogs or open the
 * viewer or ticket purchase screens.
 */
package com.obnevik.kakaowebtoon.app.mypage.collection

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyCollectionDetailDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.login.LoginAction
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.mypage.MoreLoadAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.setTicketCount
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.popup.ViewerThreeButtonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pass.ViewerPassManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.safeContentId
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionDetailIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionDetailViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionDetailViewState
import com.obnevik.kakaowebtoon.util.dpToPx
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The three type arguments bind the base dialog to the list item type, the view model returned by
 * initViewModel and the generated binding for layoutResId.
 */
class MyCollectionDetailDialogFragment : BaseViewModelDialogFragment<MyPageListViewData, MyCollectionDetailViewModel, MyCollectionDetailDialogFragmentBinding>() {

    companion object {
        const val TAG = "MyCollectionDetailDialogFragment"
        /**
         * The two bundle keys must match the ones read in onCreate; a contentId of 0 makes
         * onCreate throw.
         */
        fun newInstance(contentId: Long, contentTitle: String): MyCollectionDetailDialogFragment {
            return MyCollectionDetailDialogFragment().apply {
                val args = Bundle()
                args.putLong("KEY_CONTENT_ID", contentId)
                args.putString("KEY_CONTENT_TITLE", contentTitle)
                arguments = args
            }
        }
    }

    /**
     * 0 serves as the "not provided" value that onCreate rejects.
     */
    private var contentId: Long = 0
    /**
     * Stays false until the first UI_DATA_CHANGED state, so load-more callbacks that arrive before
     * any list has been shown send no intent.
     */
    private var isDataLoaded = false

    override fun initViewModel(): MyCollectionDetailViewModel {
        return getViewModel()
    }

    override val layoutResId: Int = R.layout.my_collection_detail_dialog_fragment

    private var contentTitle = ""
    /**
     * The default 3 is replaced in onViewCreated by the resource value before the grid is built,
     * because both the span lookup and the padding math read it.
     */
    private var mSpanCount = 3
    /**
     * Nullable so onDestroyView can drop it; initRecyclerView creates it only when it is null.
     */
    private var mAdapter: MyCollectionDetailAdapter? = null
    /**
     * Forwards a tap to the view model as a ViewerStart intent; the position is not used.
     */
    private val clickHolder = object : MyPageEpisodeClickHolder {
        override fun onClick(data: MyPageListViewData, position: Int) {
            vm.sendIntent(MyCollectionDetailIntent.ViewerStart(data))
        }
    }

    override val isPage: Boolean
        get() = true
    override val section: String
        get() = "library"
    override val page: String
        get() = "library_purchased_episode_list"
    override val actionName: String
        get() = "purchased_episode_list"

    /**
     * Logs the page view with the content id as title_id, so contentId must already be set by
     * onCreate.
     */
    override fun pageViewEvent() {
        UserEventLog.pageView(
            section, page, actionName,
            UserEventMeta(
                title_id = contentId.toString()
            )
        )
    }

    /**
     * Called from render each time the list is filled or shown empty, so it can fire more than
     * once per dialog.
     */
    override fun pageTrackEvent() {
        UserEventLog.trackExtra(
            section, page, actionName,
            UserEventMeta(
                title_id = contentId.toString()
            )
        )
    }

    /**
     * Without arguments contentId keeps its default 0, and the check below throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val argument = arguments
        if (argument != null) {
            contentId = argument.getLong("KEY_CONTENT_ID")
            // The current value, initially an empty title, is kept when the key is absent.
            contentTitle = argument.getString("KEY_CONTENT_TITLE", contentTitle)
        }
        // Only exactly 0 is rejected; any other value, negative ones included, passes.
        if (contentId == 0L) throw RuntimeException("contentId must be greater than 0")
    }

    /**
     * The span count is read before initRecyclerView, and the observer is attached before the
     * first LoadData intent, so the state it produces reaches render.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)
        binding.vm = vm
        initView()
        initRecyclerView()

        vm.getViewState().observe(viewLifecycleOwner, this@MyCollectionDetailDialogFragment::render)

        vm.sendIntent(MyCollectionDetailIntent.LoadData(contentId, true))
    }

    /**
     * A null state or a null uiState is ignored; several states (unchanged, loading, failures)
     * intentionally leave the view untouched.
     */
    fun render(viewState: MyCollectionDetailViewState?) {
        viewState?.let {
            viewState.uiState?.let {
                when (it) {
                    // Hides the grid and shows the empty view, filled with the ticket count
                    // carried by the state.
                    MyCollectionDetailViewState.UiState.UI_DATA_EMPTY_CONTENT_HAS_TICKET -> {
                        binding.mainRecyclerView.visibility = View.GONE
                        binding.emptyViewGroup.visibility = View.VISIBLE
                        setTicketCount(binding.emptyTextView, viewState.ticketCount)
                        pageTrackEvent()
                    }
                    // Sets isDataLoaded before submitting, which from then on lets the load-more
                    // footer request further pages.
                    MyCollectionDetailViewState.UiState.UI_DATA_CHANGED -> {
                        isDataLoaded = true
                        mAdapter?.submitList(viewState.data)
                        pageTrackEvent()
                    }
                    MyCollectionDetailViewState.UiState.UI_DATA_UNCHANGED -> {

                    }
                    MyCollectionDetailViewState.UiState.UI_DATA_VIEWER_START_NEED_LOGIN -> {
                        LoginPopupDialogFragment.show(childFragmentManager)
                    }
                    // Uses the first item of the state's data as the episode needing adult
                    // verification; empty or null data does nothing. An ADULT result re-sends
                    // ViewerStart for it, any other result shows the adult-only toast.
                    MyCollectionDetailViewState.UiState.UI_DATA_VIEWER_START_NEED_VERIFY_ADULT -> {
                        viewState.data?.firstOrNull()?.let { data ->
                            VerificationDialogFragment.showVerifyAdultContent(childFragmentManager, data.safeContentId) { resultType ->
                                if (resultType == LoginManager.IdentityResultType.ADULT) {
                                    vm.sendIntent(MyCollectionDetailIntent.ViewerStart(data))
                                } else {
                                    ToastHelper.adultOnly(context)
                                }
                            }
                        }
                    }
                    MyCollectionDetailViewState.UiState.UI_DATA_VIEWER_START_NEED_LOGIN_ADULT -> {
                        LoginPopupDialogFragment.show(childFragmentManager, LoginAction.AdultEpisode)
                    }
                    MyCollectionDetailViewState.UiState.UI_DATA_VIEWER_START_NO_ADULT -> {
                        ToastHelper.adultOnly(context)
                    }
                    // Turns the pass data into a GoPass intent; without passData nothing is sent.
                    MyCollectionDetailViewState.UiState.UI_DATA_PASS_START -> {
                        viewState.passData?.let { data ->
                            vm.sendIntent(MyCollectionDetailIntent.GoPass(data))
                        }
                    }
                    MyCollectionDetailViewState.UiState.UI_DATA_LOADING -> {

                    }
                    // Load and delete failures change nothing on screen.
                    MyCollectionDetailViewState.UiState.UI_DATA_DELETED_FAILURE,
                    MyCollectionDetailViewState.UiState.UI_DATA_LOAD_FAILURE -> {

                    }
                    MyCollectionDetailViewState.UiState.UI_DATA_VIEWER_START_NEED_LOGIN_GIDAMOO -> {
                        LoginPopupDialogFragment.show(childFragmentManager, LoginAction.GidamooEpisode)
                    }
                    // ViewerPassManager consumes the pass data and reports back only through the
                    // callbacks below.
                    MyCollectionDetailViewState.UiState.UI_PASS_RESULT -> {
                        ViewerPassManager.getInstance().render(viewState.passData, viewerPassManagerCallback)
                    }
                }
            }
        }
    }

    /**
     * The pass flow's UI side: each method shows a dialog or starts a screen for the pass logic
     * and reports the user's choice back through the given callback.
     */
    private val viewerPassManagerCallback = object : ViewerPassManager.PassCallBack {
        override fun showLoginDialog(isGidamoo: Boolean) {
            if (isGidamoo) {
                LoginPopupDialogFragment.show(childFragmentManager, LoginAction.GidamooEpisode)
            } else {
                LoginPopupDialogFragment.show(childFragmentManager, LoginAction.Default)
            }
        }

        // The button layout is always Horizontal; isHorizontal only decides whether the negative
        // button appears. RESULT_OK maps to true, RESULT_CANCELED to false and other codes are
        // ignored. A null resultCallback means no receiver is passed.
        override fun showConfirmDialog(content: String?, isHorizontal: Boolean, resultCallback: ((Boolean) -> Unit)?) {
            FragmentUtils.showDialogFragment(
                CommonBottomSheetDialogFragment.newInstance(
                    content = content ?: "",
                    buttonType = CommonBottomSheetDialogFragment.ButtonType.Horizontal,
                    showNegativeButton = isHorizontal,
                    cancelable = true,
                    positiveCallback = resultCallback?.let { callback ->
                        object : ResultReceiver(Handler()) {
                            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                                if (resultCode == Activity.RESULT_OK) {
                                    callback.invoke(true)
                                }
                                if (resultCode == Activity.RESULT_CANCELED) {
                                    callback.invoke(false)
                                }
                            }
                        }
                    }
                ),
                this@MyCollectionDetailDialogFragment,
                "CommonBottomSheetDialogFragment"
            )
        }

        // The first button reports 1 and the second reports 2, each only on RESULT_OK; a non-null
        // message becomes a one-element hashTag list, a null one stays null.
        override fun showThreeConfirmDialog(title: String, message: String?, firstText: String, secondText: String, action: (Int) -> Unit) {
            FragmentUtils.showDialogFragment(
                ViewerThreeButtonBottomSheetDialogFragment.newInstance(
                    action = title,
                    hashTag = message?.let { arrayListOf(it) },
                    positiveText = firstText,
                    negativeText = secondText,
                    positiveCallback = object : ResultReceiver(Handler()) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            if (resultCode == Activity.RESULT_OK) {
                                action.invoke(1)
                            }
                        }
                    },
                    negativeCallback = object : ResultReceiver(Handler()) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            if (resultCode == Activity.RESULT_OK) {
                                action.invoke(2)
                            }
                        }
                    }
                ),
                listener = this@MyCollectionDetailDialogFragment,
                tag = "CommonBottomSheetThreeButtonDialogFragment"
            )
        }

        // A non-empty remaining-days text is toasted first, then the viewer opens with the episode
        // id as a string; a null passData opens nothing.
        override fun goViewer(passData: ViewerPassManager.PassData?, passRemainedDays: String?) {
            if (!passRemainedDays.isNullOrEmpty()) {
                CustomToastView.showAtMiddle(context, passRemainedDays, true)
            }
            if (passData != null) {
                ViewerActivity.startActivity(activity, passData.episodeId.toString(), passData.contentId)
            }
        }

        // Opens ticket purchase with EnterType.MY for the pass's content and episode; a null
        // passData does nothing.
        override fun startTicketPurchaseActivity(passData: ViewerPassManager.PassData?) {
            if (passData != null) {
                TicketPurchaseActivity.startActivity(activity, passData.contentId.toString(), passData.episodeId, enterType = EnterType.MY)
            }
        }

        // Sends the pass data back to the view model as a GoPass intent.
        override fun loadDataForPass(passData: ViewerPassManager.PassData) {
            vm.sendIntent(MyCollectionDetailIntent.GoPass(passData))
        }
    }

    private fun initRecyclerView() {
        binding.mainRecyclerView.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            val gridLayoutManager = GridLayoutManager(
                recyclerView.context, mSpanCount
            )
            // Header, the empty list and the trailing load-more item take the full row
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions follow the ConcatAdapter order: header, items, footer. With
                    // mSpanCount 3 and 5 items the total is 7, so positions 0 and 6 span 3 and
                    // positions 1 to 5 span 1 each. An empty item adapter makes every row
                    // full-width; a null mAdapter makes the middle check false.
                    return if (position == 0 || mAdapter?.itemCount == 0 || position + 1 == recyclerView.adapter?.itemCount) {
                        mSpanCount
                    } else {
                        1
                    }
                }
            }
            recyclerView.layoutManager = gridLayoutManager

            // Padding is only applied on tablets or in landscape; other layouts keep their own
            // padding.
            if (UiUtils.isTablet(recyclerView.context) || UiUtils.isLandscape(recyclerView.context)) {
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Waits for a real measured size, then removes itself so the padding is
                        // set once.
                        if (recyclerView.measuredWidth > 0 && recyclerView.measuredHeight > 0) {
                            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // Center the grid within max_width on wide screens
                            val contentMaxWidth = recyclerView.resources.getDimensionPixelSize(R.dimen.max_width)
                            if (recyclerView.width > contentMaxWidth) {
                                val space = dpToPx(2f)
                                // For example width 1600, max width 1200 and dpToPx(2f) returning
                                // 4 with 3 spans gives (1600 - 1200 - 8) / 2 = 196 on each side.
                                val paddingLR = (recyclerView.width - contentMaxWidth - space * (mSpanCount - 1)) / 2
                                recyclerView.setPadding(paddingLR, 0, paddingLR, 0)
                            }
                        }
                    }
                })
            }
            // Reuses an adapter that still exists; after onDestroyView a new one is built.
            if (mAdapter == null) {
                mAdapter = MyCollectionDetailAdapter(clickHolder).apply {
                    // RecyclerView defers restoring its scroll state until this adapter has items.
                    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }
            // This header fills position 0, which the span lookup gives a full row.
            val headerAdapter = MyPageHeaderAdapter(54)
            val moreAdapter = MoreLoadAdapter().apply {
                setListener(object : MoreLoadAdapter.MoreLoadingListener {
                    override fun onLoadMore() {
                        // Ignores requests until the first list has arrived.
                        if (isDataLoaded) {
                            vm.sendIntent(MyCollectionDetailIntent.LoadData(contentId, isLoadMore = true))
                        }
                    }
                })
            }
            // This order is what the span lookup's position checks rely on.
            recyclerView.adapter = ConcatAdapter(headerAdapter, mAdapter, moreAdapter)
        }
    }

    /**
     * Shows the title from the arguments; close goes through onBackPressed, and the home link
     * opens HomeActivity with contentId as a string.
     */
    private fun initView() {
        binding.titleTextView.text = contentTitle
        binding.closeImageButton.setOnClickListener {
            onBackPressed()
        }
        binding.gotoWebtoonHomeTextView.setOnClickListener {
            HomeActivity.startActivity(activity, contentId.toString())
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    /**
     * Always dismisses and returns true.
     */
    override fun onBackPressed(): Boolean {
        dismissDialog()
        return true
    }

    /**
     * Drops the adapter with the view so the next view gets a fresh one from initRecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter = null
    }
}
