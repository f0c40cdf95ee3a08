/*
 * Shows the episodes a user has bought for one content as a grid between a header and a footer,
 * and sends each tap to the pass view model, which decides whether the viewer opens, needs adult
 * verification or needs a ticket purchase. onCreate reads the id and title that newInstance put in
 * the arguments. onViewCreated builds the views, subscribes to both view models and then sends the
 * first LoadData. A refresh event only sets needRefresh, and the reload waits for the next
 * onResume. Ticket purchase results come back through the launcher and restart the pass flow with
 * DataLoadAfterUseTicket.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyPurchasedDetailFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.setTicketCount
import com.obnevik.kakaowebtoon.app.pass.PassRenderer
import com.obnevik.kakaowebtoon.app.pass.observePassViewState
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassIntent
import com.obnevik.kakaowebtoon.framework.pass.PassModel
import com.obnevik.kakaowebtoon.framework.pass.PassViewModel
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketType
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedDetailViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedDetailIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedDetailViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedDetailViewState
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.obnevik.kakaowebtoon.env.R as EnvR

class MyPurchasedDetailFragment :
    BaseViewModelFragment<MyPurchasedDetailViewData, MyPurchasedDetailViewModel, MyPurchasedDetailFragmentBinding>() {

    companion object {
        const val TAG = "MyPurchasedDetailFragment"

        private const val KEY_CONTENT_ID = "KEY_CONTENT_ID"
        private const val KEY_CONTENT_TITLE = "KEY_CONTENT_TITLE"


        /**
         * Both values go into the arguments so they survive recreation. The id must be nonzero,
         * because onCreate throws on 0.
         */
        fun newInstance(contentId: Long, contentTitle: String): MyPurchasedDetailFragment {
            return MyPurchasedDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_CONTENT_ID, contentId)
                    putString(KEY_CONTENT_TITLE, contentTitle)
                }
            }
        }
    }

    /**
     * 0 means unset. A missing argument also reads as 0 through getLong, and onCreate rejects it.
     */
    private var contentId: Long = 0

    /**
     * Set once an episode list has been rendered.
     */
    private var isDataLoaded = false

    /**
     * The episode adapter is created lazily in initRecyclerView and cleared in onDestroyView, so
     * each new view hierarchy gets a fresh one.
     */
    private var mAdapter: MyPurchasedDetailAdapter? = null
    /**
     * Set by the refresh event and cleared in onResume, where it triggers a reload.
     */
    var needRefresh = false

    //BI section name
    override val section = "library"

    //BI page name
    override val page = "library_purchased_episode_list"

    //BI action name
    override val actionName = "purchased_episode_list"

    private var contentTitle = ""

    override fun getLayoutResId() = R.layout.my_purchased_detail_fragment

    override fun initViewModel() = getViewModel<MyPurchasedDetailViewModel>()




    /**
     * Defaults to 3 but is replaced from resources in onViewCreated before the grid is built. The
     * span lookup, the adapter and the item decoration all read it.
     */
    var mSpanCount = 3

    /**
     * NONE skips synchronization. Every shown access comes from UI or activity-result callbacks on
     * the main thread.
     */
    private val passViewModel: PassViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PassViewModel>()
    }

    /**
     * Registered as a field initializer because AndroidX requires activity-result registration
     * before the fragment is started.
     */
    private val activityResultLauncherForTicketPurchase: ActivityResultLauncher<Intent> =
        FragmentUtils.registerActivityResult(this) { result: ActivityResult? ->
            val data = result?.data
            // Only result code 3000 that carries data is handled. Cancellations and other codes
            // are ignored.
            if (result?.resultCode == 3000
                && data != null
            ) {
                // A missing or non-numeric id becomes 0L.
                val episodeId: Long =
                    data.getStringExtra("key.episode.id")?.toLongOrNull() ?: 0L
                val ticketType: String? =
                    data.getStringExtra("key.ticket.type")
                // Restarts the pass flow as a download action, using the ticket type the purchase
                // screen returned.
                passViewModel.sendIntent(
                    PassIntent.DataLoadAfterUseTicket(
                        PassModel.PassRequestData(
                            PassAction.MyPageDownload(),
                            episodeId,
                            true,
                            TicketType.toViewerTicketType(ticketType)
                        )
                    )
                )
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            contentId = getLong(KEY_CONTENT_ID)
            // getString with a default keeps the empty title when the argument is absent.
            contentTitle = getString(KEY_CONTENT_TITLE, contentTitle)
        }
        if (contentId == 0L) {
            throw  RuntimeException("contentId must be greater than 0")
        }
    }

    /**
     * Logs the tap first, then asks the pass view model to check whether the episode can be
     * opened. The answer arrives through passRenderCallback.
     */
    private val clickHolder = object : MyPurchasedEpisodeClickHolder {
        override fun onClick(data: MyPurchasedEpisodeViewData) {
            UserEventLog.event(section, page, "episode",
                meta = UserEventMeta(
                    content_id = data.contentId.toString(),
                    episode_id = data.episodeId.toString(),
                )
            )
            passViewModel.sendIntent(
                PassIntent.CheckForViewer(
                    PassAction.MyPagePurchased(),
                    data.contentId,
                    data.episodeId
                )
            )


        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initRecyclerView, which passes the span count to the layout manager and
        // the adapter.
        mSpanCount = resources.getInteger(EnvR.integer.home_grid_list_column_count)

        initView()
        initRecyclerView()
        bindEvent()
        vm.viewState.observe(viewLifecycleOwner) { render(it as MyPurchasedDetailViewState?) }

        passViewModel.viewState.observePassViewState(
            viewLifecycleOwner,
            passRenderCallback
        )

        // Runs on every view creation, so returning from the back stack reloads the list.
        vm.sendIntent(MyPurchasedDetailIntent.LoadData(contentId, true))


    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // The flag is cleared before sending so that a later resume does not reload again
            // without a new event.
            needRefresh = false
            vm.sendIntent(MyPurchasedDetailIntent.LoadData(contentId, true))
        }
    }
    
    private val passRenderCallback: PassRenderer.SimplePassCallBack =
        object : PassRenderer.SimplePassCallBack(this) {
            // The contentId parameter shadows the field. The list is reloaded and the viewer check
            // is repeated for the verified episode.
            override fun adultVerificationDone(contentId: Long, episodeId: Long) {
                vm.sendIntent(MyPurchasedDetailIntent.LoadData(contentId, true))
                passViewModel.sendIntent(
                    PassIntent.CheckForViewer(
                        PassAction.MyPagePurchased(), contentId, episodeId
                    )
                )
            }


            override fun loadDataForPass(passRequestData: PassModel.PassRequestData) {
                passViewModel.sendIntent(PassIntent.DataLoadAfterUseTicket(passRequestData))
            }

            // Passes the registered launcher so the purchase result returns to
            // activityResultLauncherForTicketPurchase.
            override fun startTicketPurchaseActivity(passResultData: PassModel.PassResultData) {
                TicketPurchaseActivity.startActivity(
                    this@MyPurchasedDetailFragment.activity,
                    activityResultLauncherForTicketPurchase,
                    passResultData.episodeInfo.contentId.toString(),
                    passResultData.episodeInfo.episodeId,
                    convertFromPassAction(passResultData.passAction)
                )
            }

        }


    private fun initRecyclerView() {
        // Without a binding, for example once the view is gone, nothing is set up.
        val rv = binding?.mainRecyclerView ?: return
        rv.setHasFixedSize(true)
        rv.setMaxWidthPadding(11.dpToPx())

        val gridLayoutManager = GridLayoutManager(rv.context, mSpanCount)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            // header, empty list and footer take the whole row
            override fun getSpanSize(i: Int): Int {
                // Positions are those of the ConcatAdapter: 0 is the header and the last one is
                // the footer. With 3 spans and 5 episodes there are 7 items, so positions 1–5 take
                // 1 span and 0 and 6 take 3. When the episode adapter is empty, every row is full
                // width.
                return if (i != 0 && mAdapter?.itemCount != 0 && i + 1 != rv.adapter?.itemCount) {
                    1
                } else {
                    mSpanCount
                }

            }
        }
        rv.layoutManager = gridLayoutManager
        // Reuses the existing adapter if the view is rebuilt before onDestroyView has cleared it.
        if (mAdapter == null) {
            mAdapter = MyPurchasedDetailAdapter(clickHolder, mSpanCount).apply {
                // Scroll-position restoration waits until the list has items, so restoring against
                // an empty list does not lose the position.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }
        // The order header, episodes, footer is what the span lookup above depends on.
        rv.adapter = ConcatAdapter(
            MyPageHeaderAdapter(
                rv.resources.getDimensionPixelSize(EnvR.dimen.detail_top_header_height)
            ),
            mAdapter!!,
            MyPageBottomAdapter(18)
        )
        // Added only once per view, because initRecyclerView runs only from onViewCreated.
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val holder = parent.findContainingViewHolder(view) ?: return
                val position = holder.bindingAdapterPosition
                val adapter = rv.adapter
                // Skips spacing when the adapter is empty or the position is beyond its item
                // count.
                if (adapter?.itemCount == 0 || (adapter?.itemCount ?: 0) <= position) return
                val interval = 1.dpToPx()
                val lp = view.layoutParams
                val spanIndex = (lp as GridLayoutManager.LayoutParams).spanIndex
                val notFirst = spanIndex != 0
                val notLast = spanIndex != mSpanCount - 1

                // With 3 spans, column 0 gets left 0 and right 1dp, column 1 gets 1dp on both
                // sides, and column 2 gets left 1dp and right 0. Every item gets a 2dp bottom gap.
                outRect.left = if (notFirst) interval else 0
                outRect.top = 0
                outRect.right = if (notLast) interval else 0
                outRect.bottom = 2 * interval
            }
        })
    }

    private fun initView() {
        val binding = this.binding ?: return
        // A click listener makes the title clickable, so its taps are consumed instead of reaching
        // views underneath.
        binding.titleTextView.setOnClickListener { }
        binding.titleTextView.text = contentTitle
        binding.closeImageButton.setOnClickListener {
            onBackPressed()
        }

        binding.gotoWebtoonHomeTextView.setOnClickListener {
            // Opens the home screen for this content, using the id as a string.
            HomeActivity.startActivity(activity, contentId.toString())
        }
    }

    fun render(viewState: MyPurchasedDetailViewState?) {
        viewState ?: return
        val binding = this.binding ?: return
        when (viewState.uiState) {
            // Hides the empty view and hands the list to the adapter's diffing.
            MyPurchasedDetailViewState.UiState.UI_DATA_CHANGED -> {
                isDataLoaded = true
                binding.emptyViewGroup.isVisible = false
                mAdapter?.submitList(viewState.data)
            }

            // Shows the empty view with the ticket count and leaves the adapter's list unchanged.
            MyPurchasedDetailViewState.UiState.UI_DATA_EMPTY_CONTENT_HAS_TICKET -> {
                binding.emptyViewGroup.isVisible = true
                binding.emptyTextView.setTicketCount(viewState.ticketCount)
            }

            else -> return
        }

        // log bi track event
        pageTrackEvent()

    }

    private fun bindEvent() {
        // Collected in the view lifecycle scope, so collection stops with the view. The event only
        // marks the list for reload on the next onResume.
        EventBus.events.filter {
            it is KWEvent.MyPagePurchasedDetailRefresh
        }.onEach {
            needRefresh = true
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter together with the view, so initRecyclerView builds a new one next
        // time.
        mAdapter = null
    }

    /**
     * A page view and a track event send the same content id meta. The track event is sent after
     * each handled render.
     */
    override fun pageViewEvent() {
        UserEventLog.pageView(section, page, actionName,
            meta = UserEventMeta(
                content_id = contentId.toString()
            )
        )
    }

    override fun pageTrackEvent() {
        UserEventLog.trackExtra(section, page, actionName,
            meta = UserEventMeta(
                content_id = contentId.toString()
            )
        )
    }

}
