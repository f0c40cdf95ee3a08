/*
 * Shows the user's recently viewed content in an editable grid where items can be selected and
 * deleted after a confirmation popup. Taps and the delete button send MyRecentEditIntent values to
 * vm, and its view state comes back through render, which refreshes the list, updates the delete
 * button count, opens the popup or closes the screen. Title taps go through passViewModel's viewer
 * check, and ticket purchases and adult verification feed back into that check. onViewCreated must
 * build the views and adapter before the view models are observed, and onViewStateRestored then
 * requests the data. If anything was deleted, closing reports RES_CODE_NEED_UPDATE to the host
 * activity.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.mypage.MyPageFragment
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.jalvania.kakaowebtoon.databinding.MypageItemContentRecentViewBinding
import com.jalvania.kakaowebtoon.databinding.MyRecentEditFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.recent.viewholder.MyRecentContentViewHolder
import com.obnevik.kakaowebtoon.app.mypage.setSelectedContentCountDeleteButton
import com.obnevik.kakaowebtoon.app.pass.PassRenderer
import com.obnevik.kakaowebtoon.app.pass.observePassViewState
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.ItemDecorationHelper
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.SizeUtils
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassIntent
import com.obnevik.kakaowebtoon.framework.pass.PassModel
import com.obnevik.kakaowebtoon.framework.pass.PassViewModel
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketType
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.getSafeContentId
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentEditIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentEditViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentEditViewState
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyRecentEditFragment :
    BaseFlowViewModelFragment<MyRecentContentViewData, MyRecentEditViewModel, MyRecentEditFragmentBinding>() {

    companion object {
        const val TAG = "MyRecentEditFragment"

        fun newInstance() = MyRecentEditFragment()
    }

    override fun getLayoutResId(): Int = R.layout.my_recent_edit_fragment

    override val section: String
        get() = "library"
    override val page: String
        get() = "library_recent_edit"
    override val actionName: String
        get() = "recent_edit"

    /**
     * Becomes true on the first UI_DATA_CHANGED and is carried across recreation through the saved
     * instance state.
     */
    private var isDataLoaded : Boolean = false

    private var mAdapter: MyRecentAdapter? = null
    /**
     * The default of 3 is replaced from a resource in onViewCreated before initRecyclerView reads
     * it; the span lookup also reads it on every layout pass.
     */
    private var mSpanCount = 3
    /**
     * Set only after a deletion, so finishFragment reports a result only when the list really
     * changed.
     */
    private var needUpdate: Boolean = false

    /**
     * Created on first use, which happens on the main thread from onViewCreated or the callbacks,
     * so the lazy needs no locking.
     */
    private val preCheckViewModel : HomePreCheckViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<HomePreCheckViewModel>() }
    private val passViewModel : PassViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<PassViewModel>() }

    /**
     * Shared by the close path and by the case where a deletion empties the list; the result must
     * be set before the fragment is popped.
     */
    private fun finishFragment() {
        if(needUpdate) {
            activity?.setResult(MyPageFragment.RES_CODE_NEED_UPDATE)
        }
        // Calls the base class directly because the override in this class calls back into
        // finishFragment and would loop.
        super.onBackPressed()
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires; it plays the exit transition when HomeActivity returns. It
     * returns early if the fragment is detached or no Intent came back.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val a: Activity = activity ?: return@registerForActivityResult

        val data = result.data?: return@registerForActivityResult

        // Any other result code is ignored and no exit transition runs.
        if (result.resultCode == HomeActivity.RESULT_CODE) {
          a.findViewById<ViewGroup>(R.id.previewContainer)?.let {
              val requestWebtoonContentId = data.getStringExtra("key.webtoon.id")

              val currentWebtoonContentId = data.getStringExtra("key.webtoon.current.id")

              val header = a.findViewById<GroupAnimation>(R.id.mainHeaderGroup)

              HomeWebtoonTransitionManager.getInstance().exitTransition(requestWebtoonContentId, currentWebtoonContentId, it, header)

          }
        }
    }

    /**
     * Finds the tapped item's on-screen view holder and animates from its image into HomeActivity;
     * nothing happens if the item is scrolled off screen.
     */
    private fun goHome(viewData: MyRecentViewData?) {

        // Only data that implements HomeTransitionInfo can supply the content id, image URL and
        // colour the animation needs.
        val homeTransitionInfo = viewData as? HomeTransitionInfo ?: return

        val adapter = mAdapter ?: return
        val binding = binding ?: return

        // indexOf uses equality; a missing item gives -1, which maps to position 0, the header, so
        // the view holder check below fails and nothing starts. An item at list index 2 is found
        // at position 3.
        val position = adapter.currentList.indexOf(viewData)

        // +1 skips the header adapter in the ConcatAdapter
        val vh = binding.editRecyclerView.findViewHolderForAdapterPosition(position + 1)
        if (vh is MyRecentContentViewHolder) {
            val imageView = (vh.binding as MypageItemContentRecentViewBinding).contentContainerLayout.backgroundImageView

            val previewContainer = binding.root.findViewById<ViewGroup>(R.id.previewContainer) ?: return
            val header = binding.root.findViewById<GroupAnimation>(R.id.mainHeaderGroup)

            HomeWebtoonTransitionManager.getInstance().enterTransition(
                this@MyRecentEditFragment,
                homeTransitionInfo.transitionInfoContentId,
                previewContainer,
                homeTransitionInfo.transitionInfoBackgroundImageUrl,
                homeTransitionInfo.transitionInfoBackgroundColor,
                imageView,
                header,
                object : HomeWebtoonTransitionManager.SimpleTransitionListener()
                {
                    // Once the enter animation ends, HomeActivity is opened through
                    // activityResultLauncher so its return triggers the exit transition; without a
                    // context the transition is force-finished so the preview is not left on
                    // screen.
                    override fun onEnterTransitionEnd(contentId : String, FTYBId : String?, index : Int)
                    {
                        context?.let{ c -> HomeActivity.startActivity(activityResultLauncher, c, homeTransitionInfo) } ?: run {
                            HomeWebtoonTransitionManager.getInstance().enterTransitionForceFinish(
                                homeTransitionInfo.transitionInfoContentId,
                                previewContainer,
                                header
                            )
                        }
                    }
                })
        }
    }

    /**
     * Builds the grid layout, the size-aware item decoration and the header, list and footer
     * ConcatAdapter; it needs a live binding and is called once per view creation.
     */
    private fun initRecyclerView() {
        val maxWidth = SizeUtils.getContentMaxWidth(context, EnvR.dimen.main_content_max_width)
        val contentMaxWidthPadding =
            SizeUtils.getPaddingHorizontal(context, EnvR.dimen.main_banner_horizontal_margin)
        val halfWidth = SizeUtils.getDividerHalfWidth(
            context,
            EnvR.dimen.main_content_divider_half_width
        )

        val binding = binding ?: return

        val recyclerView = binding.editRecyclerView

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = ExGridLayoutManager(recyclerView.context, mSpanCount).apply {
            this.maxWidth = maxWidth
            this.contentMaxWidthPadding = contentMaxWidthPadding
            setSpanSizeLookup(object : ExGridLayoutManager.SpanSizeLookup() {
                // With 3 spans and 5 items the concat count is 7: position 0 (header) and 6
                // (footer) take 3 spans, and positions 1 to 5 take one column each. If the list
                // adapter is empty, every row is full width.
                override fun getSpanSize(position: Int): Int {
                    // header, empty list and footer take the full row
                    if ((position == 0) || (mAdapter?.itemCount == 0) || (position + 1 == recyclerView.adapter?.itemCount)) {
                        return mSpanCount
                    }
                    return 1
                }
            })
        }
        // onDestroyView clears the adapter, so a new one is built for each new view; this check
        // keeps an existing one otherwise.
        if (mAdapter == null) {
            mAdapter = MyRecentAdapter(recyclerView).apply {
                // Restoring the scroll position waits until the list has items, so the restore
                // does not land on an empty list.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                // Edit mode and this click holder make image taps select items rather than open
                // them.
                clickHolder = recentClickHolder
                isEditMode = true
            }
        }

        val topSpace = recyclerView.resources.getDimensionPixelSize(EnvR.dimen.detail_top_header_height)
        recyclerView.adapter = ConcatAdapter(MyPageHeaderAdapter(topSpace), mAdapter ?: return, MyPageBottomAdapter(106))

        recyclerView.addItemDecoration(
            ItemDecorationHelper.getExGridLayoutManagerItemDecoration(
                maxWidth,
                contentMaxWidthPadding,
                mSpanCount,
                halfWidth,
            )
        )

        // Without an animator, selection and deletion updates apply at once.
        recyclerView.itemAnimator = null
    }

    private fun initView() {
        val binding = binding ?: return

        // A listener makes the title clickable, so taps on it are consumed here and do nothing.
        binding.titleTextView.setOnClickListener { }

        binding.closeImageButton.setOnClickListener {
            onBackPressed()
        }

        // Logs the tap, then lets the view model decide; it answers with UI_SHOW_DELETE_POPUP,
        // which render turns into showDeleteDialog.
        binding.deleteBtnTextView.setOnClickListener {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "popup_delete",
                meta = UserEventMeta(
                    eventPage = "library_content_edit",
                    eventPopup = "popup",
                )
            )

            vm.sendIntent(MyRecentEditIntent.ShowDeletePopup)
        }
    }

    /**
     * The count is used both to pick the plural form and as the format argument. Confirming sends
     * DeleteSelectedItem, whose outcome arrives as UI_DATA_DELETED.
     */
    private fun showDeleteDialog( selectedCount : Int)
    {
        val message = resources.getQuantityString(EnvR.plurals.library_tab_recent_delete_popup_v4, selectedCount, selectedCount)

        PopupHelper.confirmDeleteMyPage(
            fragmentManager = childFragmentManager,
            title = message,
            okAction = {
                vm.sendIntent(MyRecentEditIntent.DeleteSelectedItem)
            }
        )
    }

    /**
     * Updates the delete button for the given count; render passes 0 whenever fresh data arrives.
     */
    private fun updateSelectedCount(count : Int) {
        val binding = binding ?: return
        binding.deleteBtnTextView.setSelectedContentCountDeleteButton(count)
    }

    private val recentClickHolder: MyRecentClickHolder = object :
        MyRecentClickHolder {
        // Selection is keyed by content id, not by list position.
        override fun onContentImageClick(data: MyRecentContentViewData, position : Int) {
            vm.sendIntent(MyRecentEditIntent.Select(data.getSafeContentId()))
        }

        // The logged position is 1-based, so the first item is logged as "1". The viewer check's
        // outcome is handled by passCallback.
        override fun onContentTitleClick(data: MyRecentContentViewData, position : Int) {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "episode",
                meta = UserEventMeta(
                    contentId = data.contentId.toString(),
                    episodeId = data.episodeId.toString(),
                    eventImgPos = (position + 1).toString()
                )
            )

            passViewModel.sendIntent(PassIntent.CheckForViewer(
                action = PassAction.MyPageRecentAll(),
                contentId = data.contentId,
                episodeId = data.episodeId
            ))

        }
    }

    /**
     * Handles the return from TicketPurchaseActivity; only result code 3000 with data continues. A
     * missing or non-numeric "key.episode.id" becomes 0, and the ticket type string is converted
     * to a viewer ticket type.
     */
    private val activityResultLauncherForTicketPurchase = FragmentUtils.registerActivityResult(this) { result ->
        val data = result?.data
        if (result?.resultCode == 3000 && data != null) {
            val contentId = data.getStringExtra("key.episode.id")?.toLongOrNull() ?: 0L
            val ticketType = data.getStringExtra("key.ticket.type")
            val requestData = PassModel.PassRequestData(PassAction.MyPageRecent(), contentId, true,TicketType.toViewerTicketType(ticketType) )
            passViewModel.sendIntent(PassIntent.DataLoadAfterUseTicket(requestData))
        }
    }

    /**
     * Connects the precheck view state to this screen: tryPrecheck starts a check, and homeStart
     * opens the home transition when the check allows it.
     */
    private val homePreCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        override fun dataChecking() {
            super.dataChecking()
        }
        override fun tryPrecheck(data: ViewData) {
            preCheckViewModel.sendIntent(HomePreCheckIntent.PreCheck(HomePreCheckAction.MyPageRecentAll,data))
        }

        override fun homeStart(data: ViewData) {
            // Data that is not MyRecentViewData becomes null, and goHome then returns without
            // doing anything.
            goHome(data as? MyRecentViewData)
        }
    }

    /**
     * Receives the pass view state outcomes: reloading after a ticket is used, starting a ticket
     * purchase and finishing adult verification.
     */
    private val passCallback = object : PassRenderer.SimplePassCallBack(this) {
        override fun loadDataForPass(passRequestData: PassModel.PassRequestData) {
            passViewModel.sendIntent(
                PassIntent.DataLoadAfterUseTicket(passRequestData)
            )
        }

        override fun startTicketPurchaseActivity(passResultData: PassModel.PassResultData) {
            // Launching through activityResultLauncherForTicketPurchase routes the purchase result
            // back into the pass view model.
            TicketPurchaseActivity.startActivity(activity, activityResultLauncherForTicketPurchase, passResultData.episodeInfo.contentId.toString(), passResultData.episodeInfo.episodeId, convertFromPassAction(passResultData.passAction))

        }

        override fun adultVerificationDone(contentId: Long, episodeId: Long) {

            // Reloads the list first, then repeats the viewer check for the same episode now that
            // verification is done.
            vm.sendIntent(MyRecentEditIntent.LoadDetailData(true))
            passViewModel.sendIntent(
                PassIntent.CheckForViewer(
                    action = PassAction.MyPageRecentAll(),
                    contentId = contentId,
                    episodeId = episodeId
                )
            )
        }
    }

    override fun initViewModel() : MyRecentEditViewModel = getViewModel<MyRecentEditViewModel>()

    /**
     * Every close, by button or by back press, logs popup_close before the screen is removed.
     */
    override fun onBackPressed() {
        UserEventLog.event(
            section = section,
            page = page,
            actionName = "popup_close",
            meta = UserEventMeta(
                eventPage = "library_content_edit",
                eventPopup = "popup",
            )
        )
        finishFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        useBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the adapter makes initRecyclerView build a new one bound to the next
        // RecyclerView.
        mAdapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The key must match the one read in onViewStateRestored.
        outState.putBoolean("save.state.data.loaded", isDataLoaded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before initRecyclerView because the layout manager, span lookup and decoration all
        // depend on the column count.
        mSpanCount = resources.getInteger(EnvR.integer.main_grid_list_column_count)

        initView()
        initRecyclerView()

        // Observed after initRecyclerView so that render's submitList has an adapter to update.
        vm.viewState.observe(viewLifecycleOwner, ::render)

        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this, homePreCheckCallback)

        passViewModel.viewState.observePassViewState(viewLifecycleOwner, passCallBack = passCallback)
    }

    /**
     * Runs after onViewCreated even on first creation, with a null bundle, so the list is
     * requested on every view creation, including after restore.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            isDataLoaded = savedInstanceState.getBoolean("save.state.data.loaded")
        }

        vm.sendIntent(MyRecentEditIntent.LoadDetailData(true))
    }

    /**
     * Maps each view state to UI work; other states are ignored.
     */
    fun render(viewState: MyRecentEditViewState?) {
        viewState ?: return

        when (viewState.uiState) {
            MyRecentEditViewState.UiState.UI_DATA_CHANGED -> {
                // A full data change also clears the selection count shown on the delete button.
                mAdapter?.submitList(viewState.data)

                if (isDataLoaded.not()) {
                    isDataLoaded = true
                }
                updateSelectedCount(0)

                pageTrackEvent()
            }

            MyRecentEditViewState.UiState.UI_DATA_SELECTED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }

            MyRecentEditViewState.UiState.UI_DATA_DELETED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
                needUpdate = true
                // Posted after each deletion, before the empty-list check below.
                EventBus.post(KWEvent.MainContentMenuExpandMenu())

                // If deletion leaves no items, the screen closes at once, and needUpdate is
                // already true, so the update result is set.
                if (viewState.data.isNullOrEmpty()) {
                    finishFragment()
                }
            }

            MyRecentEditViewState.UiState.UI_SHOW_DELETE_POPUP -> {
                showDeleteDialog( viewState.selectedCount)
            }

            else -> {}
        }
    }
}
