/*
 * Shows the collection list as a selectable grid in a dialog so the user can pick items and delete
 * them. The item grid sits between a header spacer and a bottom spacer in one ConcatAdapter. Taps
 * and the delete button only send intents to the view model, and every result comes back as a view
 * state through render, which resubmits the list and updates the delete button. A confirmed delete
 * sets needUpdate. Closing the dialog clears the selection, asks a parent DataLoader to refresh if
 * anything was deleted, and then dismisses.
 */
package com.obnevik.kakaowebtoon.app.mypage.collection

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyCollectionEditDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.base.DataLoader
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageContentClickHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageEditAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.decoration.MyPageContentDecoration
import com.obnevik.kakaowebtoon.app.mypage.setSelectedContentCountHideButton
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionViewState.UiState.UI_DATA_CHANGED
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionViewState.UiState.UI_DATA_DELETED
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionViewState.UiState.UI_DATA_SELECTED
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionViewState.UiState.UI_SHOW_DELETE_POPUP
import com.obnevik.kakaowebtoon.util.dpToPx
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyCollectionEditDialogFragment : BaseViewModelDialogFragment<MyPageListViewData,
        MyCollectionViewModel,
        MyCollectionEditDialogFragmentBinding>() {

    companion object {
        const val TAG = "MyCollectionEditDialogFragment"
        fun newInstance() = MyCollectionEditDialogFragment()
    }

    private var mAdapter: MyPageEditAdapter? = null
    /**
     * Set only when a delete result is rendered, and read in dismissDialog to decide whether the
     * parent fragment reloads its data.
     */
    private var needUpdate: Boolean = false
    private val page = true
    override fun isPage() = page
    /**
     * Replaced from an integer resource in onViewCreated before initRecyclerView runs, so the grid
     * and span lookup use the resource value, not this default.
     */
    private var mSpanCount = 3

    private val clickHolder = object : MyPageContentClickHolder() {
        override fun onClick(data: MyPageContentViewData, position: Int) {
            vm.sendIntent(MyCollectionIntent.Select(data))
        }
    }

    private fun initRecyclerView() {
        binding.editRecyclerView.apply {
            setHasFixedSize(true)
            /* 헤더와 하단 항목은 전체 span 사용, 태블릿/가로 모드일 경우 패딩 값으로 너비 처리 */
            layoutManager = GridLayoutManager(context, mSpanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Position 0 is the header and the last position of the concat adapter is the
                    // bottom spacer, so both take the full row; if the edit adapter is empty,
                    // every row takes the full row. Example: 3 spans and 5 items give 7 positions,
                    // where 0 and 6 span 3 and positions 1 to 5 span 1.
                    override fun getSpanSize(position: Int): Int = if (position == 0 || mAdapter?.itemCount == 0 || position + 1 == adapter?.itemCount) mSpanCount else 1
                }
            }
            if (UiUtils.isTablet(context) || UiUtils.isLandscape(context)) {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Layout can fire before the view has a size, so the listener waits for a
                        // real measurement and then removes itself, which makes the padding get
                        // computed once.
                        if (measuredWidth > 0 && measuredHeight > 0) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val maxWidth = resources.getDimensionPixelSize(R.dimen.max_width)
                            if (width > maxWidth) {
                                val widthSize = maxWidth
                                val spacing = dpToPx(2F)
                                // Side padding centres a max-width grid and also takes off the
                                // gaps between columns. Example: width 1200, maxWidth 900, 3 spans
                                // and a spacing of 4 px give (1200 - 900 - 8) / 2 = 146 px on each
                                // side.
                                val padding = (width - widthSize - (spacing * (mSpanCount - 1))) / 2
                                setPadding(padding, 0, padding, 0)
                            }
                        }
                    }
                })
            }
            // An existing adapter is reused; onDestroyView clears it, so a recreated view builds a
            // new one. PREVENT_WHEN_EMPTY holds back the saved scroll state until the list has
            // items.
            if (mAdapter == null) {
                mAdapter = MyPageEditAdapter(clickHolder).apply {
                    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }
            adapter = ConcatAdapter(MyPageHeaderAdapter(54), mAdapter!!, MyPageBottomAdapter(110))
            addItemDecoration(MyPageContentDecoration())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must come before initRecyclerView, because the layout manager and span lookup read
        // mSpanCount.
        mSpanCount = resources.getInteger(com.jalvania.kakaowebtoon.R.integer.main_grid_list_column_count)

        initView()
        initRecyclerView()
        // The observer is registered before the load intent is sent, so the loaded list reaches
        // render.
        vm.viewState.observe(viewLifecycleOwner) { render(it) }
        vm.sendIntent(MyCollectionIntent.LoadContentLocalData)
    }

    override fun getLayoutResId() = com.jalvania.kakaowebtoon.R.layout.my_collection_edit_dialog_fragment

    override fun initViewModel(): MyCollectionViewModel = this.getViewModel<MyCollectionViewModel>()

    private fun initView() {
        binding.closeImageButton.setOnClickListener { onBackPressed() }
        binding.deleteBtnTextView.setOnClickListener { vm.sendIntent(MyCollectionIntent.ShowDeletePopup) }
    }

    fun render(viewState: MyCollectionViewState?) {
        viewState?.let {
            when (it.uiState) {
                UI_DATA_CHANGED -> {
                    mAdapter?.submitList(it.data)
                    updateSelectedCount(it.selectedCount)
                }
                UI_DATA_SELECTED -> {
                    mAdapter?.submitList(it.data)
                    updateSelectedCount(it.selectedCount)
                }
                // Emptying the list by deletion closes the dialog through dismissDialog, and
                // needUpdate is already set, so the parent refreshes.
                UI_DATA_DELETED -> {
                    mAdapter?.submitList(it.data)
                    updateSelectedCount(it.selectedCount)
                    needUpdate = true
                    if (it.data.isNullOrEmpty()) dismissDialog()
                }
                UI_SHOW_DELETE_POPUP -> showDeleteDialog(it.selectedCount)
                else -> {}
            }
        }
    }

    private fun showDeleteDialog(selectedCount: Int) {
        // The selected count picks the plural form and also fills in the number in the message.
        val msg = resources.getQuantityString(com.jalvania.kakaowebtoon.R.plurals.library_tab_possessed_delete_popup, selectedCount, selectedCount)
        // On confirmation the callback argument is ignored and deletion is requested; the outcome
        // returns through render as UI_DATA_DELETED.
        PopupHelper.confirmDeleteMyPage(childFragmentManager, msg) { _ ->
            vm.sendIntent(MyCollectionIntent.DeleteSelectedItem)
        }
    }

    private fun updateSelectedCount(count: Int) {
        binding.deleteBtnTextView.setSelectedContentCountHideButton(count)
    }

    private fun dismissDialog() {
        // The selection is cleared in the view model before the parent refresh and dismiss, on
        // every way out of the dialog.
        vm.sendIntent(MyCollectionIntent.SelectAll(false))
        if (needUpdate) {
            (parentFragment as? DataLoader)?.refresh()
        }
        dismiss()
    }

    override fun onBackPressed(): Boolean {
        dismissDialog()
        // Returning true marks the back press as handled after the dialog has been closed through
        // dismissDialog.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is dropped along with the view, and initRecyclerView creates a new one the
        // next time the view is built.
        mAdapter = null
    }
}
