/*
 * Shows a full-screen dialog listing one content's downloaded episodes, where the user can open an
 * episode in the viewer or switch to edit mode to select and delete episodes. Clicks and bus
 * events become intents sent to the view model. Its view states come back through render, which
 * feeds the list adapter, the delete-button count and the edit or normal toolbar. The content id
 * must arrive through newInstance arguments before onCreate. Deletions set a flag so that, on
 * closing, the parent fragment is asked to refresh if it is a DataLoader.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyDownloadedDetailDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.base.DataLoader
import com.obnevik.kakaowebtoon.app.menu.TopGradientDrawable
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.setSelectedEpisodeCountDeleteButton
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageAliveViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageViewHolderType
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailViewState
import com.obnevik.kakaowebtoon.util.addTo
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyDownloadedDetailDialogFragment : BaseViewModelDialogFragment<MyPageListViewData,
        MyDownloadedDetailViewModel,
        MyDownloadedDetailDialogFragmentBinding>() {

    companion object {
        const val TAG = "MyDownloadedDetailDialogFragment"
        private const val KEY_CONTENT_ID = "KEY_CONTENT_ID"
        private const val KEY_CONTENT_TITLE = "KEY_CONTENT_TITLE"
        /**
         * Puts the id and title in the arguments bundle, which onCreate reads back, so they are
         * available again when the fragment is recreated.
         */
        fun newInstance(contentId: Long, contentTitle: String) =
            MyDownloadedDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_CONTENT_ID, contentId)
                    putString(KEY_CONTENT_TITLE, contentTitle)
                }
            }
    }
    /**
     * Stays 0 only when no id argument was given, and onCreate rejects that case.
     */
    private var contentId: Long = 0
    /**
     * Read by render's UI_DATA_CHANGED branch to pick the toolbar and by clickHolder to choose
     * between selecting and opening an episode.
     */
    private var isEditMode: Boolean = false
    private var mAdapter: MyDownloadedDetailAdapter? = null
    /**
     * Set by either delete state so that dismissDialog refreshes the parent only when something
     * was actually removed.
     */
    private var needUpdate: Boolean = false

    override fun isPage(): Boolean = true
    override fun getSection(): String = "library"
    override fun getPage(): String = "library_download_episode"
    override fun getActionName(): String = "download_episode"

    private var contentTitle: String = ""
    /**
     * Replaced in onViewCreated by the resource value before the grid and adapter are built.
     */
    private var mSpanCount: Int = 3

    override fun initViewModel(): MyDownloadedDetailViewModel = getViewModel<MyDownloadedDetailViewModel>()

    override fun getLayoutResId(): Int = R.layout.my_downloaded_detail_dialog_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogFullscreen)
        arguments?.run {
            contentId = getLong(KEY_CONTENT_ID)
            // The default keeps the empty title when the key is absent.
            contentTitle = getString(KEY_CONTENT_TITLE, contentTitle)
        }
        // getLong returns 0 for a missing key, so this fails fast when the fragment was created
        // without newInstance.
        if (contentId == 0L) {
            throw RuntimeException("contentId must be greater than 0")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initRecyclerView, because both the GridLayoutManager and the adapter
        // take this count.
        mSpanCount = resources.getInteger(R.integer.home_grid_list_column_count)
        initView()
        initRecyclerView()
        bindEvent()
        vm.viewState.observe(viewLifecycleOwner, ::render)
        vm.sendIntent(MyDownloadedDetailIntent.LoadData(contentId))
    }

    private fun bindEvent() {
        // Reloads with false as the second argument, the same value setEditMode(false) sends. The
        // subscription is disposed through mDisposable.
        RxBus.receive(RxEvent.MyPageTempDetailRefresh::class.java) {
            vm.sendIntent(MyDownloadedDetailIntent.LoadData(contentId, false))
        }.addTo(mDisposable)
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(
            getSection(),
            getPage(),
            getActionName(),
            meta = UserEventMeta(
                contentIdx = "$contentId",
            )
        )
    }

    fun render(viewState: MyDownloadedDetailViewState?) {
        if (viewState == null) {
            return
        }
        when (viewState.uiState) {
            MyDownloadedDetailViewState.UiState.UI_DATA_CHANGED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
                updateEditModeView()
            }
            MyDownloadedDetailViewState.UiState.UI_DATA_SELECTED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }
            MyDownloadedDetailViewState.UiState.UI_DATA_DELETED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
                needUpdate = true
            }
            // The last episode was deleted, so the list is cleared and needUpdate is set before
            // dismissDialog reads it.
            MyDownloadedDetailViewState.UiState.UI_DATA_DELETED_EMPTY_EPISODE -> {
                mAdapter?.submitList(null)
                needUpdate = true
                dismissDialog()
            }
            MyDownloadedDetailViewState.UiState.UI_SHOW_DELETE_POPUP -> {
                showDeleteDialog(viewState.selectedCount)
            }
            else -> {
            }
        }
    }

    private fun showDeleteDialog(selectedCount: Int) {
        // The count both picks the plural form and fills its placeholder, so 1 and 3 episodes get
        // different wording.
        val message = resources.getQuantityString(R.plurals.library_tab_downloads_delete_ep_popup, selectedCount, selectedCount)
        // The delete intent is sent only from the confirm callback. Cancelling leaves the
        // selection untouched.
        PopupHelper.confirmDeleteMyPage(childFragmentManager, message) {
            vm.sendIntent(MyDownloadedDetailIntent.DeleteSelectedItem(contentId))
        }
    }

    private fun updateSelectedCount(selectedCount: Int) {
        binding?.let {
            setSelectedEpisodeCountDeleteButton(it.deleteBtnTextView, selectedCount)
        }
    }

    private fun initView() {
        binding?.run {
            titleTextView.text = contentTitle
            closeImageButton.setOnClickListener {
                onBackPressed()
            }

            editImageButton.setOnClickListener {
                setEditMode(true)
            }

            closeEditImageButton.setOnClickListener {
                setEditMode(false)
            }

            deleteBtnTextView.setOnClickListener {
                vm.sendIntent(MyDownloadedDetailIntent.ShowDeletePopup(contentId))
            }

            dialog?.run {
                // Together these let the dialog draw its own transparent status bar with no dim
                // behind it.
                window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window?.setDimAmount(0f)
                window?.setStatusBarColor(Color.TRANSPARENT)
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions skip
                // this block.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    var systemUiVisibility = window?.decorView?.systemUiVisibility
                    // Masking with the inverted flag clears just that bit and keeps every other
                    // visibility flag. Clearing it makes the status bar icons light.
                    systemUiVisibility = systemUiVisibility?.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                    systemUiVisibility?.let { window?.decorView?.systemUiVisibility = it }
                }
                window?.setNavigationBarColor(Color.BLACK)
                window?.attributes?.windowAnimations = R.style.dialogAnimation
            }

            gnbView.background = TopGradientDrawable.getInstance().oneLineGradient
            updateEditModeView()
        }
    }

    /**
     * The toolbar does not change here. It switches when the view model answers with a
     * UI_DATA_CHANGED state that render handles.
     */
    private fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        vm.sendIntent(MyDownloadedDetailIntent.LoadData(contentId, isEditMode))
    }

    private fun updateEditModeView() {
        binding?.run {
            if (isEditMode) {
                editMode.visibility = View.VISIBLE
                normalMode.visibility = View.GONE
            } else {
                editMode.visibility = View.GONE
                normalMode.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clicks are routed by mode and item type. Episode and alive items open the viewer in
     * different ways, and any other type does nothing outside edit mode.
     */
    private val clickHolder = object : MyPageEpisodeClickHolder() {
        override fun onClick(data: MyPageListViewData, position: Int) {
            if (isEditMode) {
                vm.sendIntent(MyDownloadedDetailIntent.Select(data, contentId))
            } else {
                if (data is MyPageEpisodeViewData) {
                    if (context != null) {
                        // The safe cast yields null when the context is not an Activity, and that
                        // null is passed on to startActivity.
                        val activity = context as? Activity
                        ViewerActivity.startActivity(activity, "${data.episodeId}", contentId)
                    }
                } else if (data is MyPageAliveViewData) {
                    ViewerActivity.startActivity(
                        this@MyDownloadedDetailDialogFragment,
                        HomeEpisodeViewData.AliveInfo(data.aliveId, data.contentId),
                        HomeWebtoonViewData.WebtoonInfo("${data.contentId}", title = data.title)
                    )
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding?.run {
            mainRecyclerView.setHasFixedSize(true)
            val layoutManager = GridLayoutManager(mainRecyclerView.context, mSpanCount)
            // Positions come from the ConcatAdapter, so the header sits at 0 and the footer last,
            // and the episode at concat position p is mAdapter item p-1.
            val spanSize = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Example with span 3 and four episodes: itemCount is 6, positions 0 and 5
                    // take all 3 spans, and positions 1 to 4 take 1 span each unless the item is
                    // of ALIVE type.
                    if (position == 0 || mAdapter?.itemCount == 0 || position + 1 == mainRecyclerView.adapter?.itemCount) return mSpanCount
                    val item = mAdapter?.getItemViewType(position - 1)
                    return if (item == MyPageViewHolderType.ALIVE.ordinal) {
                        mSpanCount
                    } else 1
                }
            }
            layoutManager.spanSizeLookup = spanSize
            mainRecyclerView.layoutManager = layoutManager
            // Only created when null. onDestroyView clears it, so each new view gets a fresh
            // adapter bound to clickHolder.
            if (mAdapter == null) {
                mAdapter = MyDownloadedDetailAdapter(clickHolder, mSpanCount)
                // Delays restoring the scroll position until the adapter has items, so a restore
                // is not used up on the empty list before data arrives.
                mAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
            // The span lookup depends on this order: header first, episodes second, footer last.
            mainRecyclerView.adapter = ConcatAdapter(MyPageHeaderAdapter(48), mAdapter, MyPageBottomAdapter(12))
        }
    }

    private fun dismissDialog() {
        // Clears the selection in the view model before the dialog goes away.
        vm.sendIntent(MyDownloadedDetailIntent.SelectAll(false))
        if (needUpdate) {
            (parentFragment as? DataLoader)?.refresh()
        }
        dismiss()
    }

    /**
     * A first back press only leaves edit mode, and a second one closes the dialog. Returning true
     * always marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        if (isEditMode) {
            setEditMode(false)
        } else {
            dismissDialog()
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter with the view. render's null-safe calls then do nothing until
        // initRecyclerView creates a new one.
        mAdapter = null
    }
}
