/*
 * Shows downloaded content in edit mode, where tapping a row toggles its selection and the delete
 * button asks for confirmation. Every action goes through the view model as an intent. Each
 * resulting view state comes back through render, which refreshes the list, the selected-count
 * label, a popup or an exit. A header spacer, the content adapter and a bottom spacer are stacked
 * in one RecyclerView. Once any delete has happened, closing the screen reports an update result
 * to the hosting activity.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyDownloadedEditFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageFragment
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.setSelectedContentCountDeleteButton
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.env.R.plurals
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyDownloadedEditFragment : BaseFlowViewModelFragment<MyDownloadedViewData, MyDownloadedViewModel, MyDownloadedEditFragmentBinding>() {

    companion object {
        const val TAG = "MyDownloadedEditDialogFragment"

        fun newInstance(): MyDownloadedEditFragment {
            return MyDownloadedEditFragment()
        }
    }

    override fun getLayoutResId(): Int = R.layout.my_downloaded_edit_fragment

    private var mAdapter: MyDownloadedAdapter? = null
    /**
     * Set only after a delete, so the activity result is sent only when the stored list actually
     * changed.
     */
    private var needUpdate = false

    override val section: String = "library"

    override val page: String = "library_download_edit"

    override val actionName: String = "download_edit"

    /**
     * Tapping the image and tapping the title do the same thing: each toggles the selection of
     * that content ID.
     */
    private val downloadClickHolder = object : MyDownloadedClickHolder {
        override fun onContentImageClick(viewData: MyDownloadedContentViewData, position: Int) {
            vm.sendIntent(MyDownloadedIntent.Select(contentId = viewData.contentId))
        }

        override fun onContentTitleClick(viewData: MyDownloadedContentViewData, position: Int) {
            vm.sendIntent(MyDownloadedIntent.Select(contentId = viewData.contentId))
        }
    }

    /**
     * Clears every selection before leaving. It calls super.onBackPressed because this class's own
     * onBackPressed calls back here, which would recurse and log the close event again.
     */
    private fun finishFragment() {
        vm.sendIntent(MyDownloadedIntent.SelectAll(false))
        if (needUpdate) {
            activity?.setResult(MyPageFragment.RES_CODE_NEED_UPDATE)
        }
        super.onBackPressed()
    }

    private fun initRecyclerView() {
        binding
            ?.editRecyclerView
            ?.run {
                setHasFixedSize(true)

                layoutManager = LinearLayoutManager(this.context)

                setMaxWidthPadding()

                // The adapter lives only as long as the view, because onDestroyView nulls it, so a
                // recreated view gets a fresh one.
                if (null == mAdapter) {
                    mAdapter = MyDownloadedAdapter(editMode = true).apply {
                        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                        clickHolder = downloadClickHolder
                    }
                }
                val headerHeight = this.resources.getDimensionPixelSize(dimen.detail_top_header_height)
                // mAdapter cannot be null here because the lines above assign it. The header takes
                // the top header height, so the first row starts below it.
                adapter = ConcatAdapter(MyPageHeaderAdapter(headerHeight), mAdapter!!, MyPageBottomAdapter(106))

                // With no animator, rows refresh without change animations when the list is
                // resubmitted on each selection toggle.
                itemAnimator = null
            }
    }

    private fun initView() {
        binding?.run {
            titleTextView.setOnClickListener { }
            /** 닫기 */
            closeImageButton.setOnClickListener {
                onBackPressed()
            }

            // The popup is not shown here: the view model answers with UI_SHOW_DELETE_POPUP, and
            // render opens the dialog using the current selected count.
            deleteBtnTextView.setOnClickListener {
                UserEventLog.event(
                    section = section,
                    page = page,
                    actionName = actionName,
                    action = "popup_delete",
                    meta = UserEventMeta(fromPage = "library_content_edit", position = "popup")
                )
                vm.sendIntent(MyDownloadedIntent.ShowDeletePopup)
            }
        }
    }

    override fun initViewModel(): MyDownloadedViewModel = getViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the adapter with the view so it does not outlive the destroyed RecyclerView.
        mAdapter = null
    }

    /**
     * The close button and system back both log the close event, then leave through
     * finishFragment.
     */
    override fun onBackPressed() {
        UserEventLog.event(
            section = section,
            page = page,
            actionName = actionName,
            action = "popup_close",
            meta = UserEventMeta(fromPage = "library_content_edit", position = "popup")
        )

        finishFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // The adapter must exist before observing starts, since render submits lists to mAdapter
        // and silently skips them while it is null.
        initRecyclerView()

        /** viewModel observe */
        vm.viewState.observe(viewLifecycleOwner, ::render)

        vm.sendIntent(MyDownloadedIntent.LoadDataNoTitle())
    }

    private fun showDeleteDialog(selectedCount: Int) {
        // The selected count picks the plural form and also fills the number in the text, for
        // example 3 selects the plural wording showing 3.
        val quantity = resources.getQuantityString(plurals.library_tab_downloads_delete_popup_v4, selectedCount, selectedCount)
        PopupHelper.confirmDeleteMyPage(childFragmentManager, quantity) {
            // Runs only on confirmation; the outcome returns as UI_DATA_DELETED.
            vm.sendIntent(MyDownloadedIntent.DeleteSelectedItem)
        }
    }

    private fun updateSelectedCount(count: Int) {
        binding?.run {
            deleteBtnTextView.setSelectedContentCountDeleteButton(count)
        }
    }

    fun render(viewState: MyDownloadedViewState?) {
        // A null state is ignored.
        viewState ?: return

        when (viewState.uiState) {
            MyDownloadedViewState.UiState.UI_DATA_CHANGED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
                // Only a full data change records a page view; selection toggles do not.
                pageTrackEvent()
            }

            MyDownloadedViewState.UiState.UI_DATA_SELECTED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }

            MyDownloadedViewState.UiState.UI_DATA_DELETED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
                // needUpdate must be set before the exit below, so that finishFragment also sends
                // the update result when the last item is deleted.
                needUpdate = true
                // An empty or null list after a delete closes the editor automatically.
                if (viewState.data.isNullOrEmpty()) {
                    finishFragment()
                }
            }
            MyDownloadedViewState.UiState.UI_SHOW_DELETE_POPUP -> {
                showDeleteDialog(viewState.selectedCount)
            }

            else -> {}
        }
    }
}
