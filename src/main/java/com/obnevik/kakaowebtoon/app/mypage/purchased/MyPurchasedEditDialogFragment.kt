/*
 * Shows a full-screen dialog where the user selects purchased items in a grid and deletes them. In
 * onViewCreated, the column count and the close and delete listeners are set up, the window is
 * made transparent, and the grid is built. Only then is the view model observed and asked for
 * local data. Taps and the delete confirmation go to the view model as intents, and render pushes
 * each returned state into the edit adapter and the delete button. A deletion sets needUpdate, so
 * that dismissDialog asks a parent DataLoader to refresh. An empty list after a deletion closes
 * the dialog automatically.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyPurchasedEditDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.base.DataLoader
import com.obnevik.kakaowebtoon.app.menu.TopGradientDrawable
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageContentClickHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageEditAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.decoration.MyPageContentDecoration
import com.obnevik.kakaowebtoon.app.mypage.setSelectedContentCountHideButton
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx

import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyPurchasedEditDialogFragment : BaseViewModelDialogFragment<MyPageListViewData, MyPurchasedViewModel, MyPurchasedEditDialogFragmentBinding>() {

    private var mAdapter: MyPageEditAdapter? = null
    /**
     * Set to true only in the UI_DATA_DELETED branch of render; dismissDialog reads it to decide
     * whether the parent fragment reloads.
     */
    private var needUpdate: Boolean = false
    private val isPage: Boolean = true
    override fun isPage(): Boolean = isPage

    override fun getLayoutResId(): Int {
        return R.layout.my_purchased_edit_dialog_fragment
    }

    override fun initViewModel(): MyPurchasedViewModel {
        return getViewModel<MyPurchasedViewModel>()
    }

    /**
     * Starts at 3, but onViewCreated replaces it from the column-count resource before
     * initRecyclerView reads it for the grid and span lookup.
     */
    var mSpanCount = 3
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)
        initView()
        initRecyclerView()
        // The observer is registered before the load intent is sent, so the state produced by that
        // load reaches render.
        vm.viewState.observe(viewLifecycleOwner, this::render)
        vm.sendIntent(MyPurchasedIntent.LoadContentLocalData)
        UserEventLog.viewImp("library", "library_purchased", UserEventMeta(pg = "library_content_edit"),
            UserEventImpMeta(etc = "popup"))
    }

    companion object {
        const val TAG: String = "MyCollectionEditDialogFragment"
        fun newInstance(): MyPurchasedEditDialogFragment {
            return MyPurchasedEditDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.dialogFullscreen
        )
    }

    private fun initView() {
        binding ?: return
        binding?.also {
            it.closeImageButton.setOnClickListener { onBackPressed() }
            it.deleteBtnTextView.setOnClickListener {
                UserEventLog.event("library", "library_purchased", "popup_delete",
                    UserEventMeta(pg = "library_content_edit", etc = "popup"))
                vm.sendIntent(MyPurchasedIntent.ShowDeletePopup)
            }
        }
        dialog?.also {
            it?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A dim amount of zero keeps the content behind the dialog from being darkened.
            it?.window?.setDimAmount(0f)
            it?.window?.setStatusBarColor(Color.TRANSPARENT)

            // The light-status-bar bit is cleared by masking it with its inverse, leaving the
            // other visibility flags unchanged; the flag exists only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it?.window?.decorView?.systemUiVisibility?.let { flag ->
                    it?.window?.decorView?.systemUiVisibility =
                        flag and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
            it?.window?.setNavigationBarColor(Color.BLACK)
            it?.window?.attributes?.windowAnimations = R.style.dialogAnimation
        }
        binding?.gnbView?.background = TopGradientDrawable.getInstance().oneLineGradient
    }

    /**
     * RecyclerView 초기화
     */
    private fun initRecyclerView() {
        // Without a binding the method returns before mAdapter is created, and render's safe calls
        // then do nothing.
        val recyclerView        = binding?.editRecyclerView ?: return
        recyclerView.setHasFixedSize(true)
        val gridLayoutManager   = GridLayoutManager(recyclerView.context, mSpanCount)
        //Header 아이템 span 크기 조절
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position 0 is the header and the last position is the bottom adapter, so both
                // take the full row; when the edit list is empty every row is full width. For
                // example, with 3 columns and 5 items the total is 7, so positions 0 and 6 get 3
                // spans and positions 1 to 5 get 1.
                val spanCount = if (position == 0 || mAdapter?.itemCount == 0 || position + 1 == recyclerView.adapter?.itemCount) mSpanCount else 1
                return spanCount
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        if (UiUtils.isTablet(recyclerView.context) || UiUtils.isLandscape(recyclerView.context)) {
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    //view 정상적으로 layout이 잡힌후 width, height가 setting 되었을때만...
                    if (recyclerView.measuredWidth > 0 && recyclerView.measuredHeight > 0) {
                        // The listener removes itself after the first layout with a real size, so
                        // the padding is computed once.
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        //맥스 사이즈를 넓이로 지정. 이보다 클 경우에만, padding 으로 너비 제한
                        val maxSize     = recyclerView.resources.getDimensionPixelSize(R.dimen.max_width)
                        if (recyclerView.width > maxSize) {
                            val span        = 2f.dpToPx()
                            // The leftover width is split evenly as side padding, minus the item
                            // gaps. For example, width 1200, max 900, a 4 px gap and 3 columns
                            // give (1200 - 900 - 8) / 2 = 146 px on each side.
                            val padding     = (recyclerView.width - maxSize - span * (mSpanCount - 1)) / 2
                            recyclerView.setPadding(padding, 0, padding, 0)
                        }
                    }
                }
            })
        }
        // The adapter is built only when none exists; onDestroyView clears it, so each new view
        // gets a fresh one.
        mAdapter?: kotlin.run {
            mAdapter = MyPageEditAdapter(clickHolder)
            // Saved scroll state is not restored until the adapter holds items, which matters
            // because the list arrives asynchronously.
            mAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        // The order header, content, bottom is what the span lookup assumes for its first and last
        // positions.
        recyclerView.adapter = ConcatAdapter(
            MyPageHeaderAdapter(46),
            this.mAdapter!!,
            MyPageBottomAdapter(106)
        )
        recyclerView.addItemDecoration(MyPageContentDecoration())
        recyclerView.animation = null // 뷰 애니메이션 제거

    }

    /**
     * An initialised property, so it already exists when initRecyclerView passes it to the
     * adapter; each tap sends the item to the view model, and the position is ignored.
     */
    private val clickHolder = object : MyPageContentClickHolder() {
        override fun onClick(data: MyPageContentViewData, position: Int) {
            vm.sendIntent(MyPurchasedIntent.Select(data))
        }
    }

    fun render(viewState: MyPurchasedViewState?) {
        viewState ?: return

        when (viewState.uiState) {

            // A load and a selection change are handled the same way: the new list is shown and
            // the delete button reflects the selected count.
            MyPurchasedViewState.UiState.UI_DATA_CHANGED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }

            MyPurchasedViewState.UiState.UI_DATA_SELECTED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }


            MyPurchasedViewState.UiState.UI_DATA_DELETED -> {
                mAdapter?.submitListControl(viewState.data, false)
                updateSelectedCount(viewState.selectedCount)
                // This is marked before a possible dismissal, so an emptied list still triggers
                // the parent refresh.
                this.needUpdate = true
                // Covers both a null and an empty list.
                if(viewState.data.isNullOrEmpty()) {
                    dismissDialog()
                }
            }

            MyPurchasedViewState.UiState.UI_SHOW_DELETE_POPUP -> {
                showDeleteDialog(viewState.selectedCount)
            }
            else -> {
            }
        }
    }

    /**
     * 삭제 확인 팝업
     */
    private fun showDeleteDialog(count: Int) {
        // The count both selects the plural form and fills its placeholder; the delete intent is
        // sent only from the confirm callback.
        PopupHelper.confirmDeleteMyPage(childFragmentManager, resources.getQuantityString(R.plurals.library_tab_possessed_delete_popup, count, count)) {
            vm.sendIntent(MyPurchasedIntent.DeleteSelectedItem)
        }
    }

    /**
     * 선택 수량 업데이트
     */
    private fun updateSelectedCount(count: Int) {
        binding?.also {
            it.deleteBtnTextView.setSelectedContentCountHideButton(count)
        }
    }
    private fun dismissDialog() {
        // The selection is cleared in the view model before anything else, so a later screen
        // sharing this view model does not see stale selections.
        vm.sendIntent(MyPurchasedIntent.SelectAll(false))
        if (needUpdate) {
            (parentFragment as? DataLoader)?.let { it.refresh() }
        }
        dismiss()
    }

    override fun onBackPressed(): Boolean {
        UserEventLog.event("library", "library_purchased", "popup_close",
            UserEventMeta(pg = "library_content_edit", etc = "popup"))
        dismissDialog()
        // Always reports the back press as handled, after logging it and closing the dialog.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter reference is released with the view, so it is not kept beyond the view's
        // lifecycle.
        mAdapter = null
    }
}
