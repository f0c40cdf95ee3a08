/*
 * Shows the user's purchased contents as a grid in edit mode, where tapping a content's image or
 * title sends a ChangeVisibleState intent for that content to the view model. onViewCreated builds
 * a ConcatAdapter of header, purchased list and footer, then observes the view state and asks for
 * the first load. render reacts to each UiState by submitting the list, toggling the footer loader
 * or showing a one-time popup. Scrolling triggers LoadMoreData through the more-loading listener.
 * needUpdate, once set, makes finishFragment set RES_CODE_NEED_UPDATE as the activity result on
 * leaving.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R.layout
import com.jalvania.kakaowebtoon.databinding.MyPurchasedEditFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.ext.MoreLoadingListener
import com.obnevik.kakaowebtoon.app.ext.setMoreLoadingListener
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageFragment
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.util.ItemDecorationHelper
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.SizeUtils
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.env.R.integer
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyPurchasedEditFragment : BaseFlowViewModelFragment<MyPurchasedViewData, MyPurchasedViewModel, MyPurchasedEditFragmentBinding>() {

    /**
     * Created only when null in initRecyclerView and cleared in onDestroyView, so each new view
     * gets a fresh adapter bound to its own RecyclerView.
     */
    private var mAdapter: MyPurchasedAdapter? = null
    private var mFooterAdapter: MyPageBottomAdapter? = null
    /**
     * Read from resources in onViewCreated; the span lookup returns it for rows that must fill the
     * whole width.
     */
    private var mSpanCount = 0

    /**
     * Kept so render can set noMoreData when paging reports that nothing is left.
     */
    private var moreLoadingListener: MoreLoadingListener? = null

    /**
     * Set by render on applied or failed visibility changes and on more data; read only by
     * finishFragment.
     */
    private var needUpdate = false

    override val section = "library"
    override val page = "library_purchased_edit"
    override val actionName = "purchased_edit"


    companion object {
        const val TAG = "MyPurchasedEditFragment"
        fun newInstance(): MyPurchasedEditFragment {
            return MyPurchasedEditFragment()
        }
    }




    /**
     * Logs the popup_close event before leaving; the close button also comes here.
     */
    override fun onBackPressed() {
        UserEventLog
            .event(section, page, "popup_close", UserEventMeta(category = "library_content_edit", pageType = "popup"))
        finishFragment()
    }

    private fun finishFragment() {
        if (needUpdate) {
            // Result code tells the caller the purchased list was changed
            activity?.setResult(MyPageFragment.RES_CODE_NEED_UPDATE)
        }
        super.onBackPressed()
    }

    override fun getLayoutResId(): Int = layout.my_purchased_edit_fragment

    override fun initViewModel(): MyPurchasedViewModel {
        return getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        useBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initRecyclerView, because the layout manager, span lookup and item
        // decoration all take mSpanCount.
        mSpanCount = resources.getInteger(integer.main_big_grid_list_column_count)

        initView()
        initRecyclerView()

        // Observation is registered before the load intent is sent, so render receives the states
        // that the load produces.
        vm.viewState.observe(viewLifecycleOwner, ::render)
        vm.sendIntent(MyPurchasedIntent.LoadContentData)
    }

    private fun initView() {
        val binding = getBinding() ?: return
        binding.titleTextView.setOnClickListener { }
        binding.closeImageButton.setOnClickListener { onBackPressed() }
    }

    private fun initRecyclerView() {
        val binding = getBinding() ?: return

        // The same widths go to both the layout manager and the item decoration so spacing and
        // layout agree.
        val contentMaxWidth = SizeUtils.getContentMaxWidth(context, dimen.main_content_max_width)
        val contentMaxWidthPadding = SizeUtils.getPaddingHorizontal(context, dimen.main_banner_horizontal_margin)
        val contentMinWidthPadding = SizeUtils.getDividerHalfWidth(context, dimen.main_content_divider_half_width)

        with(binding.editRecyclerView) {
            setHasFixedSize(true)
            val gridLayoutManager =
                ExGridLayoutManager(this.context, mSpanCount).apply {
                    this.maxWidth = contentMaxWidth
                    this.contentMaxWidthPadding = contentMaxWidthPadding
                    spanSizeLookup = object : ExGridLayoutManager.SpanSizeLookup() {
                        // adapter here is the RecyclerView's ConcatAdapter. Example with 3 spans,
                        // a header, 5 contents and a footer: positions 0 and 6 take 3 spans,
                        // positions 1 to 5 take 1. When the purchased list is empty, every
                        // position takes the full width.
                        override fun getSpanSize(position: Int): Int {
                            return if (position == 0 || (mAdapter != null && mAdapter!!.itemCount == 0) ||
                                (adapter != null && position + 1 == adapter!!.itemCount)) {
                                mSpanCount
                            } else {
                                1
                            }
                        }
                    }
                }
            layoutManager = gridLayoutManager
            if (mAdapter == null) {
                mAdapter = MyPurchasedAdapter(this).apply {
                    // Scroll position is not restored until the adapter has items, so an empty
                    // list before loading does not consume the saved state.
                    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                    // Both click callbacks toggle a content's visibility instead of opening it,
                    // matching isEditMode.
                    clickHolder = purchasedClickHolder
                    isEditMode = true
                }
            }
            mFooterAdapter = MyPageBottomAdapter(106)
            val mHeaderAdapter = MyPageHeaderAdapter(resources.getDimensionPixelSize(dimen.detail_top_header_height))

            // The span lookup relies on this order: the header at position 0 and the footer at the
            // last position.
            adapter = ConcatAdapter(mHeaderAdapter, mAdapter!!, mFooterAdapter!!)
            // No item animator, so resubmitted lists update without change animations.
            itemAnimator = null
            addItemDecoration(
                ItemDecorationHelper.getExGridLayoutManagerItemDecoration(
                    contentMaxWidth, contentMaxWidthPadding, mSpanCount, contentMinWidthPadding
                )
            )
            moreLoadingListener = setMoreLoadingListener(object :
                MoreLoadingListener {
                override fun onMoreLoad() {
                    // Posting to the main looper sends the intent after the current scroll
                    // callback returns, not from inside it.
                    Handler(Looper.getMainLooper()).post {
                        vm.sendIntent(
                            MyPurchasedIntent.LoadMoreData(false))
                    }
                }

                // Starts false; render sets it true on a no-more-data failure, which stops further
                // requests through this listener.
                override var noMoreData: Boolean = false
            })
        }
    }

    /**
     * Image and title clicks do the same thing: toggle visibility of the content by its contentId.
     */
    private val purchasedClickHolder = object : MyPurchasedClickHolder {
        override fun onContentImageClick(data: MyPurchasedContentViewData) {
            vm.sendIntent(MyPurchasedIntent.ChangeVisibleState(data.contentId))
        }

        override fun onContentTitleClick(data: MyPurchasedContentViewData) {
            vm.sendIntent(MyPurchasedIntent.ChangeVisibleState(data.contentId))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the list adapter is cleared; the footer adapter and listener are replaced the next
        // time initRecyclerView runs.
        mAdapter = null
    }

    fun render(viewState: MyPurchasedViewState?) {
        // A null state is ignored.
        viewState ?: return

        when (viewState.uiState) {
            MyPurchasedViewState.UiState.UI_DATA_VISIBLE_STATE_CHANGED -> {
                mAdapter?.submitList(viewState.data)
                // The popup is shown only the first time a content becomes hidden. The preference
                // flag is set before showing, so later hides never show it again.
                if (viewState.visibleState.not()) {
                    if (CommonPref.get().isShowPurchaseHidePopup.not()) {
                        CommonPref.get().isShowPurchaseHidePopup = true
                        PopupHelper.showPurchaseHidePopup(parentFragmentManager)
                    }
                }
            }
            MyPurchasedViewState.UiState.UI_DATA_VISIBLE_STATE_APPLIED -> {
                // needUpdate is set whether applying succeeded or failed, so the caller refreshes
                // in both cases.
                mAdapter?.submitList(viewState.data)
                needUpdate = true
            }
            MyPurchasedViewState.UiState.UI_DATA_VISIBLE_STATE_APPLY_FAILED -> {
                mAdapter?.submitList(viewState.data)
                needUpdate = true
            }
            MyPurchasedViewState.UiState.UI_DATA_MORE_LOADING -> {
                mFooterAdapter?.moreLoadingView?.showLoading()
            }
            MyPurchasedViewState.UiState.UI_DATA_CHANGED -> {
                mAdapter?.submitList(viewState.data)
                // Only the initial load logs the page view and the impression; more-data results
                // do not.
                pageTrackEvent()
                UserEventLog.viewImp(
                    section = section,
                    page = "library_purchased_episode_list",
                    meta = UserEventMeta(category = "library_episode_edit"),
                    impMeta = UserEventImpMeta(type = "popup")
                )
            }
            // More data also sets needUpdate, along with hiding the loader.
            MyPurchasedViewState.UiState.UI_DATA_MORE_CHANGED -> {
                mAdapter?.submitList(viewState.data)
                mFooterAdapter?.moreLoadingView?.hideLoading()
                needUpdate = true
            }
            MyPurchasedViewState.UiState.UI_DATA_MORE_LOAD_FAILURE -> {
                mFooterAdapter?.moreLoadingView?.hideLoading()
                // Only the no-more-data code stops paging. Other errors just hide the loader, so a
                // later scroll can try again.
                if (viewState.errorInfo?.errorCode == WebtoonException.ERROR_CODE_NO_MORE_DATA) {
                    moreLoadingListener?.noMoreData = true
                }
            }
            else -> {

            }
        }
    }
}
