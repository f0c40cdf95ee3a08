/*
 * Shows an editable grid of kept items inside a dialog. The list is a ConcatAdapter of a header
 * adapter, the edit adapter and a bottom adapter. On view creation it reads the column count,
 * builds the grid, observes the view model's state and requests the locally stored items. Taps on
 * cells send Select intents, and the delete button asks for a confirmation popup whose confirm
 * sends DeleteSelectedItem. A delete sets needUpdate, so closing the dialog clears the selection
 * and asks a parent DataLoader to reload.
 */
package com.obnevik.kakaowebtoon.app.mypage.keep

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyKeepEditDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.base.DataLoader
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageContentClickHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageEditAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.decoration.MyPageContentDecoration
import com.obnevik.kakaowebtoon.app.mypage.setSelectedContentCountDeleteButton
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.keep.MyKeepIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.keep.MyKeepViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.keep.MyKeepViewState
import com.obnevik.kakaowebtoon.util.dpToPx

import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyKeepEditDialogFragment :
    BaseViewModelDialogFragment<MyPageListViewData, MyKeepViewModel, MyKeepEditDialogFragmentBinding>() {
    companion object {
        const val TAG = "MyKeepEditDialogFragment"
        fun newInstance() = MyKeepEditDialogFragment()
    }

    override val isPage = true
    /**
     * This is created in initRecyclerView and nulled in onDestroyView. render uses safe calls, so
     * a state that arrives while this is null is not shown.
     */
    private var mAdapter: MyPageEditAdapter? = null

    /**
     * The value stays 3 until onViewCreated replaces it with the resource column count.
     */
    private var mSpanCount = 3

    override fun getLayoutResId(): Int {
        return R.layout.my_keep_edit_dialog_fragment
    }

    /**
     * This is set after any delete, so that closing the dialog makes the parent reload.
     */
    private var needUpdate = false

    private val clickHolder = object : MyPageContentClickHolder {
        override fun onClick(data: MyPageContentViewData, position: Int) {
            // Each tap forwards the tapped item to the view model, which decides the new selection
            // state.
            vm.sendIntent(MyKeepIntent.Select(data))
        }
    }


    override fun initViewModel() =  getViewModel<MyKeepViewModel>()


    private fun initRecyclerView() {
        val editRecyclerView: RecyclerView = binding.editRecyclerView
        editRecyclerView.setHasFixedSize(true)
        val manager = GridLayoutManager(editRecyclerView.context, mSpanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Three cases take the full width: position 0, the last position of the whole
                // concatenated list, and every row while the edit adapter is empty. All other
                // cells take one column. For example, with 3 columns and 7 items in total,
                // positions 0 and 6 span 3 while positions 1 to 5 span 1.
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0 || (mAdapter?.itemCount == 0) ||
                        (position + 1 == editRecyclerView.adapter?.itemCount)) {
                        mSpanCount
                    } else {
                        1
                    }
                }
            }
        }
        editRecyclerView.layoutManager = manager

        // Only on tablets or in landscape is the grid centered with side padding, once its real
        // width is known.
        if (UiUtils.isTablet(editRecyclerView.context) || UiUtils.isLandscape(editRecyclerView.context)) {
            editRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    //  해당 시점부터 getWidth 가 유효
                    if (editRecyclerView.measuredWidth > 0 && editRecyclerView.measuredHeight > 0) {
                        // The listener is removed on the first pass that has a real size, so the
                        // padding is applied once.
                        editRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val maxWidth =
                            editRecyclerView.resources.getDimensionPixelSize(R.dimen.max_width)
                        if (editRecyclerView.width > maxWidth) {
                            val offset = 2f.dpToPx()
                            // The extra width minus the gaps between columns is split evenly
                            // between both sides. For example, width 1200 px, maxWidth 900 and an
                            // offset of 4 px with 3 columns give (1200 - 900 - 8) / 2 = 146 px per
                            // side.
                            val padding = ((editRecyclerView.width - maxWidth - offset * (mSpanCount - 1)) / 2)
                            editRecyclerView.setPadding(padding, 0, padding, 0)
                        }
                    }
                }
            })
        }


        // A new view gets a new adapter, because onDestroyView clears the old one.
        if (mAdapter == null) {
            mAdapter = MyPageEditAdapter(
                clickHolder = clickHolder).apply {
                // Restoring the scroll position is held back until the list has items.
                stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }


        // The order here is header, edit items, then bottom, and the span lookup's first and last
        // positions depend on it.
        val adapters =
            listOf(
                MyPageHeaderAdapter(54),
                mAdapter!!,
                MyPageBottomAdapter(110)
            )
        editRecyclerView.adapter = ConcatAdapter(*adapters.toTypedArray())

        editRecyclerView.addItemDecoration(MyPageContentDecoration())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be read before initRecyclerView, which builds the grid and span lookup with
        // this count.
        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)
        initView()
        initRecyclerView()
        vm.viewState.observe(viewLifecycleOwner, ::render)
        vm.sendIntent(MyKeepIntent.LoadContentLocalData)
    }

    private fun initView() {
        binding.closeImageButton.setOnClickListener { onBackPressed() }
        binding.deleteBtnTextView.setOnClickListener {
            vm.sendIntent(MyKeepIntent.ShowDeletePopup)
        }
    }

    /**
     * Data-changed, selected and deleted states all replace the list and refresh the count on the
     * delete button. Only a delete also flags a parent refresh and closes the dialog once no items
     * remain. A null state or any other state does nothing.
     */
    fun render(viewState: MyKeepViewState?) {
        when (viewState?.uiState) {
            MyKeepViewState.UiState.UI_DATA_CHANGED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }
            MyKeepViewState.UiState.UI_SHOW_DELETE_POPUP -> {
                showDeleteDialog(viewState.selectedCount)
            }
            MyKeepViewState.UiState.UI_DATA_DELETED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
                needUpdate = true
                if (viewState.data.isNullOrEmpty()) {
                    dismissDialog()
                }
            }
            MyKeepViewState.UiState.UI_DATA_SELECTED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }
            else -> {}
        }
    }

    private fun showDeleteDialog(selectedCount: Int) {
        // The selected count both picks the plural form and fills the number into the text.
        val conetnt = resources.getQuantityString(R.plurals.library_tab_favorites_delete_popup, selectedCount, selectedCount)
        // Items are deleted only if the popup is confirmed.
        PopupHelper.confirmDeleteMyPage(childFragmentManager, conetnt) {
            vm.sendIntent(MyKeepIntent.DeleteSelectedItem)
        }
    }

    private fun updateSelectedCount(count: Int){
        binding.deleteBtnTextView.setSelectedContentCountDeleteButton(count)
    }

    private fun dismissDialog(){
        // The selection is cleared before closing. A refresh is requested only when something was
        // deleted and the parent fragment is a DataLoader.
        vm.sendIntent(MyKeepIntent.SelectAll(false))
        if(needUpdate){
            (parentFragment as? DataLoader)?.refresh()
        }
        dismiss()
    }

    override fun onBackPressed(): Boolean {
        // The close button and back press both go through dismissDialog. Returning true marks the
        // back press as handled.
        dismissDialog()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is dropped with the view so the next view creation builds a fresh one.
        mAdapter = null
    }
}
