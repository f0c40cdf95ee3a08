/*
 * Shows a full-screen dialog that lists downloaded content in a grid, where the user picks items
 * and deletes them. onCreate sets the full-screen style, then onViewCreated reads the column
 * count, sets up the window and list, observes the view model's state and asks it to load data.
 * Clicks become intents sent to the view model, and render applies each state it returns to the
 * adapter and the delete button. A deletion sets a flag, so closing the dialog refreshes the
 * parent fragment when it is a DataLoader, and closing always clears the selection first.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyDownloadedEditDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.base.DataLoader
import com.obnevik.kakaowebtoon.app.menu.TopGradientDrawable
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageContentClickHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.decoration.MyPageContentDecoration
import com.obnevik.kakaowebtoon.app.mypage.setSelectedContentCountDeleteButton
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyDownloadedEditDialogFragment : BaseViewModelDialogFragment<MyPageListViewData, MyDownloadedViewModel, MyDownloadedEditDialogFragmentBinding>() {
    /**
     * Created in initRecyclerView only when null and cleared in onDestroyView, so a recreated view
     * gets a new adapter instead of keeping one bound to the old list.
     */
    private var mAdapter: MyDownloadedEditAdapter? = null

    //최상단의 탭에서 삭제가 일어난 후 . 해당 fragment 가 종료됬을때 부모 Fragment 에서 새로고침 이 필요 한지 ?
    private var needUpdate = false
    override val isPage: Boolean = true

    // Grid 형태로 그릴때 한 라인에 몇개를 그릴지
    var mSpanCount = 3

    override fun initViewModel(): MyDownloadedViewModel {
        return getViewModel<MyDownloadedViewModel>()
    }

    override fun getLayoutResId(): Int {
        return R.layout.my_downloaded_edit_dialog_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the default of 3 and must run before initRecyclerView, because the layout
        // manager and span lookup read mSpanCount.
        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)

        initView()
        initRecyclerView()
        vm.viewState.observe(
            viewLifecycleOwner, ::render
        )
        // Sent after the observer is registered, so the loaded state reaches render.
        vm.sendIntent(MyDownloadedIntent.LoadDataNoTitle)
        UserEventLog.viewImp(
            "library",
            "library_download",
            UserEventMeta(screenName = "library_content_edit"),
            UserEventImpMeta(type = "popup")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogFullscreen)
    }

    /**
     * Returning true consumes the back press, and dismissDialog also runs the selection reset and
     * any parent refresh.
     */
    override fun onBackPressed(): Boolean {
        UserEventLog.event(
            "library",
            "library_download",
            "popup_close",
            UserEventMeta(screenName = "library_content_edit", type = "popup")
        )
        dismissDialog()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter = null
    }


    private fun initView() {
        val binding = binding ?: return

        binding.closeImageButton.setOnClickListener {
            onBackPressed()
        }
        binding.deleteBtnTextView.setOnClickListener {
            UserEventLog.event(
                "library",
                "library_download",
                "popup_delete",
                UserEventMeta(screenName = "library_content_edit", type = "popup")
            )
            // The button does not delete; the view model answers with UI_SHOW_DELETE_POPUP
            // carrying the selected count.
            vm.sendIntent(MyDownloadedIntent.ShowDeletePopup)
        }
        // 전체화면 다이얼로그 윈도우 설정
        dialog?.window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.dimAmount = 0f
            // A status bar color of 0 is fully transparent, and clearing the light-status-bar flag
            // below keeps light icons over the gradient.
            it.statusBarColor = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.decorView.systemUiVisibility
                    .and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()).let { flags ->
                        it.decorView.systemUiVisibility = flags
                    }
            }
            // -0x1000000 is the ARGB value 0xFF000000, which is opaque black.
            it.navigationBarColor = -0x1000000
            it.attributes?.windowAnimations = R.style.dialogAnimation
        }
        binding.gnbView.background = TopGradientDrawable.getInstance().oneLineGradient
    }

    private fun initRecyclerView() {
        val binding = binding ?: return
        val listView = binding.editRecyclerView
        listView.setHasFixedSize(true)
        val glm = GridLayoutManager(listView.context, mSpanCount)
        glm.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            // With 3 columns and 5 content items, the list has 7 positions: position 0 and
            // position 6 (the bottom spacer) span 3, and positions 1 to 5 take one cell each. When
            // the content adapter is empty, every position after the header spans the full row.
            override fun getSpanSize(position: Int): Int {
                // 헤더, 빈 목록, 마지막 항목은 한 줄 전체를 사용
                return when (position) {
                    0 -> mSpanCount
                    else -> {
                        // MyPageBottomAdapter 검증 코드
                        if (mAdapter?.itemCount == 0) mSpanCount
                        else if (listView.adapter?.let { it.itemCount == position+1 } == true) mSpanCount
                        else 1
                    }
                }
            }
        }
        listView.layoutManager = glm
        if (UiUtils.isTablet(listView.context) || UiUtils.isLandscape(listView.context)) {
            val viewTreeObserver = listView.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Waits until the list has a real size, then removes itself so the padding is
                    // applied only once.
                    if (listView.measuredWidth > 0 && listView.measuredHeight > 0) {
                        listView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val maxWidth = listView.resources.getDimensionPixelSize(R.dimen.max_width)

                        if (listView.width > maxWidth) {
                            // With width 1600px, max width 1200px, 3 columns and 2dp equal to 4px,
                            // the margin is (1600 - 1200 - 4 * 2) / 2 = 196px on each side.
                            val margin = ((listView.width - maxWidth - 2f.dpToPx() * (mSpanCount - 1)) / 2)
                            listView.setPadding(margin, 0, margin, 0)
                        }
                    }
                }
            })
        }
        if (mAdapter == null) {
            mAdapter = MyDownloadedEditAdapter(clickHolder)
            // Scroll state is restored only once the adapter has items, not against an empty list.
            mAdapter!!.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        // The header adapter shifts content positions by one and the bottom adapter adds the last
        // position, which is why the span lookup treats position 0 and the last position
        // specially.
        listView.adapter = ConcatAdapter(MyPageHeaderAdapter(46), mAdapter, MyPageBottomAdapter(106))
        listView.addItemDecoration(MyPageContentDecoration())
        // 애니메이션 제거
        listView.itemAnimator = null
    }

    /**
     * Serves both click interfaces with one handler; position is ignored, and the view model works
     * out the selection from the item.
     */
    private val clickHolder = object : MyDownloadedContentClickHolder, MyPageContentClickHolder {
        override fun onClick(
            itemViewData: MyPageContentViewData,
            position: Int
        ) {
            vm.sendIntent(MyDownloadedIntent.Select(itemViewData))
        }
    }

    fun render(viewState: MyDownloadedViewState?) {
        if (viewState == null) {
            return
        }
        when (viewState.uiState) {
            // A data change and a selection change are rendered the same way: resubmit the list
            // and update the count on the delete button.
            MyDownloadedViewState.UiState.UI_DATA_CHANGED,
            MyDownloadedViewState.UiState.UI_DATA_SELECTED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }
            MyDownloadedViewState.UiState.UI_DATA_DELETED -> {
                // Posts a MyPageTempRefresh event, and needUpdate makes dismissDialog refresh the
                // parent as well.
                RxBus.post(RxEvent.MyPageTempRefresh())
                mAdapter?.submitListControl(viewState.data, true)
                updateSelectedCount(viewState.selectedCount)
                needUpdate = true
                // A null or empty list means nothing is left to edit, so the dialog closes itself.
                if (viewState.data.isNullOrEmpty()) {
                    dismissDialog()
                }
            }
            MyDownloadedViewState.UiState.UI_SHOW_DELETE_POPUP -> {
                showDeleteDialog(viewState.selectedCount)
            }
            MyDownloadedViewState.UiState.UI_DATA_LOADING,
            MyDownloadedViewState.UiState.UI_DATA_LOAD_FAILURE,
            MyDownloadedViewState.UiState.UI_NEED_LOGIN -> {

            }
            else -> {

            }
        }
    }

    private fun showDeleteDialog(deleteCount: Int) {
        // The plural form is chosen by deleteCount, and deleteCount is also the format argument,
        // so a count of 1 selects the singular text.
        val message = resources.getQuantityString(R.plurals.library_tab_downloads_delete_popup, deleteCount, deleteCount)
        // The delete intent is sent from the callback given to the popup, not directly from here.
        PopupHelper.confirmDeleteMyPage(childFragmentManager, message) {
            vm.sendIntent(MyDownloadedIntent.DeleteSelectedItem)
        }
    }

    private fun updateSelectedCount(selectedCount: Int) {
        val binding = binding ?: return
        binding.deleteBtnTextView.setSelectedContentCountDeleteButton(selectedCount)
    }

    private fun dismissDialog() {
        // Clears the selection before closing, so no selection is left in the view model.
        vm.sendIntent(MyDownloadedIntent.SelectAll(false))
        if (needUpdate) {
            (parentFragment as? DataLoader)?.let {
                it.refresh()
            }
        }
        dismiss()
    }

    companion object {
        public const val TAG = "MyDownloadedEditDialogFragment"
        fun newInstance(): MyDownloadedEditDialogFragment {
            return MyDownloadedEditDialogFragment()
        }
    }
}
