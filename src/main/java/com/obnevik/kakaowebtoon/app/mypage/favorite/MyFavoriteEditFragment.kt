/*
 * Shows the user's favorites as a selectable grid for editing and deleting them, driven by
 * MyFavoriteViewModel through intents and view states. Once the view exists, it sizes the grid and
 * builds a ConcatAdapter of header, favorites and bottom. It then subscribes render to the view
 * state and requests the data without a title. Tapping an image sends Select; the delete button
 * asks the view model for a confirmation popup, and confirming sends DeleteSelectedItem.
 * needUpdate records that a deletion happened, so leaving can report it as the activity result;
 * leaving clears all selections first.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.databinding.MyFavoriteEditFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageFragment
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.setSelectedContentCountDeleteButton
import com.obnevik.kakaowebtoon.app.util.ItemDecorationHelper
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.SizeUtils
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState

import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyFavoriteEditFragment : BaseFlowViewModelFragment<MyFavoriteViewData, MyFavoriteViewModel, MyFavoriteEditFragmentBinding>() {
    companion object {
        const val TAG = "MyFavoriteEditDialogFragment"
        fun newInstance(): MyFavoriteEditFragment = MyFavoriteEditFragment()
    }

    private var mAdapter: MyFavoriteAdapter? = null

    /**
     * This is set whenever a deletion is rendered, and read only in finishFragment to decide
     * whether to set RES_CODE_NEED_UPDATE.
     */
    private var needUpdate = false

    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.my_favorite_edit_fragment
    override val section: String
        get() = "library"
    override val page: String
        get() = "library_favorite_edit"
    override val actionName: String
        get() = "favorite_edit"
    override fun initViewModel(): MyFavoriteViewModel = getViewModel()

    /**
     * The default of 3 is replaced in onViewCreated from the column-count resource before the
     * layout manager is built. The span lookup also reads this value.
     */
    private var mSpanCount = 3


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        useBackPressed()
    }

    private fun finishFragment() {
        // Deselects everything before leaving, so no selection is left in the view model's state.
        vm.sendIntent(MyFavoriteIntent.SelectAll(false))

        if(needUpdate) {
            activity?.setResult(MyPageFragment.RES_CODE_NEED_UPDATE)
        }

        // Calls the base back handling directly rather than this class's override, so the close
        // event is not logged a second time.
        super.onBackPressed()
    }

    override fun onBackPressed() {
        UserEventLog.event(
            section,
            page,
            "popup_close",
            UserEventMeta(
                actionRefer = "library_content_edit",
                pageView = "popup"
            )
        )

        finishFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this means a recreated view gets a fresh adapter from the null check in
        // initRecyclerView.
        mAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initRecyclerView, which hands mSpanCount to the layout manager and
        // the item decoration.
        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)
        initView()
        initRecyclerView()

        vm.viewState.observe(viewLifecycleOwner, ::render)
        // The intent is sent after observing starts, so the resulting state reaches render.
        vm.sendIntent(MyFavoriteIntent.LoadDataNoTitle)
    }

    private fun initView() {
        val binding = binding ?: return

        with(binding) {
            // consumes clicks on the title
            this.titleTextView.setOnClickListener { }
            this.closeImageButton.setOnClickListener { onBackPressed() }
            this.deleteBtnTextView.setOnClickListener {
                UserEventLog.event(
                    section,
                    page,
                    "popup_delete",
                    UserEventMeta(
                        actionRefer = "library_content_edit",
                        pageView = "popup"
                    )
                )

                vm.sendIntent(MyFavoriteIntent.ShowDeletePopup)
            }

        }
    }

    private fun initRecyclerView() {
        val binding = binding ?: return

        val contentMaxWidth = SizeUtils.getContentMaxWidth(context, R.dimen.main_content_max_width)
        val contentHorizontalPadding = SizeUtils.getPaddingHorizontal(context, R.dimen.main_banner_horizontal_margin)
        val gridHalfWidth = SizeUtils.getDividerHalfWidth(context, R.dimen.main_content_divider_half_width)

        with(binding.editRecyclerView) {
            setHasFixedSize(true)

            layoutManager = ExGridLayoutManager(context, mSpanCount).apply {
                maxWidth = contentMaxWidth
                contentMaxWidthPadding = contentHorizontalPadding

                spanSizeLookup = object : ExGridLayoutManager.SpanSizeLookup() {
                    // Position 0 and the last position of the whole concatenated adapter take the
                    // full row, and so does every position when the favorites adapter is empty.
                    // For example, with 3 columns and a total count of 6, positions 0 and 5 get 3
                    // spans and positions 1 to 4 get 1 each.
                    override fun getSpanSize(position: Int): Int {
                        // when header or footer or empty
                        return if (position == 0 || mAdapter?.itemCount == 0 || position + 1 == this@with.adapter?.itemCount) {
                            mSpanCount
                        } else {
                            1
                        }
                    }
                }
            }

            // An adapter is built only when none exists, and it is kept for as long as the
            // reference is non-null.
            if (mAdapter == null) {
                mAdapter = MyFavoriteAdapter(this).apply {
                    // Scroll position is not restored until the adapter holds items.
                    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                    this.clickHolder = favoriteClickHolder
                    isEditMode = true
                }

            }

            val titleHeight = resources.getDimensionPixelSize(R.dimen.detail_top_header_height)
            val headerAdapter = MyPageHeaderAdapter(titleHeight)
            // The order matters: the span lookup gives the first and last positions full width, so
            // the header and bottom adapters must stay at the ends.
            val configAdapter = ConcatAdapter(headerAdapter, mAdapter, MyPageBottomAdapter(106))
            adapter = configAdapter
            addItemDecoration(ItemDecorationHelper.getExGridLayoutManagerItemDecoration(contentMaxWidth, contentHorizontalPadding, mSpanCount, gridHalfWidth))

            // With no animator, each resubmitted list after a selection change redraws
            // immediately.
            itemAnimator = null
        }
    }

    fun render(viewState: MyFavoriteViewState?) {
        // A null state is ignored.
        viewState ?: return

        when(viewState.uiState) {
            MyFavoriteViewState.UiState.UI_DATA_CHANGED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
                // Page tracking fires only on a full data change, not on selection updates.
                pageTrackEvent()
            }
            MyFavoriteViewState.UiState.UI_DATA_SELECTED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }
            MyFavoriteViewState.UiState.UI_DATA_DELETED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)

                // Any deletion marks the result for the parent to refresh when this screen
                // finishes.
                needUpdate = true

                // When nothing is left, the screen closes itself, which also reports needUpdate.
                if (viewState.data.isNullOrEmpty()) finishFragment()
            }
            MyFavoriteViewState.UiState.UI_SHOW_DELETE_POPUP -> showDeleteDialog(viewState.selectedCount)
            else -> {}
        }
    }

    private fun showDeleteDialog(selectedCount: Int) {
        // selectedCount both picks the plural form and fills the count into the message.
        PopupHelper.confirmDeleteMyPage(childFragmentManager, resources.getQuantityString(R.plurals.library_tab_favorites_delete_popup, selectedCount, selectedCount)) {
            // The delete is sent only if the user confirms the popup.
            vm.sendIntent(MyFavoriteIntent.DeleteSelectedItem)
        }
    }

    private fun updateSelectedCount(count: Int) {
        val binding = binding ?: return

        binding.deleteBtnTextView.setSelectedContentCountDeleteButton(count)
    }

    /**
     * This is initialized when the fragment is constructed, so it is already non-null when
     * initRecyclerView passes it to the adapter.
     */
    private val favoriteClickHolder = object: MyFavoriteClickHolder {
        // Title taps do nothing in this editing screen.
        override fun onContentTitleClick(data: MyFavoriteContentViewData) {
        }

         override fun onContentImageClick(data: MyFavoriteContentViewData, position: Int) {
            // Selection is keyed by contentId; the view model answers with a new state, which
            // render shows along with the selected count.
            vm.sendIntent(MyFavoriteIntent.Select(data.contentId))
        }
    }
}
