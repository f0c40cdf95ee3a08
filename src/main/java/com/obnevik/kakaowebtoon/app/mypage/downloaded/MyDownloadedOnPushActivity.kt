/*
 * Shows the downloaded episodes and alive items of one content in a grid, and lets the user open
 * them in the viewer or select and delete them. onCreate reads the content id and title from the
 * launching intent and builds the toolbar. It then builds a grid whose adapters are attached only
 * after the first sized layout, observes the view model's state and asks it to load the list. User
 * actions go to the view model as intents, and render applies each returned UiState to the
 * adapter, the selected count and the edit or normal toolbar. isEditMode decides whether a click
 * selects or opens an item, and what back does.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyDownloadedOnPushActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelActivity
import com.obnevik.kakaowebtoon.app.base.DataLoader
import com.obnevik.kakaowebtoon.app.main.MainActivity
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.setSelectedContentCountDeleteButton
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageAliveViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageViewHolderType
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedDetailViewState.UiState
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.network.NetworkManager

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * DataLoader and NetworkListener are implemented with empty bodies, so refresh, loadMore and
 * network changes do nothing on this screen.
 */
class MyDownloadedOnPushActivity : BaseViewModelActivity<MyPageListViewData, MyDownloadedDetailViewModel, MyDownloadedOnPushActivityBinding>()
    , DataLoader
    , NetworkManager.NetworkListener {

    companion object {
        const val TAG = "MyDownloadedOnPushActivity"
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"

        /**
         * Intent extra keys read in onCreate; a missing content id defaults to 0, which makes
         * onCreate throw.
         */
        const val KEY_CONTENT_ID = "KEY_CONTENT_ID"
        const val KEY_CONTENT_TITLE = "KEY_CONTENT_TITLE"

        fun newInstance(): MyDownloadedOnPushActivity = MyDownloadedOnPushActivity()
    }

    // Created once on the first sized layout and reused afterwards; it is null before that layout
    // and after onDestroy, so render's safe calls skip list updates then.
    private var mAdapter: MyDownloadedDetailAdapter? = null

    private var contentId: Long = 0
    private var contentTitle: String = ""
    private var isEditMode = false
    // Default column count, replaced in onCreate from resources before initRecyclerView reads it.
    private var mSpanCount: Int = 3

    // In edit mode a click toggles selection through the view model. Otherwise an episode opens
    // the viewer with its episode id and this screen's content id, and an alive item opens it with
    // its own alive id, content id and title. Any other item type is ignored.
    private val clickHolder = object : MyPageEpisodeClickHolder {
        override fun onClick(data: MyPageListViewData, position: Int) {
            if (isEditMode) {
                vm.sendIntent(MyDownloadedDetailIntent.Select(data, contentId))
            } else {
                if (data is MyPageEpisodeViewData) {
                    val contentId = this@MyDownloadedOnPushActivity.contentId
                    val episodeId = data.episodeId.toString()
                    ViewerActivity.startActivity(this@MyDownloadedOnPushActivity, episodeId, contentId)
                } else if (data is MyPageAliveViewData) {
                    ViewerActivity.startActivity(
                        this@MyDownloadedOnPushActivity,
                        HomeEpisodeViewData.AliveInfo(data.aliveId, data.contentId),
                        HomeWebtoonViewData.WebtoonInfo(data.contentId.toString(), title = data.title)
                    )
                }
            }
        }
    }

    // Setup waits until the RecyclerView has a positive size, then removes the listener so the
    // grid and adapters are built only once.
    private fun initRecyclerView() {
        binding ?: return
        binding!!.mainRecyclerView.run {
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // A zero-size layout pass keeps the listener registered for the next pass.
                        if (measuredWidth <= 0 || measuredHeight <= 0) {
                            return
                        }
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setHasFixedSize(true)

                        val layoutManager = GridLayoutManager(context, mSpanCount)
                        // Header, footer, empty list and alive items take the whole row
                        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            // Position 0 is the header and the last concat position is the bottom
                            // adapter, and both span the full row. position - 1 is used as
                            // mAdapter's index, which lines up when the header adds one row. For
                            // example, with 3 columns, concat position 5 checks mAdapter item 4
                            // and takes 1 span unless that item is ALIVE. When mAdapter is empty,
                            // every row is full width.
                            override fun getSpanSize(position: Int): Int {
                                return if (
                                    position != 0
                                    && mAdapter?.itemCount != 0
                                    && !(adapter != null && position + 1 == adapter!!.itemCount)
                                    && mAdapter?.getItemViewType(position - 1) != MyPageViewHolderType.ALIVE.ordinal) {
                                    1
                                } else {
                                    mSpanCount
                                }
                            }
                        }

                        this.layoutManager = layoutManager

                        val itemWidth = (measuredWidth - dpToPx(12)) / mSpanCount

                        if (mAdapter == null) {
                            mAdapter = MyDownloadedDetailAdapter(clickHolder, mSpanCount)
                            // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position
                            // until the list has items.
                            mAdapter!!.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                        }

                        // The header and bottom adapters wrap the detail list, which is why
                        // getSpanSize offsets positions by one and treats the last position as the
                        // footer.
                        val concatAdapter = ConcatAdapter(
                            MyPageHeaderAdapter(46),
                            mAdapter!!,
                            MyPageBottomAdapter(106)
                        )
                        adapter = concatAdapter
                    }
                }
            )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.my_downloaded_on_push_activity
    }

    override fun initViewModel() : MyDownloadedDetailViewModel {
        return getViewModel<MyDownloadedDetailViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            contentId = it.getLongExtra(KEY_CONTENT_ID, 0L)
            // The title goes through toString, so a missing extra becomes the text "null" rather
            // than an empty string.
            contentTitle = it.getStringExtra(KEY_CONTENT_TITLE).toString()
        }

        if (contentId == 0L) {
            throw RuntimeException("contentId must be greater than 0")
        }

        // Read before initRecyclerView so the grid and the adapter both use this column count.
        mSpanCount = resources.getInteger(R.integer.home_grid_list_column_count)

        initView()
        initRecyclerView()

        // Observing starts before LoadData is sent. A state that arrives before the first sized
        // layout finds mAdapter null, so its list is not applied.
        vm.viewState.observe(this, ::render)
        vm.sendIntent(MyDownloadedDetailIntent.LoadData(contentId))
    }

    // Only UI_DATA_CHANGED refreshes the edit or normal toolbar; selection and delete states
    // update just the list and the count. When the last episode is deleted, the list is cleared
    // and the screen closes. Any other state is ignored.
    fun render(state: MyDownloadedDetailViewState?) {
        state ?: return
        when(state.uiState) {
            UiState.UI_DATA_CHANGED -> {
                mAdapter?.submitList(state.data)
                updateSelectedCount(state.selectedCount)
                updateEditModeView()
            }
            UiState.UI_DATA_SELECTED -> {
                mAdapter?.submitList(state.data)
                updateSelectedCount(state.selectedCount)
            }
            UiState.UI_DATA_DELETED -> {
                mAdapter?.submitList(state.data)
                updateSelectedCount(state.selectedCount)
            }
            UiState.UI_DATA_DELETED_EMPTY_EPISODE -> {
                mAdapter?.submitList(null)
                finish()
            }
            UiState.UI_SHOW_DELETE_POPUP -> {
                showDeleteDialog(state.selectedCount)
            }
            else -> {}
        }
    }

    private fun showDeleteDialog(count: Int) {
        // count is passed both as the plural quantity and as the format argument, so 1 and 3
        // selected items pick different forms. Confirming sends DeleteSelectedItem, and its result
        // returns through render.
        val msg = resources.getQuantityString(R.plurals.library_tab_downloads_delete_ep_popup, count, count)
        PopupHelper.confirmDeleteMyPage(supportFragmentManager, msg, {
            vm.sendIntent(MyDownloadedDetailIntent.DeleteSelectedItem(contentId))
        })
    }

    private fun updateSelectedCount(count: Int) {
        binding ?: return
        binding!!.deleteBtnTextView.setSelectedContentCountDeleteButton(count)
    }

    // The edit buttons only change the flag and reload. The visible toolbar switches later, when
    // render gets UI_DATA_CHANGED, and the call at the end sets the starting toolbar.
    private fun initView() {
        binding ?: return
        with(binding!!) {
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

            // Delete goes through the view model first; the confirmation popup is shown only when
            // render receives UI_SHOW_DELETE_POPUP.
            deleteBtnTextView.setOnClickListener {
                vm.sendIntent(MyDownloadedDetailIntent.ShowDeletePopup(contentId))
            }
        }

        updateEditModeView()
    }

    // The list is reloaded with the new mode instead of switching views here, keeping the local
    // flag and the view model's request in step.
    private fun setEditMode(edit: Boolean) {
        isEditMode = edit
        vm.sendIntent(MyDownloadedDetailIntent.LoadData(contentId, isEditMode))
    }

    private fun updateEditModeView() {
        binding ?: return

        if (isEditMode) {
            binding!!.editMode.visibility = View.VISIBLE
            binding!!.normalMode.visibility = View.GONE
        } else {
            binding!!.editMode.visibility = View.GONE
            binding!!.normalMode.visibility = View.VISIBLE
        }
    }

    // In edit mode, back only leaves edit mode and stays on this screen.
    override fun onBackPressed() {
        if (isEditMode) {
            setEditMode(false)
        } else {
            // Nothing below this screen in the task: open the main screen instead
            if (isTaskRoot) {
                val intent = MainActivity.newIntent(this)
                intent.component = ComponentName(this, MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK replaces the current task with the main
                // screen, which is launched with EXTRA_IS_PLAY_INTRO set to true.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("EXTRA_IS_PLAY_INTRO", true)
                ActivityUtils.startActivity(this, intent)
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the adapter reference makes later render calls skip their list updates.
        mAdapter = null
    }


    override fun onNetworkChanged(isConnected: Boolean) {
    }

    override fun onNetworkTypeChanged() {
    }

    override fun refresh() {
    }

    override fun loadMore() {
    }
}
