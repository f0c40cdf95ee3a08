/*
 * Shows the replies under one parent comment in a full-screen dialog and turns taps, scrolls and
 * login results into intents sent through vm. The arguments read in onCreate (parent comment id,
 * relation type, webtoon id and background colour) go into every intent, so each request names the
 * same thread. Each observed view state goes through render, which either refreshes the list
 * through showReplyContents or opens a popup or toast. showReplyContents also stores nextCursor
 * for the next scroll-driven LoadData. A successful block or unblock sets a flag, and closing the
 * dialog then posts a refresh event for the full comment list.
 */
package com.obnevik.kakaowebtoon.app.home.comment

import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeCommentReplyFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.comment.reply.CommentReplyAdapter
import com.obnevik.kakaowebtoon.app.comment.reply.CommentReplyClickHolder
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.popup.ThreeButtonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWString
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.event.RxEvent.LoginResultEvent
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.getColorFromId
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeCommentReplyDialogFragment : BaseViewModelDialogFragment<CommentReplyViewData, CommentReplyViewModel, HomeCommentReplyFragmentBinding>() {

    companion object {
        const val TAG = "HomeCommentReplyFragment"

        /**
         * Keys for the values that newInstance writes into the arguments Bundle and onCreate reads
         * back. Both sides must use the same key strings, or the fields keep their defaults.
         */
        const val ARGS_COMMENT_REPLY_PARENT_COMMENT_ID = "args.comment.reply.parent.comment.id"
        const val ARGS_COMMENT_REPLY_RELATION_TYPE = "args.comment.reply.relation.type"
        const val ARGS_COMMENT_REPLY_RELATION_ID = "args.comment.reply.relation.id"
        const val ARGS_COMMENT_REPLY_WEBTOON_ID = "args.comment.reply.webtoon.id"

        /**
         * bgColor comes after webtoonId, which has a default, and has no default itself. A caller
         * that wants webtoonId = 0 must therefore pass bgColor as a named argument.
         */
        fun newInstance(parentCommentId: Long, relationType: RelationType, webtoonId: Long = 0, @ColorInt bgColor: Int): HomeCommentReplyDialogFragment {
            val arguments = Bundle().apply {
                putLong(ARGS_COMMENT_REPLY_PARENT_COMMENT_ID, parentCommentId)
                putSerializable(ARGS_COMMENT_REPLY_RELATION_TYPE, relationType)
                putLong(ARGS_COMMENT_REPLY_WEBTOON_ID, webtoonId)
                // The background colour key is a literal string, not one of the constants above.
                // onCreate reads it with the same literal, so the two strings must be kept
                // identical.
                putInt("key.webtoon.background.color", bgColor)
            }
            return HomeCommentReplyDialogFragment().apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * These three values become section, page and actionName in every UserEventLog call below.
     */
    override fun getSection(): String = "content_home"
    override fun getPage(): String = "comments_reply"
    override fun getActionName(): String = "comments_reply"

    private lateinit var mAdapter: CommentReplyAdapter

    /**
     * Set once from the arguments in onCreate. After that they are copied into each intent, so
     * every load, delete, like and block request targets the same parent comment.
     */
    internal var mWebtoonId: Long = 0
    internal var mParentCommentId: Long = 0
    internal var mRelationType: RelationType = RelationType.EPISODE
    /**
     * Child count of the parent comment. showReplyContents refreshes it on each list update, and
     * it fills the title text.
     */
    private var mCommentCount = 0
    /**
     * Paging cursor taken from the last ReplyComment of the newest list. It starts null, and is
     * only overwritten when a list holds at least one ReplyComment.
     */
    private var nextCursor: String? = null
    private var bgColor: Int = Color.BLACK
    private var isChangeBlockState: Boolean = false //차단/차단해제가 발생했는지에 대한 상태 값 (답글 창을 닫을 경우 전체 댓글 리로드를 위해 필요)

    override fun initViewModel() = getViewModel(null, CommentReplyViewModel::class)

    override fun getLayoutResId() = R.layout.home_comment_reply_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, so that the full-screen
        // style is applied to it.
        setStyle(STYLE_NORMAL, R.style.dialogFullscreen)
        arguments?.apply {
            mParentCommentId = getLong(ARGS_COMMENT_REPLY_PARENT_COMMENT_ID)
            // The relation type was stored with putSerializable, so it is read back with
            // getSerializable and cast to the enum.
            mRelationType = getSerializable(ARGS_COMMENT_REPLY_RELATION_TYPE) as RelationType
            mWebtoonId = getLong(ARGS_COMMENT_REPLY_WEBTOON_ID)
            bgColor = getInt("key.webtoon.background.color")
        }
    }

    private fun bindEvent() {
        // Subscribes to login results for as long as mDisposable holds the subscription. Only
        // LOGIN_SUCCESS reacts; every other result is ignored.
        addTo(RxBus.receive(LoginResultEvent::class.java) {
            when (it.loginResult) {
                LoginResultEventType.LOGIN_SUCCESS -> {
                    // After a successful login, the thread is reloaded with the same arguments as
                    // the first load in onActivityCreated, so the list is fetched again for the
                    // signed-in user.
                    vm.sendIntent(CommentReplyIntent.LoadData(true, false, 0, 0, 0,
                        mWebtoonId, mRelationType, mParentCommentId, null))
                }
                else -> {
                }
            }
        }, mDisposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there is no binding, nothing below can be set up, so the method returns before
        // touching the window or any views.
        val binding = this.binding ?: return

        dialog?.window?.apply {
            // This flag lets the window draw behind the system bars, so the transparent status bar
            // shows the dialog's own background. The navigation bar colour is only set from
            // Android O upward.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // No dimming behind the dialog, since it covers the whole screen anyway.
            setDimAmount(0.0f)
            statusBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                navigationBarColor = resources.getColorFromId(R.color.background)
            }

            StatusBarManager.getInstance().updateStatusBarDarkTheme(this)

            attributes?.windowAnimations = R.style.dialogAnimation
        }
        binding.vm = vm

        // Every state emitted is passed to render. render in turn uses mAdapter, which is
        // lateinit, so the adapter has to be assigned before any state that submits a list gets
        // rendered.
        vm.getViewState().observe(viewLifecycleOwner) { render(it) }

        binding.containerLayout.setBackgroundColor(bgColor)
        binding.replyRecyclerView.setBackgroundColor(bgColor)
        // The top gradient uses the same colour with alpha 247 out of 255, about 97% opaque.
        // Content scrolling under it therefore shows through only slightly.
        binding.topGradientView.setBackgroundColor(ColorUtils.setAlphaComponent(bgColor, 247))

        binding.replyRecyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The layout values are read at scroll time and then posted to the main
                    // looper. The intent carries the item count, the child count, the first
                    // visible position and the current nextCursor for the receiver to use.
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val childCount = recyclerView.childCount
                    val itemCount = lm.itemCount
                    val firstVisiblePosition = lm.findFirstVisibleItemPosition()

                    // Every scroll callback, however small, posts one LoadData. The second flag is
                    // true here, while the initial and login loads send false in that place.
                    Handler(Looper.getMainLooper()).post{
                        vm.sendIntent(
                            CommentReplyIntent.LoadData(
                                false,
                                true,
                                itemCount,
                                childCount,
                                firstVisiblePosition,
                                mWebtoonId,
                                mRelationType,
                                mParentCommentId,
                                nextCursor))
                    }

                }
            })
        }

        // The adapter's click holder turns row actions into intents. Deletes and block or unblock
        // go through a confirmation popup first; likes and dislikes are sent straight away.
        mAdapter = CommentReplyAdapter(true, true, object : CommentReplyClickHolder() {
            override fun parentDeleteClick(commentId: Long) {
                UserEventLog.event(section, page, "delete",
                    UserEventMeta(commentId = "${commentId}", webtoonId = "${mWebtoonId}"))
                val cancelContent = getString(R.string.comment_button_delete_popup)
                val cancelString: String = getString(R.string.common_ok)
                val okString: String = getString(R.string.common_cancel)

                // The popup's confirm callback posts the delete to the main looper. The intent is
                // therefore sent after the popup's own callback has returned, not while it is
                // still running.
                val handler = Handler(Looper.getMainLooper())

                val callback: () -> Unit = {
                    handler.post {
                        // Deleting the parent uses DeleteParent. A success comes back as
                        // UI_DATA_PARENT_COMMENT_DELETED, which closes this dialog through
                        // commentDeletedAndBack.
                        vm.sendIntent(CommentReplyIntent.DeleteParent(commentId, mWebtoonId, mRelationType, mParentCommentId))
                    }
                }
                FragmentUtils.showDialogFragment(CommonBottomSheetCenterDialogFragment.newInstance(cancelContent, null, true,
                    true, okString, cancelString, callback), this@HomeCommentReplyDialogFragment, "CommonBottomSheetCenterDialogFragment")
            }

            override fun replyDeleteClick(commentId: Long) {
                UserEventLog.event(section, page, "delete",
                    UserEventMeta(commentId = "${commentId}", webtoonId = "${mWebtoonId}"))
                val cancelContent = getString(R.string.comment_button_delete_popup)
                val cancelString: String = getString(R.string.common_ok)
                val okString: String = getString(R.string.common_cancel)

                val handler = Handler(Looper.getMainLooper())

                val callback: () -> Unit = {
                    handler.post {
                        // Deleting a reply sends DeleteReply with the same thread identifiers. Its
                        // result arrives as a normal state, and render handles it.
                        vm.sendIntent(CommentReplyIntent.DeleteReply(commentId, mWebtoonId, mRelationType, mParentCommentId))
                    }
                }
                FragmentUtils.showDialogFragment(CommonBottomSheetCenterDialogFragment.newInstance(cancelContent, null, true,
                    true, okString, cancelString, callback), this@HomeCommentReplyDialogFragment, "CommonBottomSheetDialogFragment")
            }

            //답글 좋아요
            override fun feedBackLikeClick(commentId: Long, isCommentData: Boolean, isCancel: Boolean) {
                UserEventLog.event(section, page, "comment_like",
                    UserEventMeta(commentId = "${commentId}", webtoonId = "${mWebtoonId}"))
                // isCommentData and isCancel are passed through unchanged from the adapter,
                // together with the thread identifiers.
                vm.sendIntent(CommentReplyIntent.FeedbackLike(commentId, isCommentData, isCancel, mWebtoonId, mRelationType, mParentCommentId))
            }

            //답글 싫어요
            override fun feedBackDislikeClick(commentId: Long, isCommentData: Boolean, isCancel: Boolean) {
                UserEventLog.event(section, page, "commnet_dislike",
                    UserEventMeta(commentId = "${commentId}", webtoonId = "${mWebtoonId}"))
                vm.sendIntent(CommentReplyIntent.FeedbackDislike(commentId, isCommentData, isCancel, mWebtoonId, mRelationType, mParentCommentId))
            }

            override fun rightReportClick() {
                // Opens the rights-report web page in WebBrowserActivity, outside this dialog.
                WebBrowserActivity.startActivity(activity, KWUrl.getUrlRightsReport(), null, true)
            }

            override fun moreClick(commentId: Long, tryBlock: Boolean, userName: String?) {
                UserEventLog.event(section, page, "report",
                    UserEventMeta(commentId = "${commentId}", webtoonId = "${mWebtoonId}"))
                UserEventLog.viewImp(section, page, UserEventMeta(subPage = "comment_more", commentId = "${commentId}", webtoonId = "${mWebtoonId}"))
                val cancelContent = getString(R.string.common_cancel)
                val okString = getString(R.string.comment_button_report)
                // tryBlock picks the label of the third button: block when true, unblock when
                // false. The same flag is later sent with ShowBlockPopup.
                val reportBlockString = if (tryBlock)  getString(R.string.comment_button_block)
                                        else            getString(R.string.comment_button_unblock)

                val handler = Handler(Looper.getMainLooper())

                // The three-button sheet reports which button was tapped. Position 1 asks for the
                // report screen, and position 2 asks for the block or unblock confirmation. Any
                // other position, such as the cancel button, sends nothing.
                val callback: (Int) -> Unit = { position ->
                    handler.post {
                        when (position) {
                            1 -> vm.sendIntent(CommentReplyIntent.ShowReport(commentId))
                            2 -> vm.sendIntent(CommentReplyIntent.ShowBlockPopup(commentId, tryBlock, userName))
                        }
                    }
                }
                FragmentUtils.showDialogFragment(ThreeButtonBottomSheetDialogFragment.newInstance(cancelContent, okString, reportBlockString, callback),
                    this@HomeCommentReplyDialogFragment, "CommonBottomSheetDialogFragment")
            }
        })
        binding.replyRecyclerView.adapter = mAdapter
        binding.replyRecyclerView.addItemDecoration(CustomItemDecoration())

        // Tapping back works like onBackPressed. If a block or unblock succeeded while the dialog
        // was open, a RefreshCommentEvent is posted before dismissing, so the full comment list
        // can reload.
        binding.backButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                if(isChangeBlockState) {
                    RxBus.post(RxEvent.RefreshCommentEvent())
                }

                dismiss()
            }
        })

        bindEvent()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A fresh start (no saved state) sends LoadData with true as its first flag, while a
        // restored instance sends false. Otherwise the two requests are identical and start with
        // no cursor.
        if (savedInstanceState == null) {
            vm.sendIntent(CommentReplyIntent.LoadData(true, false, 0, 0, 0,
                mWebtoonId, mRelationType, mParentCommentId, null))
        } else {
            vm.sendIntent(CommentReplyIntent.LoadData(false, false, 0, 0, 0,
                mWebtoonId, mRelationType, mParentCommentId, null))
        }
    }

    /**
     * Centres each row in a column at most 620dp wide. At density 2 that column is 1240px, so a
     * 1440px-wide list gets (1440 - 1240) / 2 = 100px on each side. A 1080px list gives a negative
     * result and falls back to 20dp on each side.
     */
    class CustomItemDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            val marginPadding: Int = (parent.measuredWidth - 620.dpToPx()) / 2
            // A result of exactly 0 also takes the 20dp fallback, because the check is strictly
            // greater than zero.
            if (marginPadding > 0) {
                outRect.left = marginPadding
                outRect.right = marginPadding
            } else {
                outRect.left = 20.dpToPx()
                outRect.right = 20.dpToPx()
            }

            // Only the row at adapter position 0 gets a top offset: the home episode list top
            // dimension minus 21dp. Rows whose view holder or position cannot be found get no top
            // offset.
            parent.findContainingViewHolder(view)?.bindingAdapterPosition?.let { position ->
                if (position == 0) {
                    outRect.top = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.home_episode_list_top) - 21.dpToPx()

                }
            }
        }
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(section, page, actionName,
            UserEventMeta(webtoonId = "${mWebtoonId}"))
    }

    override fun pageTrackEvent() {
        UserEventLog.trackExtra(section, page, actionName,
            UserEventMeta(webtoonId = "${mWebtoonId}"))
    }

    fun render(viewState: CommentReplyViewState?) {
        // A null state is ignored. Each known UiState then either refreshes the list, opens a
        // popup or shows a toast, and any state not listed does nothing.
        viewState ?: return
        when(viewState.uiState) {
            CommentReplyViewState.UiState.UI_DATA_CHANGED -> {
                // Data changes, likes, dislikes and newly written replies all redraw through
                // showReplyContents, which also updates the title count and nextCursor.
                showReplyContents(viewState.data)
            }
            CommentReplyViewState.UiState.UI_DATA_DISLIKED -> {
                showReplyContents(viewState.data)
            }
            CommentReplyViewState.UiState.UI_DATA_LIKED -> {
                showReplyContents(viewState.data)
            }
            CommentReplyViewState.UiState.UI_DATA_WRITTEN -> {
                showReplyContents(viewState.data)
            }
            CommentReplyViewState.UiState.UI_NEED_LOGIN -> {
                val fm = childFragmentManager
                // The login popup is shown in the child fragment manager. A successful login then
                // comes back through the LoginResultEvent subscription in bindEvent.
                LoginPopupDialogFragment.show(fm)
            }
            CommentReplyViewState.UiState.UI_DATA_PARENT_COMMENT_DELETED -> {
                commentDeletedAndBack()
            }
            //댓글작성 오류 공통처리
            CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // The error type is compared with ErrorConstants names in turn. The first match
                // shows its toast. An unmatched type shows nothing to the user and is logged and
                // recorded to Crashlytics as a UiDataLoadFailureException that carries the error
                // code and message. A null errorInfo does nothing.
                viewState.errorInfo?.run {
                    if (errorType == ErrorConstants.COMMENT_CREATE_TOO_SHORT_REQUEST.name) {
                        CustomToastView.showAtMiddle(context, R.string.comment_write_snackbar)
                    } else if (errorType == ErrorConstants.COMMENT_NOT_FOUND.name) {
                        CustomToastView.showAtMiddle(context, R.string.comment_deleted_toast)
                    } else if (errorType == ErrorConstants.COMMENT_BLOCK_ALREADY_BLOCK.name) {
                        CustomToastView.showAtMiddle(context, R.string.comment_already_blocked_toast)
                    } else if (errorType == ErrorConstants.COMMENT_BLOCK_NOT_BLOCK.name) {
                        CustomToastView.showAtMiddle(context, R.string.comment_already_unblocked_toast)
                    } else if (errorType == ErrorConstants.COMMENT_DELETED.name) {
                        CustomToastView.showAtMiddle(context, getString(R.string.comment_deleted_click_action_toast))
                    }else if (errorType == ErrorConstants.COMMENT_TEMPORARY_ACTION.name) {
                        CustomToastView.showAtMiddle(context, getString(R.string.comment_regulated_reply_error))
                    } else {
                        val message = "UiDataLoadFailureException : HomeCommentReplyFragment : errorCode=$errorCode / errorMessage=$errorMessage"
                        // FirebaseCrashlytics 익셉션 처리
                        FirebaseCrashlytics.getInstance().log(message)
                        FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(message))
                    }
                }
            }
            CommentReplyViewState.UiState.UI_DATA_WRITE_FAILURE -> {
                CustomToastView.showAtMiddle(context, getString(R.string.error_server_toast))
            }
            //대댓글 관련 정책 팝업 처리
            CommentReplyViewState.UiState.UI_BAN_USER_WRITE_FAILURE -> {
                viewState.errorInfo?.let {
                    // A permanent ban shows a fixed date text. Any other ban fills the range
                    // pattern with bannedFrom and bannedTo through String.format.
                    val date: String = if (it.isPermanentBan) {
                        resources.getString(R.string.comment_regulated_popup_date_permanent)
                    } else {
                        val pattern: String = resources.getString(R.string.comment_regulated_popup_date_range)
                        String.format(pattern, it.bannedFrom, it.bannedTo)
                    }

                    val word: String = if (it.isPermanentBan) {
                        resources.getString(R.string.comment_regulated_popup_detail_1) + "\n" +
                                resources.getString(R.string.comment_regulated_popup_detail_3) + "\n" +
                                resources.getString(R.string.comment_regulated_popup_detail_4)
                    } else {
                        resources.getString(R.string.comment_regulated_popup_detail_1) + "\n" +
                                resources.getString(R.string.comment_regulated_popup_detail_2) + "\n" +
                                resources.getString(R.string.comment_regulated_popup_detail_3) + "\n" +
                                resources.getString(R.string.comment_regulated_popup_detail_4)
                    }

                    // The popup's title is the errorMessage from errorInfo. The date text and
                    // detail text become its two content entries, and it has a single OK button.
                    FragmentUtils.showDialogFragment(CommonBottomSheetDialogFragment.newInstance(
                        title = it.errorMessage,
                        contentList = arrayListOf(date, word),
                        buttonType = CommonBottomSheetDialogFragment.ButtonType.Vertical,
                        useThemeSupport = false,
                        cancelable = true,
                        cancelText = resources.getString(R.string.common_ok)),
                        this@HomeCommentReplyDialogFragment, "CommonBottomSheetDialogFragment")
                }
            }
            CommentReplyViewState.UiState.UI_SHOW_REPORT -> {
                FragmentUtils.showDialogFragment(HomeCommentReportDialogFragment.newInstance(viewState.commentId, mWebtoonId),
                    this@HomeCommentReplyDialogFragment, "HomeCommentFragment")
            }
            //대댓글 차단 하시겠습니까?
            CommentReplyViewState.UiState.UI_SHOW_BLOCK_POPUP -> {
                // isBlock decides every part of this popup: the impression sub-page, the title and
                // content strings, and whether the confirm callback sends Block or Unblock. The
                // user name is formatted into the title.
                val isBlockState: Boolean = viewState.isBlock
                val pageName: String = if(isBlockState) { "comment_block" } else { "comment_unblock" }
                UserEventLog.viewImp(section, page, UserEventMeta(subPage = pageName, commentId = "${viewState.commentId}", webtoonId = "${mWebtoonId}"))
                val title: String = if(isBlockState) { getString(R.string.comment_block_popup_title, viewState.userName) }
                                    else             { getString(R.string.comment_unblock_popup_title, viewState.userName) }
                val content: String = if(isBlockState) { getString(R.string.comment_block_popup_content) }
                                      else             { getString(R.string.comment_unblock_popup_content) }
                val cancelString: String = getString(R.string.common_cancel)
                val okString: String = getString(R.string.common_ok)

                val handler = Handler(Looper.getMainLooper())
                // The callback captures viewState, so the commentId it sends belongs to the state
                // that opened the popup, even if newer states arrive before the user confirms.
                val callback: () -> Unit = {
                    handler.post {
                        if (isBlockState) {
                            vm.sendIntent(CommentReplyIntent.Block(viewState.commentId, mWebtoonId, mRelationType, mParentCommentId))
                        } else {
                            vm.sendIntent(CommentReplyIntent.Unblock(viewState.commentId, mWebtoonId, mRelationType, mParentCommentId))
                        }
                    }
                }

                FragmentUtils.showDialogFragment(CommonBottomSheetCenterDialogFragment.newInstance(title, content, false,
                    false, cancelString, okString, callback), this@HomeCommentReplyDialogFragment, "CommonBottomSheetCenterDialogFragment")
            }
            //차단처리 성공
            CommentReplyViewState.UiState.UI_SUCCESS_BLOCK -> {
                // The new list is submitted straight to the adapter. Unlike showReplyContents,
                // this path does not update the title count or nextCursor.
                isChangeBlockState = true //차단상태 변경 처리 (답글 창 닫을 시 전체댓글 리로드를 위해)
                CustomToastView.showAtMiddle(context, R.string.comment_block_toast)
                mAdapter.submitList(viewState.data)
            }

            //차단해제 처리 성공
            CommentReplyViewState.UiState.UI_SUCCESS_UNBLOCK -> {
                isChangeBlockState = true //차단상태 변경 처리 (답글 창 닫을 시 전체댓글 리로드를 위해)
                CustomToastView.showAtMiddle(context, R.string.comment_unblock_toast)
                mAdapter.submitList(viewState.data)
            }
            else -> {

            }
        }
    }

    private fun showReplyContents(dataList: List<CommentReplyViewData>?) {

        val binding = this.binding ?: return
        // A null or empty list hides the RecyclerView. In that case the title, the count and
        // nextCursor all keep their previous values.
        if (dataList == null || dataList.isEmpty()) {
            binding.replyRecyclerView.visibility  = View.GONE
        } else {
            binding.replyRecyclerView.visibility  = View.VISIBLE

            // The title count comes from the childCount of the entry at index 1, which is cast to
            // CommentData.
            mCommentCount = (dataList[1] as CommentReplyViewData.CommentData).childCount //두번째 요소 무조건 조상댓글

            val countStr = mCommentCount.toString()
            binding.titleTextView.apply {
                // The title uses comment_reply_title when the count is nonzero and
                // comment_reply_title_plural when it is 0. In both cases the count is filled in as
                // text.
                text = if (mCommentCount != 0) {
                    KWString.getAppliedSpannableString(context, R.string.comment_reply_title, countStr)
                } else {
                    KWString.getAppliedSpannableString(context, R.string.comment_reply_title_plural, countStr)
                }
            }

            val replyList: ArrayList<CommentReplyViewData.ReplyComment> = ArrayList()
            // Only ReplyComment entries are collected, and only to find the last one. The adapter
            // still receives the full dataList, including the entries that are not replies.
            dataList.forEach { dataClass ->
                if(dataClass is CommentReplyViewData.ReplyComment) {
                    replyList.add(dataClass)
                }
            }

            // If the list holds no ReplyComment, nextCursor keeps its old value. The next scroll
            // then sends the same cursor again.
            replyList.lastOrNull()?.let {
                nextCursor = it.nextCursor
            }
            mAdapter.submitList(dataList)
        }
    }

    override fun onBackPressed(): Boolean {

        // Returning true tells the caller that the back press was handled here. When the block
        // state changed, a refresh event is posted before the dialog is dismissed.
        if(isChangeBlockState) {
            RxBus.post(RxEvent.RefreshCommentEvent())
        }

        dismiss()

        return true
    }

    private fun commentDeletedAndBack() {
        // The deleted parent's id is announced first so other screens can drop it. Closing then
        // goes through onBackPressed, which may also post a RefreshCommentEvent if the block state
        // changed.
        RxBus.post(RxEvent.CommentDeleteEvent(mParentCommentId))
        onBackPressed()
    }
}
