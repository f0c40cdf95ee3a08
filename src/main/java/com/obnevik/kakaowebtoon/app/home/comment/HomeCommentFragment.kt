/*
 * Shows the comment list for one webtoon in a RecyclerView and turns every user action and bus
 * event into a HomeCommentViewModel intent, then renders the view states the model emits. The
 * webtoon id, relation type and background color are read from arguments in onCreate, before any
 * intent is sent. Loads are requested from visibleToUser, from scrolling and from RxBus events,
 * and the observed viewState comes back through render, which updates the adapter, shows toasts or
 * opens dialogs. nextCursor, pSortType and isSort are shared between the request side and
 * showCommentContents. isResume makes sure the sort button visibility is posted only once after
 * each time the page becomes visible.
 */
package com.obnevik.kakaowebtoon.app.home.comment

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeCommentFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.comment.list.CommentListClickHolder
import com.obnevik.kakaowebtoon.app.home.webtoon.ScrollToTopListener
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.popup.ThreeButtonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent.CommentDeleteEvent
import com.obnevik.kakaowebtoon.framework.event.RxEvent.CommentDisLikeEvent
import com.obnevik.kakaowebtoon.framework.event.RxEvent.CommentLikeEvent
import com.obnevik.kakaowebtoon.framework.event.RxEvent.LoginResultEvent
import com.obnevik.kakaowebtoon.framework.event.RxEvent.RefreshCommentEvent
import com.obnevik.kakaowebtoon.framework.event.RxEvent.SortHomeComment
import com.obnevik.kakaowebtoon.framework.event.RxEvent.VisibleSortButton
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewHolderType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeCommentIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeCommentViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeCommentViewState
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeCommentFragment : BaseViewModelFragment<HomeCommentViewData, HomeCommentViewModel, HomeCommentFragmentBinding>(), ScrollToTopListener {

    /**
     * newInstance stores the id as a String, the relation type as a Serializable and the color as
     * an Int, and onCreate reads them back with the same three keys.
     */
    companion object {
        const val TAG= "HomeCommentFragment"
        fun newInstance(webtoonId: String, relationType: RelationType, bgColor: Int) = HomeCommentFragment().apply {
            arguments = Bundle().apply {
                putString("key.webtoon.id", webtoonId)
                putSerializable("key.webtoon.relationtype", relationType)
                putInt("key.webtoon.background.color", bgColor)
            }
        }
    }

    /**
     * Cursor copied from the last item of the most recent non-empty list; scroll load requests
     * send it, and it stays null until such a list has been shown.
     */
    private var nextCursor: String? = null
    private var commentAdapter: HomeCommentAdapter? = null
    /**
     * Becomes true after the first list is shown; visibleToUser reads it to choose between a full
     * load and a partial one.
     */
    private var isDatLoaded = false
    /**
     * Parsed from the String id argument in onCreate; it is 0 only before that runs or when there
     * are no arguments.
     */
    var mWebtoonId = 0L
    /**
     * Set each time the page becomes visible and consumed by visibleSortButton, so only the first
     * list shown after that posts the sort button state.
     */
    private var isResume = false
    /**
     * True from a sort event until the next list, failure or no-change state; while set,
     * showCommentContents shows a toast naming the sort order.
     */
    private var isSort = false

    override val section: String = "content_home"
    override val page: String = "content_comments"
    override val actionName: String = "comments"

    private var mRelationType = RelationType.CONTENT
    private var bgColor = Color.BLACK
    /**
     * Starts as recommend order, is replaced by SortHomeComment events, and is passed in every
     * intent so reloads keep the current order.
     */
    var pSortType = HomeCommentViewModel.SortType.SORT_TYPE_RECOMMEND
    override fun getLayoutResId() = R.layout.home_comment_fragment

    override fun initViewModel() = getViewModel<HomeCommentViewModel>()

    /**
     * Logs the tracking event only while the page is visible; otherwise it just sets the base
     * class's trackEventReady flag.
     */
    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            UserEventLog.trackExtra(
                section = section,
                page = page,
                actionName = actionName,
                filter = UserEventMeta(
                    content_id = mWebtoonId.toString()
                )
            )
        } else
            trackEventReady = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or non-numeric id, for example "abc", makes toLongOrNull return null and
            // throws WebtoonException. With null arguments the fields keep their defaults of 0,
            // CONTENT and BLACK.
            mWebtoonId = it.getString("key.webtoon.id")?.toLongOrNull() ?: throw WebtoonException("invalid id")
            mRelationType = it.getSerializable("key.webtoon.relationtype") as RelationType
            bgColor = it.getInt("key.webtoon.background.color")
        }
    }

    /**
     * Hidden pages return early. Before the first list has been shown (isDatLoaded false) a
     * visible page asks for isFull = true; every later visit asks for isFull = false with the same
     * id, relation and sort order.
     */
    override fun visibleToUser(isVisible: Boolean) {
        super.visibleToUser(isVisible)
        if (!isVisible) return

        // Arms visibleSortButton so the list produced by this visit posts the sort button state
        // once.
        isResume = true

        when (isDatLoaded) {
            false -> {
                vm.sendIntent(HomeCommentIntent.LoadData(
                    isFull = true,
                    relationType = mRelationType,
                    contentId = mWebtoonId,
                    sortType = pSortType
                ))
            }
            true -> {
                vm.sendIntent(HomeCommentIntent.LoadData(
                    isFull = false,
                    relationType = mRelationType,
                    contentId = mWebtoonId,
                    sortType = pSortType
                ))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so states stop arriving once the view is destroyed, and
        // each one is handled by render.
        vm.viewState.observe(viewLifecycleOwner, ::render)

        binding?.apply {
            homeCommentRecyclerView?.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                // Every scroll callback captures the child count, the adapter item count and the
                // first visible position and forwards them unchanged with isScroll = true. Whether
                // more data is fetched is left to the view model.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val visibleItemCount = recyclerView.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                        // The intent is sent after the scroll callback returns. nextCursor is read
                        // when the posted block runs, not when it was posted, so a list rendered
                        // in between supplies the newer cursor.
                        Handler(Looper.getMainLooper()).post {
                            vm.sendIntent(HomeCommentIntent.LoadData(
                                isScroll = true,
                                totalItemCount = totalItemCount,
                                visibleItemCount = visibleItemCount,
                                pastVisibleItems = pastVisibleItems,
                                relationType = mRelationType,
                                contentId = mWebtoonId,
                                sortType = pSortType,
                                nextCursor = this@HomeCommentFragment.nextCursor
                            ))
                        }
                    }
                })
                // Each adapter callback first logs a user event and then either sends an intent
                // carrying the current id, relation and sort order, or opens a dialog.
                commentAdapter = HomeCommentAdapter(object : CommentListClickHolder {
                    override fun spoilerClick(commentId: Long) {
                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "spoiler",
                            filter = UserEventMeta(
                                content_id = mWebtoonId.toString(),
                                comment_id = commentId.toString()
                            ),
                        )
                        // The result comes back as UI_DATA_SPOIL_CLICKED, which render applies
                        // straight to the adapter.
                        vm.sendIntent(HomeCommentIntent.SpoilClick(
                            commentId = commentId,
                            relationType = mRelationType,
                            contentId = mWebtoonId,
                            sortType = pSortType
                        ))
                    }

                    // Logs both the click and an impression named comment_more before opening the
                    // three-button sheet.
                    override fun moreClick(commentId: Long, tryBlock: Boolean, userName: String) {
                        UserEventLog.event(
                                section = section,
                                page = page,
                                actionName = "more",
                                filter = UserEventMeta(
                                        content_id = mWebtoonId.toString(),
                                        comment_id = commentId.toString()
                                ),
                        )
                        UserEventLog.viewImp(
                                section = section,
                                page = page,
                                filter = UserEventMeta(
                                        content_id = mWebtoonId.toString(),
                                        name = "comment_more",
                                        comment_id = commentId.toString()
                                ),
                        )
                        // The third button reads block when tryBlock is true and unblock
                        // otherwise. MoreClickCallback gets this fragment, the comment id,
                        // tryBlock, the user name and a main-thread handler.
                        FragmentUtils.showDialogFragment(
                            ThreeButtonBottomSheetDialogFragment.newInstance(
                                button1Text = getString(R.string.common_cancel),
                                button2Text = getString(R.string.comment_button_report),
                                button3Text =
                                if (tryBlock)
                                    getString(R.string.comment_button_block)
                                else getString(R.string.comment_button_unblock),
                                callback =
                                MoreClickCallback(
                                    fragment = this@HomeCommentFragment,
                                    commentId = commentId,
                                    tryBlock = tryBlock,
                                    userName = userName,
                                    mainHandler = Handler(Looper.getMainLooper())
                                )
                            ),
                            this@HomeCommentFragment,
                            TAG = "CommonBottomSheetDialogFragment"
                        )
                    }

                    override fun replyClick(parentCommentId: Long) {
                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "comment_reply",
                            filter = UserEventMeta(
                                content_id = mWebtoonId.toString(),
                                comment_id = parentCommentId.toString()
                            ),
                        )
                        // The reply dialog receives the parent comment id together with this
                        // page's relation type, webtoon id and background color.
                        FragmentUtils.showDialogFragment(HomeCommentReplyDialogFragment.newInstance(parentCommentId, mRelationType, mWebtoonId, bgColor), this@HomeCommentFragment, "HomeCommentReplyFragment")
                    }

                    override fun deleteClick(commentId: Long) {
                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "delete",
                            filter = UserEventMeta(
                                content_id = mWebtoonId.toString(),
                                comment_id = commentId.toString()
                            ),
                        )
                        // Shows a cancel/OK confirmation and hands the comment id to
                        // DeleteClickCallback.
                        FragmentUtils.showDialogFragment(
                            CommonBottomSheetCenterDialogFragment.newInstance(
                                title = getString(R.string.comment_button_delete_popup),
                                isCancel = true,
                                isOk = true,
                                cancelName = getString(R.string.common_cancel),
                                okName = getString(R.string.common_ok),
                                callback =
                                DeleteClickCallback(
                                    fragment = this@HomeCommentFragment,
                                    commentId = commentId,
                                    mainHandler = Handler(Looper.getMainLooper())
                                )
                            ),
                            this@HomeCommentFragment,
                            TAG = "CommonBottomSheetDialogFragment"
                        )
                    }

                    override fun feedBackDislikeClick(commentId: Long, isCancel: Boolean) {
                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "commnet_dislike",
                            filter = UserEventMeta(
                                content_id = mWebtoonId.toString(),
                                comment_id = commentId.toString()
                            ),
                        )
                        // isCancel is passed through unchanged, and the outcome comes back as
                        // UI_DATA_DISLIKED, which redraws the list.
                        vm.sendIntent(HomeCommentIntent.FeedbackDislike(
                            commentId = commentId,
                            isCancel = isCancel,
                            relationType = mRelationType,
                            contentId = mWebtoonId,
                            sortType = pSortType
                        ))
                    }

                    override fun feedBackLikeClick(commentId: Long, isCancel: Boolean) {
                        UserEventLog.event(
                            section = section,
                            page = page,
                            actionName = "comment_like",
                            filter = UserEventMeta(
                                content_id = mWebtoonId.toString(),
                                comment_id = commentId.toString()
                            ),
                        )
                        vm.sendIntent(HomeCommentIntent.FeedbackLike(
                            commentId = commentId,
                            isCancel = isCancel,
                            relationType = mRelationType,
                            contentId = mWebtoonId,
                            sortType = pSortType
                        ))
                    }

                    override fun rightReportClick() {
                        // Opens the rights-report URL in the in-app browser with needLogin = true.
                        WebBrowserActivity.startActivity(activity, KWUrl.urlRightsReport, null, needLogin = true)
                    }
                })

                adapter = commentAdapter

                // The decoration reads commentAdapter, so it has to be added after the adapter is
                // assigned above.
                addItemDecoration(CustomItemDecoration())
            }
        }

        bindEvent()
    }

    /**
     * Each RxBus subscription is collected into mDisposable with addTo, so they can be disposed
     * together. Reload events always request isFull = true.
     */
    private fun bindEvent() {
        addTo(
            RxBus.receive(CommentDeleteEvent::class.java) { event ->
                vm.sendIntent(HomeCommentIntent.LoadData(
                    isFull = true,
                    relationType = mRelationType,
                    contentId = mWebtoonId,
                    sortType = pSortType
                ))
            }, mDisposable
        )

        // Only LOGIN_SUCCESS triggers a reload; any other login result is ignored.
        addTo(
            RxBus.receive(LoginResultEvent::class.java) { event ->
                if (event.loginResult == LoginResultEventType.LOGIN_SUCCESS) {
                    // reload comment
                    vm.sendIntent(HomeCommentIntent.LoadData(
                        isFull = true,
                        relationType = mRelationType,
                        contentId = mWebtoonId,
                        sortType = pSortType
                    ))
                }
            }, mDisposable
        )

        addTo(
            RxBus.receive(SortHomeComment::class.java) { event ->
                if (event.webtoonId != null) {
                    // An event with a null webtoonId applies to every comment page. Otherwise the
                    // ids must match: for example, an event for "123" is ignored by the page for
                    // 456.
                    if (mWebtoonId != event.webtoonId?.toLong()) {
                        return@receive
                    }
                }
                // The new order is stored before the reload, so this request and every later one
                // use it.
                pSortType = event.sortType
                // Set before the reload so that the resulting list shows the sort toast.
                isSort = true
                // The logged type is "like" for recommend order and "new" for any other order.
                UserEventLog.event(
                    section = section,
                    page = page,
                    actionName = "sorting_option",
                    filter = UserEventMeta(
                        content_id = mWebtoonId.toString(),
                        type = if (pSortType == HomeCommentViewModel.SortType.SORT_TYPE_RECOMMEND) "like" else "new"
                    ),
                )
                vm.sendIntent(HomeCommentIntent.LoadData(
                    isFull = true,
                    relationType = mRelationType,
                    contentId = mWebtoonId,
                    sortType = pSortType
                ))
            }, mDisposable
        )

        // Like and dislike events from the bus are sent with busSend = true. The adapter click
        // paths leave busSend at its default.
        addTo(
            RxBus.receive(CommentDisLikeEvent::class.java) { event ->
                vm.sendIntent(HomeCommentIntent.FeedbackDislike(
                    commentId = event.commentId,
                    isCancel = event.isCancel,
                    busSend = true,
                    relationType = mRelationType,
                    contentId = mWebtoonId,
                    sortType = pSortType
                ))
            }, mDisposable
        )

        addTo(
            RxBus.receive(CommentLikeEvent::class.java) { event ->
                vm.sendIntent(HomeCommentIntent.FeedbackLike(
                    commentId = event.commentId,
                    isCancel = event.isCancel,
                    busSend = true,
                    relationType = mRelationType,
                    contentId = mWebtoonId,
                    sortType = pSortType
                ))
            }, mDisposable
        )

        addTo(
            RxBus.receive(RefreshCommentEvent::class.java) { event ->
                // reload comment
                vm.sendIntent(HomeCommentIntent.LoadData(
                    isFull = true,
                    relationType = mRelationType,
                    contentId = mWebtoonId,
                    sortType = pSortType
                ))
            }, mDisposable
        )
    }

    /**
     * Logs the page view and then calls checkTrackEventReady from the base class.
     */
    override fun pageViewEvent() {
        UserEventLog.pageView(
            section = section,
            page = page,
            actionName = actionName,
            filter = UserEventMeta(
                content_id = mWebtoonId.toString()
            )
        )
        checkTrackEventReady()
    }

    /**
     * render sends each UI state to exactly one branch. States not listed here fall through to the
     * empty else branch.
     */
    fun render(viewState: HomeCommentViewState?) {
        // A null state is ignored.
        viewState ?: return
        when (viewState.uiState) {
            HomeCommentViewState.UiState.UI_DATA_CHANGED -> {
                showCommentContents(viewState.data)
                // Only the two data-changed states log the tracking event; the like, dislike,
                // spoiler and block results do not.
                pageTrackEvent()
            }
            HomeCommentViewState.UiState.UI_DATA_CHANGED_NO_ANIMATION -> {
                // Same as above, but it asks the adapter to submit without animation.
                showCommentContents(viewState.data, true)
                pageTrackEvent()
            }
            HomeCommentViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // Cleared first, so a later list does not show a sort toast left over from a
                // failed sort.
                isSort = false
                viewState.errorInfo?.let {
                    // The known error types each show their own toast and return. Any other error,
                    // or a missing errorInfo, reaches the Crashlytics code below or does nothing.
                    if (it.errorType == ErrorConstants.COMMENT_CREATE_TOO_SHORT_REQUEST.name) {
                        CustomToastView.showAtMiddle(context, R.string.comment_write_snackbar)
                        return
                    }
                    if (it.errorType == ErrorConstants.COMMENT_NOT_FOUND.name) {
                        CustomToastView.showAtMiddle(context, R.string.comment_deleted_toast)
                        return
                    }
                    // 어뷰징 사용자 블록 안내
                    if (it.errorType == ErrorConstants.COMMENT_BLOCK_ALREADY_BLOCK.name) {
                        CustomToastView.showAtMiddle(context, R.string.comment_already_blocked_toast)
                        return
                    }
                    // 어뷰징 사용자 블록 해지 안내
                    if (it.errorType == ErrorConstants.COMMENT_BLOCK_NOT_BLOCK.name) {
                        CustomToastView.showAtMiddle(context, R.string.comment_already_unblocked_toast)
                        return
                    }
                    // 댓글 삭제 안내
                    if (it.errorType == ErrorConstants.COMMENT_DELETED.name) {
                        CustomToastView.showAtMiddle(context, getString(R.string.comment_deleted_click_action_toast))
                        return
                    }
                    // The logged text includes the error code and message, and the same text
                    // becomes the message of the recorded UiDataLoadFailureException.
                    val mssage = "UiDataLoadFailureException : HomeCommentFragment : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(mssage)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(mssage))
                }
            }
            HomeCommentViewState.UiState.UI_DATA_NO_CHANGED -> {
                // Nothing is redrawn here; only the pending sort toast is cancelled.
                isSort = false
            }
            HomeCommentViewState.UiState.UI_DATA_DISLIKED -> {
                showCommentContents(viewState.data)
            }
            HomeCommentViewState.UiState.UI_DATA_LIKED -> {
                showCommentContents(viewState.data)
            }
            HomeCommentViewState.UiState.UI_NEED_LOGIN -> {
                LoginPopupDialogFragment.show(childFragmentManager)
            }
            HomeCommentViewState.UiState.UI_SHOW_REPORT -> {
                FragmentUtils.showDialogFragment(HomeCommentReportDialogFragment.newInstance(viewState.commentId, mWebtoonId), this@HomeCommentFragment, "HomeCommentReportFragment")
            }
            // submitList is called directly, so nextCursor, isDatLoaded, isSort and the sort
            // button are left untouched.
            HomeCommentViewState.UiState.UI_DATA_SPOIL_CLICKED -> {
                commentAdapter?.submitList(viewState.data)
            }
            HomeCommentViewState.UiState.UI_SHOW_BLOCK_POPUP -> {
                // blockName names the impression event and is also passed to RenderCallback.
                val blockName =
                    if (viewState.isBlock) "comment_block" else "comment_unblock"

                UserEventLog.viewImp(
                        section = section,
                        page = page,
                        filter = UserEventMeta(
                                content_id = mWebtoonId.toString(),
                                name = blockName,
                                comment_id = viewState.commentId.toString()
                        ),
                )

                // The dialog title is filled in with the user name from the state, and isBlock
                // chooses between the block and unblock texts.
                FragmentUtils.showDialogFragment(
                    CommonBottomSheetCenterDialogFragment.newInstance(
                        title = if (viewState.isBlock)
                            getString(R.string.comment_block_popup_title, viewState.userName)
                        else getString(R.string.comment_unblock_popup_title, viewState.userName),
                        description = if (viewState.isBlock) getString(R.string.comment_block_popup_content)
                        else getString(R.string.comment_unblock_popup_content),
                        cancelName = getString(R.string.common_cancel),
                        okName = getString(R.string.common_ok),
                        callback = RenderCallback(
                            fragment = this@HomeCommentFragment,
                            viewState = viewState,
                            blockName = blockName,
                            isBlock = viewState.isBlock,
                            mainHandler = Handler(Looper.getMainLooper())
                        )
                    ),
                    this@HomeCommentFragment,
                    TAG = "CommonBottomSheetCenterDialogFragment"
                )
            }
            HomeCommentViewState.UiState.UI_SUCCESS_BLOCK -> {
                // The toast is shown before the new list is submitted, and the same happens for
                // unblock below.
                CustomToastView.showAtMiddle(context, R.string.comment_block_toast)
                commentAdapter?.submitList(viewState.data)
            }
            HomeCommentViewState.UiState.UI_SUCCESS_UNBLOCK -> {
                CustomToastView.showAtMiddle(context, R.string.comment_unblock_toast)
                commentAdapter?.submitList(viewState.data)
            }
            else -> {}
        }
    }

    /**
     * Sets the sort button state, shows a toast if a sort was pending, stores the next cursor,
     * submits the list and then marks the data as loaded with no sort pending. isDatLoaded is set
     * only here.
     */
    private fun showCommentContents(dataList: List<HomeCommentViewData>?, noAnimation: Boolean = false) {
        // The button is hidden for a null list, an empty list, or a list whose first item is the
        // NoData holder; for example, a one-item NoData list hides it.
        if (dataList.isNullOrEmpty() || dataList?.get(0)?.viewHolderType == HomeCommentViewHolderType.NoData) {
            visibleSortButton(false)
        } else {
            visibleSortButton(true)
        }

        // REGISTERED order shows the recent-order toast, and any other order shows the likes-order
        // toast.
        if (isSort) {
            if (pSortType == HomeCommentViewModel.SortType.SORT_TYPE_REGISTERED) {
                CustomToastView.showAtMiddle(context, getString(R.string.comment_order_recent_snackbar))
            } else {
                CustomToastView.showAtMiddle(context, getString(R.string.comment_order_likes_snackbar))
            }
        }

        if (!dataList.isNullOrEmpty()) {
            // Only the last item's cursor matters; it is read as HomeCommentData, and scroll
            // requests send it on.
            nextCursor = (dataList[dataList.size-1] as HomeCommentViewData.HomeCommentData).nextCursor
        }

        commentAdapter?.submitListControl(dataList, noAnimation)
        // From now on visibleToUser asks for partial loads, and isSort is cleared so the next list
        // shows no toast.
        isDatLoaded = true
        isSort = false
    }

    /**
     * isResume is cleared once the state is posted, so later lists in the same visit do not post
     * again. The webtoon id goes with the event.
     */
    private fun visibleSortButton(isVisible: Boolean) {
        if (isResume) {
            isResume = false
            RxBus.post(VisibleSortButton(isVisible, mWebtoonId))
        }
    }

    /**
     * Scrolling to the top is delegated to RecyclerViewHelper.jumpThenSmoothScroll with a new
     * LinearSmoothScroller.
     */
    override fun onScrollToTop() {
        binding?.run {
            RecyclerViewHelper.jumpThenSmoothScroll(homeCommentRecyclerView, LinearSmoothScroller(context))
        }
    }

    /**
     * Keeps the content at most 620dp wide, centered, with a 20dp side margin otherwise, and adds
     * extra space above the first row and below the last one.
     */
    inner class CustomItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // 양쪽 패딩
            val horizontalPadding = (parent.measuredWidth - 620.dpToPx()) / 2
            if (horizontalPadding > 0) {
                outRect.left = horizontalPadding
                outRect.right = horizontalPadding
            } else {
                outRect.left = 20.dpToPx()
                outRect.right = 20.dpToPx()
            }

            // 상단, 하단 패딩
            parent.findContainingViewHolder(view)?.run {
                // The first row gets the home_episode_list_top dimension minus 21dp as its top
                // offset.
                if (bindingAdapterPosition == 0) { //Top
                    outRect.top = resources.getDimensionPixelSize(R.dimen.home_episode_list_top) - 21.dpToPx()
                }
                commentAdapter?.run {
                    // The last row, where position + 1 equals the adapter's item count, gets an
                    // 81dp bottom offset. If commentAdapter is null, no bottom offset is set.
                    if (bindingAdapterPosition + 1 == itemCount) //Bottom
                        outRect.bottom = 81.dpToPx()
                }
            }
        }
    }
}
