/*
 * Shows a paged comment list for one relation and turns taps, scrolls and typed text into
 * CommentListIntent objects sent to the view model, which answers with CommentListViewState
 * objects that render() applies. onCreate copies the arguments from newInstance into fields, and
 * most intents carry those relation fields together with the current vm.sortType. render() takes
 * nextCursor and isLast from the last CommentData item, and the scroll listener sends nextCursor
 * back in LoadData, so each page continues where the previous one ended. Popups answer through
 * ResultReceivers on the main looper, and a block popup's OK sends the block again with confirmed
 * set to true.
 */
package com.obnevik.kakaowebtoon.app.comment.list

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommentListFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.comment.CommentReplyActivity
import com.obnevik.kakaowebtoon.app.comment.report.CommentReportActivity
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.popup.ThreeButtonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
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
import com.obnevik.kakaowebtoon.util.InputManagerUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The comments of one episode, title or event (mRelationType / mRelationId), paged by cursor as the
 * list scrolls, with the write box at the bottom.
 */
class CommentListFragment :
    BaseFlowViewModelFragment<CommentListViewData, CommentListViewModel, CommentListFragmentBinding>() {

    /**
     * RelationType and SortType go into the bundle as Serializable values, so onCreate reads them
     * back with getSerializable.
     */
    companion object {
        const val TAG = "CommentListFragment"
        const val ARGS_RELATION_ID = "args.comment.list.relation.id"
        const val ARGS_RELATION_TYPE = "args.comment.list.relation.type"
        const val ARGS_CONTENT_ID = "args.comment.list.content.id"
        const val ARGS_BACKGROUND_COLOR = "args.comment.list.background.color"
        const val ARGS_SORT_TYPE = "args.comment.list.sort.type"
        const val ARGS_IS_WRITE_MODE = "args.comment.list.is.write.mode"

        fun newInstance(
            relationId: Long,
            relationType: RelationType,
            contentId: Long,
            backgroundColor: Int,
            sortType: SortType,
            isWriteMode: Boolean
        ) = CommentListFragment().apply {
            arguments = bundleOf(
                ARGS_RELATION_ID to relationId,
                ARGS_RELATION_TYPE to relationType,
                ARGS_CONTENT_ID to contentId,
                ARGS_BACKGROUND_COLOR to backgroundColor,
                ARGS_SORT_TYPE to sortType,
                ARGS_IS_WRITE_MODE to isWriteMode
            )
        }
    }

    /**
     * These fields keep 0 and EPISODE when the fragment has no arguments. Every intent that names
     * a relation is built from them.
     */
    var mRelationId = 0L
    var mRelationType = RelationType.EPISODE
    var mContentId = 0L
    /** Set when a comment was deleted or written, so the next list is shown from the top. */
    var isChangeCommentState = false
    private var mBackgroundColor = 0
    private var isWriteMode = false
    /**
     * This is the cursor of the next page, copied from the last CommentData of the newest list. It
     * is null before the first list arrives or when that item has no cursor.
     */
    private var nextCursor: String? = null
    /**
     * This becomes true once render() sees a last page or a list with no CommentData. From then on
     * the scroll listener stops sending LoadData.
     */
    private var isLast = false
    /**
     * The adapter is kept in a field so that a recreated view reuses the same adapter and its
     * list.
     */
    private var commentAdapter: CommentListAdapter? = null

    override val page: String = "comments"
    override val actionName: String = "comments"

    override fun getLayoutResId() = R.layout.comment_list_fragment

    override fun initViewModel(): CommentListViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every field keeps its default. A key that is missing from the bundle
        // reads as 0 or false.
        arguments?.let {
            mRelationId = it.getLong(ARGS_RELATION_ID)
            // Android 13 (TIRAMISU) added the typed getSerializable, so the call is chosen by SDK
            // level. A missing value or one of the wrong type falls back to EPISODE.
            mRelationType = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                it.getSerializable(ARGS_RELATION_TYPE) as? RelationType
            } else {
                it.getSerializable(ARGS_RELATION_TYPE, RelationType::class.java)
            }) ?: RelationType.EPISODE
            mContentId = it.getLong(ARGS_CONTENT_ID)
            mBackgroundColor = it.getInt(ARGS_BACKGROUND_COLOR)
            isWriteMode = it.getBoolean(ARGS_IS_WRITE_MODE)
            (it.getSerializable(ARGS_SORT_TYPE) as? SortType)?.let { sort -> vm.sortType = sort }
        }
    }

    /**
     * The adapter calls these callbacks. Each one turns a row tap into an intent or a screen
     * start, filling in the relation fields and the current sort.
     */
    private val clickHolder = object : CommentListClickHolder {
        override fun deleteClick(commentId: Long) {
            vm.sendIntent(CommentListIntent.DataDelete(commentId, mRelationType, mRelationId, vm.sortType))
        }

        override fun replyClick(parentCommentId: Long) {
            // The background color is passed on so that the reply screen is drawn with the same
            // color as this list.
            CommentReplyActivity.startActivity(activity, parentCommentId, mRelationId, mRelationType, mContentId, mBackgroundColor)
        }

        override fun moreClick(commentId: Long, tryBlock: Boolean, userName: String?) {
            // First button reports, second blocks (or unblocks) after the use case's confirm popup.
            FragmentUtils.showDialogFragment(
                ThreeButtonBottomSheetDialogFragment.newInstance(
                    getString(R.string.common_cancel), getString(R.string.comment_button_report),
                    getString(if (tryBlock) R.string.comment_button_block else R.string.comment_button_unblock),
                    object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        // Only the two button codes act. Any other result code, such as the cancel
                        // button or a dismissal, sends nothing.
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            when (resultCode) {
                                ThreeButtonBottomSheetDialogFragment.RESULT_CODE_FIRST_CLICK -> vm.sendIntent(CommentListIntent.Report(commentId))
                                // This sends confirmed as false. The confirmed request comes later
                                // from the OK of the popup that render() shows for
                                // UI_SHOW_BLOCK_POPUP.
                                ThreeButtonBottomSheetDialogFragment.RESULT_CODE_SECOND_CLICK -> sendBlock(commentId, tryBlock, false, userName)
                            }
                        }
                    }
                ),
                this@CommentListFragment, "CommonBottomSheetDialogFragment"
            )
        }

        override fun spoilerClick(commentId: Long) {
            vm.sendIntent(CommentListIntent.SpoilClick(commentId, mRelationType, mRelationId, vm.sortType))
        }

        override fun feedBackLikeClick(commentId: Long, isCancel: Boolean) {
            vm.sendIntent(CommentListIntent.FeedbackLike(commentId, isCancel, false, mRelationType, mRelationId, vm.sortType))
        }

        override fun feedBackDislikeClick(commentId: Long, isCancel: Boolean) {
            vm.sendIntent(CommentListIntent.FeedbackDislike(commentId, isCancel, false, mRelationType, mRelationId, vm.sortType))
        }

        override fun rightReportClick() {
            WebBrowserActivity.startActivity(activity, KWUrl.getUrlRightsReport(), null, true)
        }

        // The argument is the sort shown now, and the list switches to the other one. REGISTERED
        // becomes RECOMMEND, and any other value becomes REGISTERED. A forced load then fetches
        // the list in the new order.
        override fun filterClick(sortType: SortType) {
            vm.sortType = if (sortType == SortType.SORT_TYPE_REGISTERED) SortType.SORT_TYPE_RECOMMEND else SortType.SORT_TYPE_REGISTERED
            loadData(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, nothing is wired and nothing is loaded.
        val binding = binding ?: return
        // The adapter's first argument is true only when a non-zero background color was passed
        // in.
        val adapter = commentAdapter ?: CommentListAdapter(mBackgroundColor != 0, clickHolder).also { commentAdapter = it }
        binding.commentListRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // More pages are asked for only on downward scrolls (dy > 0) and only while
                    // the last page hasn't been reached. Each such scroll event sends one
                    // LoadData.
                    if (isLast || dy <= 0) return
                    // This cast holds because the layout manager is set to a LinearLayoutManager a
                    // few lines above.
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    loadMore(manager.itemCount, recyclerView.childCount, manager.findFirstVisibleItemPosition())
                }
            })
        }
        binding.backButton.setOnClickListener { activity?.finish() }
        // The send button stays disabled until the text watcher sees non-blank text.
        binding.sendButton.isEnabled = false
        binding.inputEditTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Text of only spaces and line breaks cannot be sent.
                this@CommentListFragment.binding?.sendButton?.isEnabled = s.toString().isNotBlank()
            }
        })
        binding.sendButton.setOnClickListener { writeComment() }
        // In write mode the input box takes focus as soon as the view is built.
        if (isWriteMode) binding.inputEditTextView.requestFocus()

        // A state that is not a CommentListViewState reaches render() as null and is ignored.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? CommentListViewState) }
        // The event collectors are bound to the view's lifecycle scope, so they stop with the view
        // and start again when it is recreated.
        bindEvent()
        // A fresh screen loads the list for the reader signed in now; a restored one may reuse the cached list.
        loadData(savedInstanceState == null)
    }

    /** Sends what the write box holds; an empty or blank box sends nothing. */
    fun writeComment() {
        // Without a binding, nothing is sent.
        val binding = binding ?: return
        val text = binding.inputEditTextView.text?.toString() ?: ""
        // The blank check here also covers calls that don't come from the send button, whose
        // enabled state already follows the text.
        if (text.isBlank()) return
        // The box is cleared only after its text has been copied into text, which is what gets
        // sent.
        binding.inputEditTextView.setText("")
        binding.inputEditTextView.clearFocus()
        InputManagerUtils.hideSoftKeyboard(binding.inputEditTextView.windowToken)
        vm.sendIntent(
            CommentListIntent.DataWrite(
                webtoonId = mContentId,
                spoil = binding.spoilerCheckBox.isChecked,
                text = text,
                relationType = mRelationType,
                relationId = mRelationId,
                sortType = vm.sortType
            )
        )
    }

    /**
     * This sends a page request with isMoreLoad set, the scroll counts and the cursor saved from
     * the last list.
     */
    fun loadMore(totalItemCount: Int, visibleItemCount: Int, firstVisibleItem: Int) {
        vm.sendIntent(
            CommentListIntent.LoadData(
                isMoreLoad = true,
                totalItemCount = totalItemCount,
                visibleItemCount = visibleItemCount,
                firstVisibleItem = firstVisibleItem,
                relationType = mRelationType,
                relationId = mRelationId,
                sortType = vm.sortType,
                cursor = nextCursor
            )
        )
    }

    /**
     * block picks a Block or an UnBlock intent. confirmed is false when the call comes from the
     * more menu and true when it comes from the popup's OK in render().
     */
    fun sendBlock(commentId: Long, block: Boolean, confirmed: Boolean, userName: String?) {
        vm.sendIntent(
            if (block) CommentListIntent.Block(commentId, confirmed, userName, mRelationType, mRelationId, vm.sortType)
            else CommentListIntent.UnBlock(commentId, confirmed, userName, mRelationType, mRelationId, vm.sortType)
        )
    }

    /**
     * A page request without a cursor. force is true for a fresh screen and after a sort change.
     */
    private fun loadData(force: Boolean) {
        vm.sendIntent(CommentListIntent.LoadData(forceUpdate = force, relationType = mRelationType, relationId = mRelationId, sortType = vm.sortType))
    }

    /**
     * Four collectors listen on EventBus.events in the view's lifecycle scope. Delete and like
     * events go to the handle functions with null as the first argument. Refresh events and login
     * results go to handler objects built with this fragment.
     */
    private fun bindEvent() {
        CommentDeleteEventFlow<KWEvent.CommentDeleteEvent>(EventBus.events)
            .onEach { handleCommentDeleteEvent(null, it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        EventBus.events.onEach { if (it is KWEvent.CommentLikeEvent) handleCommentLikeEvent(null, it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        val refreshHandler = RefreshCommentEventHandler(null, this)
        CommentRefreshEventFlow<Any>(EventBus.events).onEach { refreshHandler.handle(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        val loginHandler = LoginSuccessReloadHandler(null, this)
        LoginResultEventFilter(EventBus.events).onEach { loginHandler.handle(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * All list-changing states share one path. This includes writes, deletes, likes, blocks and
     * spoiler reveals.
     */
    fun render(state: CommentListViewState?) {
        state ?: return
        when (state.uiState) {
            UiState.UI_DATA_CHANGED, UiState.UI_DATA_CHANGED_NO_ANIMATION, UiState.UI_DELETE_DATA_CHANGED,
            UiState.UI_WRITE_DATA_CHANGED, UiState.UI_DATA_LIKED, UiState.UI_DATA_DISLIKED,
            UiState.UI_SUCCESS_BLOCK, UiState.UI_SUCCESS_UNBLOCK, UiState.UI_DATA_SPOIL_CLICKED -> {
                // A list state without data changes nothing on screen.
                val data = state.data ?: return
                // Paging comes only from the last CommentData, and items of other types are
                // skipped. For example, in [header, c1, c2] where c2 has nextCursor "x" and isLast
                // false, paging continues from "x". A list with no CommentData sets isLast to true
                // and shows the no-data text.
                val last = data.filterIsInstance<CommentListViewData.CommentData>().lastOrNull()
                nextCursor = last?.nextCursor
                isLast = last?.isLast ?: true
                binding?.commentListNoDataTextView?.visibility = if (last == null) View.VISIBLE else View.GONE
                commentAdapter?.submitList(data)
                // The list jumps to the top after a write, or when isChangeCommentState was set.
                // Clearing the flag lets later like and spoiler updates keep the scroll position.
                if (isChangeCommentState || state.uiState == UiState.UI_WRITE_DATA_CHANGED) {
                    isChangeCommentState = false
                    binding?.commentListRecyclerView?.scrollToPosition(0)
                }
            }
            UiState.UI_SHOW_BLOCK_POPUP -> {
                // resetFloatingButtonShow is true for a block and false for an unblock.
                val block = state.resetFloatingButtonShow
                // On OK the popup sends the same block or unblock again for state.reportId, this
                // time with confirmed set to true.
                FragmentUtils.showDialogFragment(
                    CommonBottomSheetCenterDialogFragment.newInstance(
                        title = getString(if (block) R.string.comment_button_block else R.string.comment_button_unblock),
                        closeButtonText = getString(R.string.common_cancel),
                        actionButtonText = getString(R.string.common_ok),
                        clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                                // The reply uses the state captured when the popup was shown, not
                                // a newer one.
                                if (resultCode == Activity.RESULT_OK) sendBlock(state.reportId, block, true, state.userName)
                            }
                        }
                    ),
                    this, "CommonBottomSheetCenterDialogFragment"
                )
            }
            // The episode id is passed for EPISODE and ALIVE, and the event id for EVENT. For
            // example, EVENT with relation id 12 gives a null episode id and the event id "12".
            // Other types pass neither.
            UiState.UI_SHOW_REPORT -> CommentReportActivity.startActivity(
                activity, state.reportId, mContentId,
                if (mRelationType == RelationType.EPISODE || mRelationType == RelationType.ALIVE) mRelationId.toString() else null,
                if (mRelationType == RelationType.EVENT) mRelationId.toString() else null,
                mRelationType
            )
            // The login popup is shown in the child fragment manager, so it belongs to this
            // fragment.
            UiState.UI_NEED_LOGIN -> LoginPopupDialogFragment.show(childFragmentManager)
            else -> {}
        }
    }
}
