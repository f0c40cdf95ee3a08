/*
 * Shows downloaded content while the app runs offline, driven by MyDownloadedViewModel: user
 * actions become MyDownloadedIntent values, and each emitted MyDownloadedViewState is passed to
 * render. render switches the list, the edit-mode controls and the empty state. Row clicks either
 * toggle selection or open the detail screen, depending on the view model's edit mode. While the
 * fragment is started it listens for connectivity and can offer a popup that switches to online
 * mode, restarting MainActivity in a new task. onViewCreated must build the views and start
 * observing state before it sends the first load intent.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.databinding.MyDownloadedOfflineFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseActivity
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.main.MainActivity
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageDetailActivity
import com.obnevik.kakaowebtoon.app.mypage.MyPageFragment
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.setSelectedContentCountDeleteButton
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implements NetworkListener so connectivity changes can trigger the online-mode popup, but only
 * between onStart and onStop, where it registers and unregisters itself.
 */
class MyDownloadedOfflineFragment : BaseFlowViewModelFragment<MyDownloadedViewData, MyDownloadedViewModel, MyDownloadedOfflineFragmentBinding>(),
    NetworkManager.NetworkListener {

    companion object {
        const val TAG = "MyDownloadedOfflineFragment"

        fun newInstance(): MyDownloadedOfflineFragment {
            return MyDownloadedOfflineFragment()
        }
    }

    private var isDataLoaded: Boolean = false
    /**
     * Nulled in onDestroyView, so each new view hierarchy gets a fresh adapter; initRecyclerView
     * reuses it only while it is still set.
     */
    private var mAdapter: MyDownloadedAdapter? = null
    private var mHeaderAdapter: MyPageHeaderAdapter? = null
    private val commonPref: CommonPref by inject()
    /**
     * Both the image click and the title click lead to the same decision. In edit mode the content
     * id is sent as a Select intent; otherwise the view model is asked to open its detail list,
     * which comes back as UI_DATA_DETAIL_LIST_OPEN.
     */
    private val mClickHolder = object : MyDownloadedClickHolder {
        fun onClick(data: MyDownloadedContentViewData, position: Int) {
            if (vm.isEditMode()) {
                vm.sendIntent(MyDownloadedIntent.Select(data.contentId))
            } else {
                vm.sendIntent(MyDownloadedIntent.DetailListOpen(data.contentId))
            }
        }

        override fun onContentImageClick(data: MyDownloadedContentViewData, position: Int) {
            onClick(data, position)
        }

        override fun onContentTitleClick(data: MyDownloadedContentViewData, position: Int) {
            onClick(data, position)
        }
    }
    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is started. When the detail screen reports that episodes were deleted,
     * the list is reloaded.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult?.resultCode == MyPageFragment.RES_CODE_NEED_UPDATE_BY_EPISODE_DELETED) {
            vm.sendIntent(MyDownloadedIntent.LoadDataNoTitle(true))
        }
    }

    private fun initRecyclerView() {
        binding?.apply {
            myPageRecyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                setMaxWidthPadding(0, 0, BaseActivity.windowBounds.width())
                if (mAdapter == null) {
                    mAdapter = MyDownloadedAdapter().apply {
                        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                        clickHolder = mClickHolder
                    }
                }
                // The header adapter is rebuilt on every call, while the content adapter may be
                // reused; the ConcatAdapter order is header, downloaded content, then bottom
                // spacer.
                val headerHeight = resources.getDimensionPixelSize(R.dimen.detail_top_header_height)
                mHeaderAdapter = MyPageHeaderAdapter(headerHeight)
                adapter = ConcatAdapter(mHeaderAdapter, mAdapter, MyPageBottomAdapter(110))

                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // Adapter position 0 is the header row. Outside edit mode it is pushed
                        // down by edit_mode_button_height; in edit mode it gets no offset. render
                        // calls notifyItemChanged(0) on the header after each mode switch so this
                        // offset is measured again.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            val offsetTop = if (vm.isEditMode()) 0 else myPageRecyclerView.resources.getDimensionPixelSize(R.dimen.edit_mode_button_height)
                            outRect.top = offsetTop
                        }
                    }
                })
            }
        }
    }

    private fun initView() {
        binding?.apply {
            // The empty listener makes the view clickable, so taps on it are consumed instead of
            // reaching views beneath it.
            gnbView.setOnClickListener { }
            onlineModeButton.setOnClickListener {
                // The popup is offered only while connected; offline, a toast explains that the
                // network is needed.
                if (NetworkManager.getInstance().isConnected) {
                    showOnlineModePopup()
                } else {
                    CustomToastView.showAtMiddle(context, resources.getString(R.string.offline_download_network_toast))
                }
            }
            editButton.setOnClickListener {
                setEditMode(true)
            }
            closeEditImageButton.setOnClickListener {
                setEditMode(false)
            }
            deleteBtnTextView.setOnClickListener {
                vm.sendIntent(MyDownloadedIntent.ShowDeletePopup)
            }
        }
    }

    /**
     * A null state is ignored. Each branch reacts to one uiState, and states not listed fall
     * through to the empty else branch.
     */
    private fun render(viewState: MyDownloadedViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            MyDownloadedViewState.UiState.UI_DATA_CHANGED -> {
                // An empty or null list shows the empty layout and returns before the adapter is
                // touched; both edit-mode branches do the same.
                if (viewState.data.isNullOrEmpty()) {
                    showEmpty()
                    return
                }
                binding?.myPageRecyclerView?.visibility = View.VISIBLE
                mAdapter?.submitList(viewState.data)

                if (!isDataLoaded) {
                    isDataLoaded = true
                }
            }

            MyDownloadedViewState.UiState.UI_DATA_EDIT_MODE_ON -> {
                if (viewState.data.isNullOrEmpty()) {
                    showEmpty()
                    return
                }
                mAdapter?.apply {
                    setEditMode(true)
                    submitList(viewState.data)
                    // Forces the content rows to rebind with the new mode even when the submitted
                    // list looks unchanged. With 3 items this covers positions 0 to 2 in the
                    // content adapter's own positions, not the ConcatAdapter's.
                    notifyItemRangeChanged(0, viewState.data?.size ?: 0)
                }
                mHeaderAdapter?.notifyItemChanged(0)
                showEditMode()
                updateSelectedCount(viewState.selectedCount)
            }

            MyDownloadedViewState.UiState.UI_DATA_EDIT_MODE_OFF -> {
                if (viewState.data.isNullOrEmpty()) {
                    showEmpty()
                    return
                }
                mAdapter?.apply {
                    setEditMode(false)
                    submitList(viewState.data)
                    notifyItemRangeChanged(0, viewState.data?.size ?: 0)
                }
                mHeaderAdapter?.notifyItemChanged(0)
                showNotEditMode()
            }

            // A selection change only refreshes the rows and the delete button's count; the rest
            // of the layout stays as it is.
            MyDownloadedViewState.UiState.UI_DATA_SELECTED -> {
                mAdapter?.submitList(viewState.data)
                updateSelectedCount(viewState.selectedCount)
            }

            MyDownloadedViewState.UiState.UI_DATA_DETAIL_LIST_OPEN -> {
                viewState.clickedData?.let { myDownloadedViewData ->
                    MyPageDetailActivity.startActivityForDownload(activity, myDownloadedViewData.contentId, myDownloadedViewData.contentTitle, activityResultLauncher)
                }
            }

            MyDownloadedViewState.UiState.UI_DATA_OTHER_LANGUAGE -> {
                val language = viewState.clickedData?.language
                ToastHelper.otherLanguage(context, language)
            }

            MyDownloadedViewState.UiState.UI_SHOW_DELETE_POPUP -> {
                showDeleteDialog(viewState.selectedCount)
            }

            // The new list is submitted first. If nothing is left the empty layout replaces it;
            // otherwise the selection count on the delete button goes back to 0.
            MyDownloadedViewState.UiState.UI_DATA_DELETED -> {
                mAdapter?.submitList(viewState.data)
                when {
                    viewState.data.isNullOrEmpty() -> {
                        showEmpty()
                    }
                    else -> updateSelectedCount(0)
                }
            }

            // A login requirement is shown with the same empty layout as having no downloads.
            MyDownloadedViewState.UiState.UI_NEED_LOGIN -> {
                showEmpty()
            }

            else -> {
            }
        }
    }

    private fun setEditMode(isEditMode: Boolean) {
        vm.sendIntent(MyDownloadedIntent.ChangeEditMode(isEditMode))
    }

    private fun showDeleteDialog(selectedCount: Int) {
        // selectedCount both picks the plural form and fills the text; with 3 selected, the form
        // for 3 is used and formatted with 3.
        val text = resources.getQuantityString(R.plurals.library_tab_downloads_delete_popup_v4, selectedCount, selectedCount)
        // Deletion is sent to the view model only when the user confirms; the result arrives later
        // as UI_DATA_DELETED.
        PopupHelper.confirmDeleteMyPage(childFragmentManager, text) {
            vm.sendIntent(MyDownloadedIntent.DeleteSelectedItem)
        }
    }

    private fun showEditMode() {
        binding?.apply {
            myPageRecyclerView?.visibility = View.VISIBLE
            emptyTextView?.visibility = View.GONE
            deleteBtnBackgroundView.visibility = View.VISIBLE
            deleteBtnTextView?.visibility = View.VISIBLE
            closeEditImageButton?.visibility = View.VISIBLE
            subTabMenuContainer.visibility = View.GONE
            titleTextView.text = getString(R.string.common_edit)
        }
    }

    private fun showEmpty() {
        binding?.apply {
            myPageRecyclerView?.visibility = View.GONE
            emptyTextView?.visibility = View.VISIBLE
            deleteBtnBackgroundView.visibility = View.GONE
            deleteBtnTextView?.visibility = View.GONE
            closeEditImageButton?.visibility = View.GONE
            subTabMenuContainer.visibility = View.VISIBLE
            editButton.visibility = View.GONE
            titleTextView.text = getString(R.string.offline_download_tab_title)
        }
    }

    private fun showNotEditMode() {
        binding?.apply {
            myPageRecyclerView?.visibility = View.VISIBLE
            emptyTextView?.visibility = View.GONE
            deleteBtnBackgroundView.visibility = View.GONE
            deleteBtnTextView?.visibility = View.GONE
            closeEditImageButton?.visibility = View.GONE
            subTabMenuContainer.visibility = View.VISIBLE
            editButton.visibility = View.VISIBLE
            titleTextView.text = getString(R.string.offline_download_tab_title)
        }
    }

    private fun showOnlineModePopup() {
        // Set before the popup appears so that onNetworkChanged does not open it a second time;
        // onViewCreated resets it to false.
        commonPref.isShowOnlinePopup = true
        PopupHelper.confirmOnlineMode(childFragmentManager) {
            // On confirmation, offline mode is cleared and MainActivity starts with NEW_TASK and
            // CLEAR_TASK, so the current task's back stack is discarded; the host activity is then
            // finished.
            commonPref.isOffline = false
            context?.let {
                val intent = MainActivity.newIntent(it, true).also { intent ->
                    intent.component = ComponentName(it, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                ActivityUtils.startActivity(it, intent)
                activity?.finish()
            }
        }
    }

    private fun updateSelectedCount(count: Int) {
        binding?.deleteBtnTextView?.let {
            it.setSelectedContentCountDeleteButton(count)
        }
    }

    override fun initViewModel(): MyDownloadedViewModel = getViewModel()

    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.my_downloaded_offline_fragment

    /**
     * Back first leaves edit mode and goes back only when edit mode is already off; onCreate calls
     * useBackPressed, which this override goes with.
     */
    override fun onBackPressed() {
        if (vm.isEditMode()) {
            setEditMode(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter = null
    }

    override fun onNetworkTypeChanged() {
    }

    /**
     * A reconnect shows the popup only if it has not already been shown since the view was
     * created.
     */
    override fun onNetworkChanged(connected: Boolean) {
        if (connected && !commonPref.isShowOnlinePopup) {
            showOnlineModePopup()
        }
    }

    override fun onStart() {
        super.onStart()
        NetworkManager.getInstance().addNetworkListener(this)
    }

    override fun onStop() {
        super.onStop()
        NetworkManager.getInstance().removeNetworkListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a binding, nothing is set up: no listeners, no observation and no load.
        binding ?: return
        initView()
        initRecyclerView()
        // The non-edit controls are shown before any data arrives, so the title and edit button
        // are in place during the first load.
        showNotEditMode()

        commonPref.isShowOnlinePopup = false
        val viewState = vm.viewState
        // Observation starts before the load intent is sent, so the state produced by that load
        // reaches render; rendering is tied to the view lifecycle.
        viewState.observe(viewLifecycleOwner, ::render)

        vm.sendIntent(MyDownloadedIntent.LoadDataNoTitle())
    }
}
