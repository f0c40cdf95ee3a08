/*
 * Shows a title's comment list through CommentListViewModel. Taps on rows go out as
 * CommentListIntent values that carry the relation type, content id and current sort, and every
 * list state comes back through render. render keeps the cursor and last flag of the newest
 * CommentData, and the scroll listener sends them with each more-load request. EventBus events for
 * delete, like, dislike, refresh and login reach handlers built with this fragment while the view
 * lives. The arguments are read in onCreate, before onViewCreated sends the first load.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeCommentListFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.comment.CommentReplyActivity
import com.obnevik.kakaowebtoon.app.comment.list.CommentListClickHolder
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel.SortType
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState.UiState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The comment tab of a title's home: the comments of the whole title (RelationType.CONTENT), paged
 * by cursor as the list scrolls. Writing and the full screen live in CommentActivity.
 */
class HomeCommentListFragment :
    BaseFlowViewModelFragment<CommentListViewData, CommentListViewModel, HomeCommentListFragmentBinding>() {

    companion object {
        const val TAG = "HomeCommentListFragment"
        private const val KEY_CONTENT_ID = "key.content.id"
        private const val KEY_BG_COLOR = "key.background.color"
        private const val KEY_SORT_TYPE = "key.sort.type"

        /**
         * The sort type is stored as a Serializable; onCreate applies it to the view model only
         * when the cast back to SortType works, so a missing value leaves the view model's own
         * sort.
         */
        fun newInstance(contentId: Long, bgColor: Int, sortType: SortType) = HomeCommentListFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_CONTENT_ID, contentId)
                putInt(KEY_BG_COLOR, bgColor)
                putSerializable(KEY_SORT_TYPE, sortType)
            }
        }
    }

    /**
     * Stays 0 until onCreate reads the argument; it is sent as the relation id of every intent and
     * is given twice to the reply screen.
     */
    var mContentId = 0L
    var mRelationType = RelationType.CONTENT
    /** Set when a comment was deleted elsewhere, so the next list replaces the shown one from the top. */
    var isChangeCommentState = false
    private var bgColor = Color.BLACK
    /**
     * nextCursor and isLast are taken from the last CommentData of the latest list; isLast starts
     * false, so the first downward scroll may ask for more.
     */
    private var nextCursor: String? = null
    private var isLast = false
    private var commentAdapter: HomeCommentListAdapter? = null

    override val section: String = "content_home"
    override val page: String = "content_comments"
    override val actionName: String = "comments"

    override fun getLayoutResId() = R.layout.home_comment_list_fragment

    override fun initViewModel(): CommentListViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mContentId = it.getLong(KEY_CONTENT_ID)
            bgColor = it.getInt(KEY_BG_COLOR, Color.BLACK)
            (it.getSerializable(KEY_SORT_TYPE) as? SortType)?.let { sort -> vm.sortType = sort }
        }
    }

    /**
     * Each intent here carries mRelationType, mContentId and the current vm.sortType with the
     * comment id, so the view model acts on the list in the order it is shown now.
     */
    private val clickHolder = object : CommentListClickHolder {
        override fun deleteClick(commentId: Long) {
            vm.sendIntent(CommentListIntent.DataDelete(commentId, mRelationType, mContentId, vm.sortType))
        }

        override fun replyClick(parentCommentId: Long) {
            CommentReplyActivity.startActivity(activity, parentCommentId, mContentId, mRelationType, mContentId, bgColor)
        }

        override fun moreClick(commentId: Long, tryBlock: Boolean, userName: String?) {
            vm.sendIntent(
                if (tryBlock) CommentListIntent.Block(commentId, false, userName, mRelationType, mContentId, vm.sortType)
                else CommentListIntent.UnBlock(commentId, false, userName, mRelationType, mContentId, vm.sortType)
            )
        }

        override fun spoilerClick(commentId: Long) {
            vm.sendIntent(CommentListIntent.SpoilClick(commentId, mRelationType, mContentId, vm.sortType))
        }

        override fun feedBackLikeClick(commentId: Long, isCancel: Boolean) {
            vm.sendIntent(CommentListIntent.FeedbackLike(commentId, isCancel, false, mRelationType, mContentId, vm.sortType))
        }

        override fun feedBackDislikeClick(commentId: Long, isCancel: Boolean) {
            vm.sendIntent(CommentListIntent.FeedbackDislike(commentId, isCancel, false, mRelationType, mContentId, vm.sortType))
        }

        override fun rightReportClick() {
            WebBrowserActivity.startActivity(activity, KWUrl.getUrlRightsReport(), null, true)
        }

        override fun filterClick(sortType: SortType) {
            // The row passes the order it shows; a tap switches to the other one.
            vm.sortType = if (sortType == SortType.SORT_TYPE_REGISTERED) SortType.SORT_TYPE_RECOMMEND else SortType.SORT_TYPE_REGISTERED
            // A forced load fetches the list again in the new order instead of keeping the one
            // already shown.
            loadData(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter lives in a field and is reused when the view is created again; it is built
        // with the fragment's lifecycle, not viewLifecycleOwner's.
        val adapter = commentAdapter ?: HomeCommentListAdapter(clickHolder, lifecycle).also { commentAdapter = it }
        binding?.commentListRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // An upward scroll (dy < 0), a scroll with no vertical move (dy == 0) or a
                    // list already marked last sends nothing; every other scroll sends its counts
                    // and leaves the decision to fetch to whatever handles LoadData.
                    if (isLast || dy <= 0) return
                    // The cast holds because the LinearLayoutManager is set on this list above.
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    vm.sendIntent(
                        CommentListIntent.LoadData(
                            isMoreLoad = true,
                            totalItemCount = manager.itemCount,
                            visibleItemCount = recyclerView.childCount,
                            firstVisibleItem = manager.findFirstVisibleItemPosition(),
                            relationType = mRelationType,
                            relationId = mContentId,
                            sortType = vm.sortType,
                            cursor = nextCursor
                        )
                    )
                }
            })
        }
        // A state that is not a CommentListViewState becomes null, and render ignores it.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? CommentListViewState) }
        bindEvent()
        // A fresh screen loads the list for the reader signed in now; a restored one may reuse the cached list.
        loadData(savedInstanceState == null)
    }

    /**
     * A first-page load: no cursor and no scroll counts are sent, unlike the more-load from the
     * scroll listener.
     */
    private fun loadData(force: Boolean) {
        vm.sendIntent(CommentListIntent.LoadData(forceUpdate = force, relationType = mRelationType, relationId = mContentId, sortType = vm.sortType))
    }

    private fun bindEvent() {
        val deleteHandler = HomeCommentListFragmentBindEventDeleteHandler(null, this)
        // Every collector is launched in viewLifecycleOwner.lifecycleScope, so it stops with the
        // view and is started again by the next onViewCreated.
        HomeCommentListFragmentBindEventDeleteFlow(EventBus.events).onEach { deleteHandler.handle(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        val likeHandler = HomeCommentListFragmentBindEventLikeHandler(null, this)
        EventBus.events.filterIsInstance<KWEvent.CommentLikeEvent>().onEach { likeHandler.handle(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        CommentDisLikeEventFlow(EventBus.events).onEach {
            it as KWEvent.CommentDisLikeEvent
            // Passes true where the dislike sent by clickHolder passes false.
            vm.sendIntent(CommentListIntent.FeedbackDislike(it.commentId, it.isCancel, true, mRelationType, mContentId, vm.sortType))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        val refreshHandler = RefreshCommentEventHandler(null, this)
        HomeCommentListFragmentBindEventRefreshFlow(EventBus.events).onEach { refreshHandler(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        val loginHandler = LoginSuccessHandler(null, this)
        // A null login event is dropped before it reaches the handler.
        LoginResultEventFlow(EventBus.events).onEach { it?.let { event -> loginHandler(event) } }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun render(state: CommentListViewState?) {
        state ?: return
        // Every data-changing state is handled the same way: the whole list is submitted again and
        // the paging state is read again from it.
        when (state.uiState) {
            UiState.UI_DATA_CHANGED, UiState.UI_DATA_CHANGED_NO_ANIMATION, UiState.UI_DELETE_DATA_CHANGED,
            UiState.UI_WRITE_DATA_CHANGED, UiState.UI_DATA_LIKED, UiState.UI_DATA_DISLIKED,
            UiState.UI_SUCCESS_BLOCK, UiState.UI_SUCCESS_UNBLOCK, UiState.UI_DATA_SPOIL_CLICKED -> {
                val data = state.data ?: return
                // Only CommentData rows count for paging; ads and other rows are skipped. E.g. if
                // the last CommentData has cursor c2 and isLast false, the next downward scroll
                // asks for the page after c2.
                val last = data.filterIsInstance<CommentListViewData.CommentData>().lastOrNull()
                nextCursor = last?.nextCursor
                // A list with no CommentData counts as last, so an empty title never asks for more
                // pages.
                isLast = last?.isLast ?: true
                // A title with no comments shows the adapter's empty row.
                commentAdapter?.submitList(if (last == null) data + CommentListViewData.CommentData(itemType = CommentListViewData.ItemType.EMPTY) else data)
                // The flag is cleared before scrolling, so one flagged change scrolls to the top
                // once.
                if (isChangeCommentState) {
                    isChangeCommentState = false
                    binding?.commentListRecyclerView?.scrollToPosition(0)
                }
            }
            // The login popup is shown with the child fragment manager.
            UiState.UI_NEED_LOGIN -> LoginPopupDialogFragment.show(childFragmentManager)
            else -> {}
        }
    }
}
