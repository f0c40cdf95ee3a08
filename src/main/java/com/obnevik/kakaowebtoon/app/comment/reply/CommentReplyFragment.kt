/*
 * Shows one comment thread, the parent comment with its replies, and lets a signed-in user write,
 * like, dislike, delete, report and block inside it. onCreate reads the newInstance arguments into
 * the m-fields, which then go into the intents sent to CommentReplyViewModel and into the
 * analytics meta. The view model's state comes back through render, which either refreshes the
 * list via showReplyContents, shows a toast or dialog, or leaves the screen. Paging is driven by
 * the scroll listener, which reposts LoadData with nextCursor, a value that showReplyContents
 * takes from the last ReplyComment in each list. On leaving, onBackPressed posts
 * RefreshCommentEvent if a block or unblock succeeded, and commentDeletedAndBack posts
 * CommentDeleteEvent before it leaves.
 */
package com.obnevik.kakaowebtoon.app.comment.reply

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R as AppR
import com.jalvania.kakaowebtoon.databinding.CommentReplyFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.comment.TranslateDeferringInsetsAnimationCallback
import com.obnevik.kakaowebtoon.app.comment.report.CommentReportActivity
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.popup.ThreeButtonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWString
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.filterIsInstance
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.InputManagerUtils
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.getColorStateListFromId
import com.obnevik.kakaowebtoon.util.getDpToPx
import com.obnevik.kakaowebtoon.util.setMaxWidthOrDefaultPadding
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Binds CommentReplyViewData, CommentReplyViewModel and the generated CommentReplyFragmentBinding
 * to the base flow fragment, which supplies vm, binding and the page-view hooks overridden at the
 * end.
 */
class CommentReplyFragment : BaseFlowViewModelFragment<CommentReplyViewData, CommentReplyViewModel, CommentReplyFragmentBinding>() {

    /**
     * Page name sent with every UserEventLog call from this screen, together with the
     * relation-dependent section.
     */
    override val page: String = "comments_reply"

    override val actionName: String = "comments_reply"

    companion object {
        const val TAG = "CommentReplyFragment"

        /**
         * Bundle keys that onCreate reads back. A key that was never put, such as the relation id
         * from the first newInstance, reads as 0 from getLong or getInt.
         */
        const val ARGS_COMMENT_REPLY_PARENT_COMMENT_ID = "args.comment.reply.parent.comment.id"
        const val ARGS_COMMENT_REPLY_RELATION_ID = "args.comment.reply.relation.id"
        const val ARGS_COMMENT_REPLY_RELATION_TYPE = "args.comment.reply.relation.type"
        const val ARGS_COMMENT_REPLY_WEBTOON_ID = "args.comment.reply.webtoon.id"
        const val ARGS_COMMENT_REPLY_BACKGROUND_COLOR = "args.comment.reply.background.color"


        /**
         * Builds a thread screen without a relation id or webtoon id, so both read as 0 in
         * onCreate. Because relationType has a default and backgroundColor does not, a caller that
         * skips relationType has to pass backgroundColor by name.
         */
        fun newInstance(
            parentCommentId: Long,
            relationType: RelationType = RelationType.EPISODE,
            backgroundColor: Int
        ): CommentReplyFragment {
            return CommentReplyFragment().apply {
                this.arguments = bundleOf(
                    ARGS_COMMENT_REPLY_PARENT_COMMENT_ID to parentCommentId,
                    ARGS_COMMENT_REPLY_BACKGROUND_COLOR to backgroundColor,
                    ARGS_COMMENT_REPLY_RELATION_TYPE to relationType
                )
            }
        }

        /**
         * Full factory. A null relationType is stored as null, and onCreate then falls back to
         * EPISODE. The default backgroundColor of 0 means the theme background is used.
         */
        fun newInstance(
            parentCommentId: Long,
            relationId: Long,
            relationType: RelationType?,
            webtoonId: Long = 0L,
            backgroundColor: Int = 0,
        ): CommentReplyFragment {
            return CommentReplyFragment().apply {
                this.arguments = bundleOf(
                    ARGS_COMMENT_REPLY_PARENT_COMMENT_ID to parentCommentId,
                    ARGS_COMMENT_REPLY_RELATION_ID to relationId,
                    ARGS_COMMENT_REPLY_RELATION_TYPE to relationType,
                    ARGS_COMMENT_REPLY_WEBTOON_ID to webtoonId,
                    ARGS_COMMENT_REPLY_BACKGROUND_COLOR to backgroundColor
                )
            }
        }

    }

    /**
     * The parent comment whose replies are listed. It goes into every LoadData, feedback and write
     * intent and into the analytics meta.
     */
    var mParentCommentId: Long = 0L
    var mRelationId: Long = 0L
    var mWebtoonId: Long = 0L
    var mRelationType: RelationType = RelationType.EPISODE
    /**
     * Filled in onCreate from mRelationId, depending on mRelationType. Only one of mEpisodeId and
     * mEventId is set, and analytics meta receives the other as null.
     */
    var mEpisodeId: String? = null
    var mEventId: String? = null
    private var mBackgroundColor = 0
    /**
     * Paging cursor taken from the last ReplyComment of the latest list. The scroll listener reads
     * it when its posted runnable runs, not when the scroll happens.
     */
    private var nextCursor:String? = null
    /**
     * Child count of the parent comment. It decides between the no-count, singular and plural
     * title strings.
     */
    private var mCommentCount = 0

    /**
     * True when the supplied color differs from the theme background. It switches the back tint,
     * title, input and send-button styling to their colored-background variants.
     */
    private var hasBackground = false
    private lateinit var mAdapter: CommentReplyAdapter
    /**
     * Written by the IME inset animation and read in onEnd to decide whether the input should lose
     * focus.
     */
    private var isShownKeyboard = false
    /**
     * Set only after a successful block or unblock. When it is set, leaving the screen posts
     * RefreshCommentEvent.
     */
    private var isChangeCommentState = false

    override fun initViewModel() = getViewModel<CommentReplyViewModel>()

    override fun getLayoutResId() = AppR.layout.comment_reply_fragment

    /**
     * Analytics section for the relation type. EPISODE and ALIVE give "comments", CONTENT gives
     * "content_home", and any other type, for example EVENT, gives "event_page".
     */
    override val section: String
        get() = when (mRelationType) {
            RelationType.EPISODE, RelationType.ALIVE -> "comments"
            RelationType.CONTENT -> "content_home"
            else -> "event_page"
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        useBackPressed()

        arguments?.let {
            mParentCommentId = it.getLong(ARGS_COMMENT_REPLY_PARENT_COMMENT_ID)
            mRelationId = it.getLong(ARGS_COMMENT_REPLY_RELATION_ID)
            // The typed getSerializable overload exists only from Android 13 (TIRAMISU), so older
            // versions use the deprecated untyped call with a safe cast. In both cases a missing
            // or mistyped value falls back to EPISODE.
            mRelationType = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                it.getSerializable(ARGS_COMMENT_REPLY_RELATION_TYPE) as? RelationType
            } else {
                it.getSerializable(ARGS_COMMENT_REPLY_RELATION_TYPE, RelationType::class.java)
            }) ?: RelationType.EPISODE
            mWebtoonId = it.getLong(ARGS_COMMENT_REPLY_WEBTOON_ID)
            mBackgroundColor = it.getInt(ARGS_COMMENT_REPLY_BACKGROUND_COLOR)
        }

        // A value of 0 means no color was given, either through the getInt default or the factory
        // default. Replacing it with the theme background makes hasBackground false in
        // onViewCreated.
        if (mBackgroundColor == 0) {
            mBackgroundColor = resources.getColorFromId(R.color.background)
        }

        // Turns the relation id into the analytics id that fits its type. For example, relation id
        // 42 with EVENT gives mEventId "42" and leaves mEpisodeId null, while the same id with
        // EPISODE gives mEpisodeId "42".
        when (mRelationType) {
            RelationType.EPISODE, RelationType.ALIVE -> {
                mEpisodeId = mRelationId.toString()
            }
            RelationType.CONTENT -> {
                mWebtoonId = mWebtoonId
            }
            else -> {
                mEventId = mRelationId.toString()
            }
        }
    }

    /**
     * CommentReplyViewModel 과 연동, 해당 클래스의 render 로 state 상태 전달
     */
    override fun onViewCreated(view: View, savedInstanceStateBundle: Bundle?) {
        super.onViewCreated(view, savedInstanceStateBundle)

        val binding = binding ?: return
        // Observing through viewLifecycleOwner stops render calls once the view is destroyed. A
        // state of another type is cast to null, and render ignores null.
        vm.viewState.observe(viewLifecycleOwner) {
            this.render(it as? CommentReplyViewState)
        }

        // Example: a caller passing 0 or exactly the theme background color gets false, and any
        // other color gets true.
        hasBackground = mBackgroundColor != resources.getColorFromId(R.color.background)
        binding.headerLayout.setBackgroundColor(mBackgroundColor)
        binding.commentReplyLayout.setBackgroundColor(mBackgroundColor)

        // Sets the list width or side padding from 18dp. onConfigurationChanged applies it again
        // when the screen size changes.
        binding.replyRecyclerView.setMaxWidthOrDefaultPadding(18.getDpToPx())
        // Wraps the back icon so that it can take a tint list. SRC_IN recolors only the icon's
        // opaque pixels, using the dark-mode-only tint on colored backgrounds and the white-button
        // tint otherwise.
        val back = ContextCompat.getDrawable(requireContext(), AppR.drawable.ic_back)?.let { drawable ->
            DrawableCompat.wrap(drawable).apply {
                this.setTintMode(PorterDuff.Mode.SRC_IN)
                this.setTintList(resources.getColorStateListFromId(if (hasBackground) AppR.color.btn_tint_colors_for_only_dark_mode else AppR.color.btn_tint_colors_for_white
                ))
            }
        }
        back?.let { binding.backButton.setImageDrawable(it) }

        binding.titleTextView.setTextColor(
            if (hasBackground) {
                binding.titleTextView.resources.getColorFromId(R.color.white)
            } else {
                binding.titleTextView.resources.getColorFromId(R.color.comment_text_color)
            }
        )

        binding.replyRecyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(true)
            // Each scroll callback takes the current counts and posts a LoadData with isMoreLoad.
            // No threshold check is made here, so deciding whether another page is due is left to
            // the view model using these counts.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    (recyclerView.layoutManager as LinearLayoutManager).run {
                        // childCount counts the views attached to the RecyclerView, not adapter
                        // items. itemCount on the layout manager gives the adapter total.
                        val visibleItemCount = recyclerView.childCount
                        val totalItemCount = this.itemCount
                        val findFirstVisibleItemPosition = this.findFirstVisibleItemPosition()

                        // Posting to the main looper sends the intent after the current scroll
                        // dispatch has finished, instead of from inside the RecyclerView callback.
                        Handler(Looper.getMainLooper()).post {
                            vm.sendIntent(
                                CommentReplyIntent.LoadData(
                                    isMoreLoad = true,
                                    totalItemCount = totalItemCount,
                                    visibleItemCount = visibleItemCount,
                                    firstVisibleItem = findFirstVisibleItemPosition,
                                    relationId = mRelationId,
                                    relationType = mRelationType,
                                    parentCommentId = mParentCommentId,
                                    cursor = nextCursor,
                                )
                            )
                        }
                    }
                }
            })
        }

        // Row callbacks from the adapter. hasBackground is passed in so that rows use the same
        // color scheme as the screen.
        mAdapter = CommentReplyAdapter(hasBackground, object : CommentReplyClickHolder {

            // Logs a delete action, then asks for confirmation in a centered sheet. What happens
            // on confirm is handled by CommentReplyParentDeleteClick, which receives this
            // fragment, the comment id and a main-thread handler.
            override fun parentDeleteClick(commentId: Long) {
                UserEventLog.event(
                    section = section,
                    page = page,
                    actionName = "delete",
                    meta = UserEventMeta(
                        webtoonId = mWebtoonId.toString(),
                        episodeId = mEpisodeId,
                        commentId = commentId.toString(),
                        eventId = mEventId
                    )
                )
                var confirmMessage = getString(R.string.comment_button_delete_popup)
                var confirmButtonMessage = getString(R.string.common_ok)
                var cancelButtonMessage = getString(R.string.common_cancel)
                val closedCallback = CommentReplyParentDeleteClick(
                    this@CommentReplyFragment, commentId, Handler(
                        Looper.getMainLooper()
                    )
                )
                FragmentUtils.showDialogFragment(
                    CommonBottomSheetCenterDialogFragment.newInstance(
                        confirmMessage, null,
                        closeButtonText = cancelButtonMessage,
                        actionButtonText = confirmButtonMessage,
                        clickReceiver = closedCallback
                    ),
                    host = this@CommentReplyFragment,
                    tag = "CommonBottomSheetCenterDialogFragment"
                )
            }

            // Same logging and confirmation flow as a parent delete, but the dialog's click
            // receiver is CommentReplyReplyDeleteClick for the reply's id.
            override fun replyDeleteClick(commentId: Long) {
                UserEventLog.event(
                    section = section,
                    page = page,
                    actionName = "delete",
                    meta = UserEventMeta(
                        webtoonId = mWebtoonId.toString(),
                        episodeId = mEpisodeId,
                        commentId = commentId.toString(),
                        eventId = mEventId
                    )
                )
                var confirmMessage = getString(R.string.comment_button_delete_popup)
                var confirmButtonMessage = getString(R.string.common_ok)
                var cancelButtonMessage = getString(R.string.common_cancel)
                val closedCallback = CommentReplyReplyDeleteClick(
                    this@CommentReplyFragment,
                    commentId,
                    Handler(Looper.getMainLooper())
                )
                FragmentUtils.showDialogFragment(
                    CommonBottomSheetCenterDialogFragment.newInstance(
                        confirmMessage, null,
                        closeButtonText = cancelButtonMessage,
                        actionButtonText = confirmButtonMessage,
                        clickReceiver = closedCallback
                    ),
                    host = this@CommentReplyFragment,
                    tag = "CommonBottomSheetDialogFragment"
                )
            }

            // Logs both a report action and a "comment_more" impression, then opens a three-button
            // sheet with cancel, report and a block-or-unblock choice. isBlock true shows the
            // block label and false shows the unblock label.
            override fun moreClick(commentId: Long, isBlock: Boolean, userName: String?) {
                UserEventLog.event(
                    section = section,
                    page = page,
                    actionName = "report",
                    meta = UserEventMeta(
                        webtoonId = mWebtoonId.toString(),
                        episodeId = mEpisodeId,
                        commentId = commentId.toString(),
                        eventId = mEventId
                    )
                )
                // Impression event whose label marks the more-options sheet, separate from the
                // report action logged just above.
                UserEventLog.viewImp(
                    section = section,
                    page = page,
                    meta = UserEventMeta(
                        webtoonId = mWebtoonId.toString(),
                        episodeId = mEpisodeId,
                        commentId = commentId.toString(),
                        eventId = mEventId,
                        label = "comment_more"
                    )
                )
                val cancelMessage = getString(R.string.common_cancel)
                val firstMessage = getString(R.string.comment_button_report)
                val secondMessage =
                    getString(if (isBlock) R.string.comment_button_block else R.string.comment_button_unblock)

                // CommentReplyMoreClick receives isBlock and userName, so the block popup that
                // follows can address the same user.
                FragmentUtils.showDialogFragment(
                    ThreeButtonBottomSheetDialogFragment.newInstance(
                        cancelMessage, firstMessage, secondMessage,
                        CommentReplyMoreClick(
                            this@CommentReplyFragment,
                            commentId,
                            isBlock,
                            userName,
                            Handler(Looper.getMainLooper()),
                        ),
                    ),
                    host = this@CommentReplyFragment,
                    tag = "CommonBottomSheetDialogFragment"
                )
            }

            // Sends both the new and the previous checked state unchanged, so the view model can
            // tell a like being added from one being removed. The refreshed list comes back as
            // UI_DATA_LIKED.
            override fun feedBackLikeClick(commentId: Long, isChecked: Boolean, wasChecked: Boolean) {
                UserEventLog.event(
                    section = section,
                    page = page,
                    actionName = "comment_like",
                    meta = UserEventMeta(
                        webtoonId = mWebtoonId.toString(),
                        episodeId = mEpisodeId,
                        commentId = commentId.toString(),
                        eventId = mEventId
                    )
                )
                vm.sendIntent(
                    CommentReplyIntent.FeedbackLike(
                        commentId,
                        isChecked,
                        wasChecked,
                        relationId = mRelationId,
                        relationType = mRelationType,
                        parentCommentId = mParentCommentId
                    )
                )
            }

            // Mirror of the like handler with FeedbackDislike. Its result comes back as
            // UI_DATA_DISLIKED.
            override fun feedBackDislikeClick(commentId: Long, isChecked: Boolean, wasChecked: Boolean) {
                UserEventLog.event(
                    section = section,
                    page = page,
                    actionName = "commnet_dislike",
                    meta = UserEventMeta(
                        webtoonId = mWebtoonId.toString(),
                        episodeId = mEpisodeId,
                        commentId = commentId.toString(),
                        eventId = mEventId
                    )
                )
                vm.sendIntent(
                    CommentReplyIntent.FeedbackDislike(
                        commentId,
                        isChecked,
                        wasChecked,
                        relationId = mRelationId,
                        relationType = mRelationType,
                        parentCommentId = mParentCommentId
                    )
                )
            }

            // Opens the rights-report page from KWUrl in the in-app browser.
            override fun rightReportClick() {
                WebBrowserActivity.startActivity(activity, KWUrl.getUrlRightsReport(), null, true)
            }
        })
        binding.replyRecyclerView.adapter = mAdapter

        // 어댑터가 비어 있을 때는 스크롤 상태 복원을 미룸
        binding.replyRecyclerView.adapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Styling of the input container switches on hasBackground: a white fill and a last
        // argument of 0f on a colored background, the theme background and 1f otherwise, with
        // grey04 passed as the second color in both cases.
        binding.bottomContainerLayout.setMaterialDrawable(
            8,
            resources.getColorFromId(if (hasBackground) R.color.white else R.color.background),
            resources.getColorFromId(R.color.grey04),
            if (hasBackground) 0f else 1f,
        )

        // footer bar (input)
        binding.footerLayout.run {
            // CONTENT threads hide the input footer, so no reply can be written from content home.
            // Every other relation type shows the footer painted with the screen color.
            if (mRelationType == RelationType.CONTENT) {
                isVisible = false
            } else {
                isVisible = true
                setBackgroundColor(mBackgroundColor)
            }
        }
        val sendButton = binding.sendButton
        // Send stays disabled until afterTextChanged finds non-blank text within the length limit.
        sendButton.isEnabled = false
        sendButton.setImageResource(
            if (hasBackground) AppR.drawable.ic_comment_has_background_input_selector else AppR.drawable.ic_comment_input_selector
        )
        binding.inputEditTextView.apply {
            if (hasBackground) {
                setTextColor(Color.BLACK)
                setHintTextColor(resources.getColorFromId(R.color.comment_hint_text_color_has_background))
                // The textCursorDrawable setter exists only from Android 10 (Q). Older versions
                // keep the default cursor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.textCursorDrawable = ContextCompat.getDrawable(this.context, AppR.drawable.comment_cursor_black)
                }
            } else {
                setTextColor(resources.getColorFromId(R.color.comment_text_color))
                setHintTextColor(resources.getColorFromId(R.color.grey06))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.textCursorDrawable = ContextCompat.getDrawable(this.context, AppR.drawable.comment_cursor_white)
                }
            }
            // On focus, a logged-in user gets the mask, an empty hint, the write-reply title and a
            // comment_enter event. A logged-out user gets the login popup, and the input's focus
            // is cleared at once. On focus loss, the mask is hidden, the count title and hint are
            // restored and the keyboard is hidden.
            onFocusChangeListener  = View.OnFocusChangeListener { v, hasFocus ->
                this@CommentReplyFragment.binding?.let {
                    if (hasFocus) {
                        // 키보드 입력 시 로그인 상태가 아니면 로그인 팝업 오픈
                        if (LoginManager.getInstance().isLogin()) {
                            it.maskView.isVisible = true
                            it.inputEditTextView.hint = ""
                            it.titleTextView.text = it.titleTextView.context.getString(R.string.comment_write_reply_title)
                            UserEventLog.event(
                                section = section,
                                page = page,
                                actionName = "comment_enter",
                                meta = UserEventMeta(
                                    webtoonId = mWebtoonId.toString(),
                                    episodeId = mEpisodeId,
                                    eventId = mEventId
                                )
                            )
                        } else {
                            LoginPopupDialogFragment.show(childFragmentManager)
                            // Clearing focus here runs this listener again with hasFocus false,
                            // which restores the title and hint and hides the keyboard.
                            v.clearFocus()
                            return@OnFocusChangeListener
                        }
                    }
                    else {
                        it.maskView.isVisible = false
                        // Same three-way choice as in showReplyContents. For example, 0 gives
                        // comment_reply with no arguments, 1 gives comment_reply_title with "1",
                        // and 5 gives comment_reply_title_plural with "5".
                        it.titleTextView.text = if (mCommentCount == 0) {
                            KWString.getAppliedSpannableString(it.titleTextView.context, R.string.comment_reply, emptyArray())
                        } else if (mCommentCount == 1) {
                            KWString.getAppliedSpannableString(it.titleTextView.context, R.string.comment_reply_title, arrayOf(mCommentCount.toString()))
                        } else {
                            KWString.getAppliedSpannableString(it.titleTextView.context, R.string.comment_reply_title_plural, arrayOf(mCommentCount.toString()))
                        }
                        it.inputEditTextView.hint = getString(R.string.comment_reply_before_enter)
                        InputManagerUtils.hideSoftKeyboard(it.inputEditTextView.windowToken)
                    }
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Newlines and spaces are removed before the blank check, so " \n " keeps send
                // disabled. The 300 limit counts the raw text including whitespace: 300 characters
                // are allowed, and 301 disable send and show the exceed toast again on every
                // further edit.
                override fun afterTextChanged(s: Editable) {
                    this@CommentReplyFragment.binding?.sendButton?.let { sendButton ->
                        s.toString().let { text ->
                            if (text.replace("\n", "").replace(" ", "").isBlank()) {
                                sendButton.isEnabled = false
                            } else if (s.length > 300) {
                                sendButton.isEnabled = false
                                CustomToastView.showAtMiddle(this@apply.context, getString(R.string.login_comment_exceed_toast))
                            } else {
                                sendButton.isEnabled = true
                            }
                        }
                    }
                }
            })
        }

        binding.sendButton.isEnabled = false

        // Runs after the footer and input are configured, because both inset callbacks are
        // attached to those views.
        setEditTextInsetAnimation()

        bindEvent()
        bindClick()
    }

    /**
     * Runs after onViewCreated on every view creation. forceUpdate is true only on a fresh start.
     * After recreation from saved state it is false, and the adapter's PREVENT_WHEN_EMPTY policy
     * holds the scroll state until data arrives.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        vm.sendIntent(
            CommentReplyIntent.LoadData(
                forceUpdate = savedInstanceState == null,
                relationId = mRelationId,
                relationType = mRelationType,
                parentCommentId = mParentCommentId
            )
        )
    }

    /**
     * The footer moves with the keyboard animation: system-bar insets stay applied, while IME
     * insets are deferred to the translating callback. A second callback on the input tracks
     * whether the keyboard ends up shown.
     */
    private fun setEditTextInsetAnimation() {
        val binding = binding ?: return

        binding.footerLayout.apply {
            androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(
                this,
                TranslateDeferringInsetsAnimationCallback(
                    view = this,
                    persistentInsetTypes = WindowInsetsCompat.Type.systemBars(),
                    deferredInsetTypes = WindowInsetsCompat.Type.ime(),
                    dispatchMode = androidx.core.view.WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
                )
            )
        }

        binding.inputEditTextView.apply {
            androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(this, object :
                androidx.core.view.WindowInsetsAnimationCompat.Callback(
                    androidx.core.view.WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<androidx.core.view.WindowInsetsAnimationCompat>): WindowInsetsCompat {
                        // A nonzero IME bottom inset means the keyboard is at least partly on
                        // screen. The value from the last progress frame is the one onEnd sees.
                        isShownKeyboard = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom != 0
                        return insets
                    }

                    override fun onEnd(animation: androidx.core.view.WindowInsetsAnimationCompat) {
                        super.onEnd(animation)
                        // When the keyboard closed without the input losing focus, for example by
                        // a system gesture, clearing focus here runs the focus-loss branch, which
                        // hides the mask and restores the title.
                        if(!isShownKeyboard) {
                            binding.inputEditTextView.clearFocus()
                        }
                    }
            })
        }
    }

    /**
     * Routes each view-model state to the screen: list refreshes, login popup, error toasts,
     * report screen, ban and block dialogs, and leaving on parent deletion. States not listed here
     * do nothing.
     */
    fun render(viewState: CommentReplyViewState?) {
        if (viewState == null) return

        when (viewState.uiState) {
            CommentReplyViewState.UiState.UI_NEED_LOGIN -> {
                LoginPopupDialogFragment.show(childFragmentManager)
            }
            CommentReplyViewState.UiState.UI_DATA_CHANGED -> {
                // Only a full data change also sends the page-track event. Like and dislike
                // results only refresh the list.
                showReplyContents(viewState.data)
                pageTrackEvent()
            }
            CommentReplyViewState.UiState.UI_DATA_LIKED -> {
                showReplyContents(viewState.data)
            }
            CommentReplyViewState.UiState.UI_DATA_DISLIKED -> {
                showReplyContents(viewState.data)
            }
            CommentReplyViewState.UiState.UI_DATA_WRITTEN -> {
                // A newly written reply refreshes without animation, and showReplyContents then
                // scrolls the list to the top.
                showReplyContents(viewState.data, noAnimation = true)
            }
            CommentReplyViewState.UiState.UI_DATA_PARENT_COMMENT_DELETED -> {
                commentDeletedAndBack()
            }
            CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // Known error types each show a fixed toast. Any other error is logged to
                // Crashlytics and recorded as a non-fatal UiDataLoadFailureException carrying the
                // code and message. A state with no errorInfo shows nothing.
                viewState.errorInfo?.let { errorInfo ->
                    when (errorInfo.errorType) {
                        ErrorConstants.COMMENT_CREATE_TOO_SHORT_REQUEST.name -> {
                            CustomToastView.showAtMiddle(context, R.string.comment_write_snackbar)
                        }
                        ErrorConstants.COMMENT_NOT_FOUND.name -> {
                            CustomToastView.showAtMiddle(context, R.string.comment_deleted_toast)
                        }
                        ErrorConstants.COMMENT_BLOCK_ALREADY_BLOCK.name -> {
                            CustomToastView.showAtMiddle(context, R.string.comment_already_blocked_toast)
                        }
                        ErrorConstants.COMMENT_BLOCK_NOT_BLOCK.name -> {
                            CustomToastView.showAtMiddle(context, R.string.comment_already_unblocked_toast)
                        }
                        ErrorConstants.COMMENT_DELETED.name -> {
                            CustomToastView.showAtMiddle(context, getString(R.string.comment_deleted_click_action_toast))
                        }
                        ErrorConstants.COMMENT_TEMPORARY_ACTION.name -> {
                            CustomToastView.showAtMiddle(context, getString(R.string.comment_regulated_reply_error))
                        }
                        else -> {
                            val exceptionMessage = "UiDataLoadFailureException : $TAG : errorCode=${errorInfo.errorCode} / errorMessage=${errorInfo.errorMessage}"
                            FirebaseCrashlytics.getInstance()
                                .log(exceptionMessage)
                            FirebaseCrashlytics.getInstance()
                                .recordException(
                                    UiDataLoadFailureException(
                                        exceptionMessage
                                    )
                                )
                        }
                    }
                }
            }
            CommentReplyViewState.UiState.UI_SHOW_REPORT -> {
                // The comment id comes from the view state, and the other ids are the ones derived
                // in onCreate.
                CommentReportActivity.startActivity(activity, viewState.commentId, mWebtoonId, mEpisodeId, mEventId, mRelationType)
            }
            CommentReplyViewState.UiState.UI_BAN_USER_WRITE_FAILURE -> {
                // The first line of the ban sheet gives the ban period. A permanent ban uses fixed
                // text and four lines without detail_2. A temporary ban puts bannedFrom and
                // bannedTo into the range string and lists five lines.
                viewState.errorInfo?.let { errorInfo ->
                    val text = if(errorInfo.isPermanentBan) {
                        resources.getString(R.string.comment_regulated_popup_date_permanent)
                    } else {
                        resources.getString(R.string.comment_regulated_popup_date_range).format(errorInfo.bannedFrom, errorInfo.bannedTo)
                    }
                    val errorDetailList = if(errorInfo.isPermanentBan) {
                        arrayListOf(text,
                            resources.getString(R.string.comment_regulated_popup_detail_1),
                            resources.getString(R.string.comment_regulated_popup_detail_3),
                            resources.getString(R.string.comment_regulated_popup_detail_4)
                        )
                    } else {
                        arrayListOf(text,
                            resources.getString(R.string.comment_regulated_popup_detail_1),
                            resources.getString(R.string.comment_regulated_popup_detail_2),
                            resources.getString(R.string.comment_regulated_popup_detail_3),
                            resources.getString(R.string.comment_regulated_popup_detail_4)
                        )
                    }
                    FragmentUtils.showDialogFragment(
                        CommonBottomSheetDialogFragment.newInstance(
                            errorInfo.errorMessage,
                            errorDetailList,
                            CommonBottomSheetDialogFragment.ButtonType.Vertical,
                            false,
                            true,
                            actionButtonText = resources.getString(R.string.common_ok)
                        ),
                        host = this,
                        tag = "CommonBottomSheetDialogFragment"
                    )
                }
            }
            CommentReplyViewState.UiState.UI_SHOW_BLOCK_POPUP -> {
                // isBlock true chooses the block wording and the "comment_block" label, and false
                // chooses the unblock wording and "comment_unblock". The label is used both for
                // the impression and in RenderBlockCallback.
                val condition = viewState.isBlock
                val label = if(condition) "comment_block" else "comment_unblock"
                UserEventLog.viewImp(
                    section = section,
                    page = page,
                    meta = UserEventMeta(
                        webtoonId = mWebtoonId.toString(),
                        episodeId = mEpisodeId,
                        commentId = viewState.commentId.toString(),
                        eventId = mEventId,
                        label = label
                    )
                )
                val message =
                    if (condition) getString(R.string.comment_block_popup_title, viewState.userName) else getString(
                        R.string.comment_unblock_popup_title,
                        viewState.userName
                    )
                val subMessage =
                    if (condition) getString(R.string.comment_block_popup_content) else getString(R.string.comment_unblock_popup_content)

                val cancelMessage = getString(R.string.common_cancel)
                val confirmMessage = getString(R.string.common_ok)
                val closedCallback = RenderBlockCallback(this@CommentReplyFragment, viewState, label, condition, Handler(
                    Looper.getMainLooper()))
                FragmentUtils.showDialogFragment(
                    CommonBottomSheetCenterDialogFragment.newInstance(
                        message,
                        subMessage,
                        closeButtonText = cancelMessage,
                        actionButtonText = confirmMessage,
                        clickReceiver = closedCallback
                    ),
                    host = this@CommentReplyFragment,
                    tag = "CommonBottomSheetCenterDialogFragment"
                )
            }
            // Marks the thread as changed so that leaving posts a refresh. submitList is used
            // directly, so the title, cursor and input state stay as they were.
            CommentReplyViewState.UiState.UI_SUCCESS_BLOCK -> {
                CustomToastView.showAtMiddle(context, R.string.comment_block_toast)
                isChangeCommentState = true
                mAdapter.submitList(viewState.data)
            }
            CommentReplyViewState.UiState.UI_SUCCESS_UNBLOCK -> {
                CustomToastView.showAtMiddle(context, R.string.comment_unblock_toast)
                isChangeCommentState = true
                mAdapter.submitList(viewState.data)
            }
            else -> Unit
        }
    }

    /**
     * While the mask is shown, the input is focused, and back discards the draft and clears focus
     * instead of leaving. Otherwise the back action is logged, a refresh is posted if block state
     * changed, and the base class handles leaving.
     */
    override fun onBackPressed() {
        if (binding?.maskView?.isShown == true) {
            binding?.inputEditTextView?.setText("")
            binding?.inputEditTextView?.clearFocus()
        } else {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "back",
                meta = UserEventMeta(
                    webtoonId = mWebtoonId.toString(),
                    episodeId = mEpisodeId,
                    eventId = mEventId
                )
            )
            if (isChangeCommentState) {
                EventBus.post(KWEvent.RefreshCommentEvent())
            }
            super.onBackPressed()
        }
    }

    /**
     * Clearing focus first runs the focus-loss branch, so the mask is hidden and the hint reset
     * before the list changes. A null or empty list only hides the RecyclerView.
     */
    private fun showReplyContents(dataList: List<CommentReplyViewData>?, noAnimation: Boolean = false) {
        val binding = binding ?: return

        binding.inputEditTextView.clearFocus()
        if (dataList.isNullOrEmpty()) {
            binding.replyRecyclerView.isVisible = false
        } else {
            binding.replyRecyclerView.isVisible = true

            // The parent's CommentData is read from index 1. Its childCount sets mCommentCount,
            // which drives the title here and in the focus listener.
            val commentData =(dataList[1] as CommentReplyViewData.CommentData)
            mCommentCount = commentData.childCount
            val titleTextView = binding.titleTextView
            titleTextView.text =  if (mCommentCount == 0) {
                KWString.getAppliedSpannableString(titleTextView.context, R.string.comment_reply, emptyArray())
            } else if (mCommentCount == 1) {
                KWString.getAppliedSpannableString(titleTextView.context, R.string.comment_reply_title, arrayOf(mCommentCount.toString()))
            } else {
                KWString.getAppliedSpannableString(titleTextView.context, R.string.comment_reply_title_plural, arrayOf(mCommentCount.toString()))
            }

            // If the list holds replies r1 and r2, nextCursor becomes r2's nextCursor. A list with
            // no ReplyComment leaves the previous cursor in place.
            dataList.asSequence().filterIsInstance<CommentReplyViewData.ReplyComment>()
                .let { sequence -> sequence.lastOrNull() }
                ?.let { nextCursor = it.nextCursor }

            // noAnimation is passed on to the adapter. A written reply then also jumps to position
            // 0.
            mAdapter.submitListControl(dataList, noAnimation)
            if(noAnimation) {
                binding.replyRecyclerView.scrollToPosition(0)
            }
            dataList[1].let {
                // When the parent is temporarily restricted, the input is disabled, its hint shows
                // the regulated-reply error and send is hidden. Otherwise input and send are
                // enabled again with the normal hint.
                if (it.isCommentData) {
                    val it = (dataList[1] as CommentReplyViewData.CommentData)
                    if(it.isTemporary) {
                        binding.inputEditTextView.run {
                            this.isEnabled = false
                            this.hint = getString(R.string.comment_regulated_reply_error)
                        }
                        binding.sendButton.isVisible = false
                    } else {
                        binding.inputEditTextView.run {
                            this.isEnabled = true
                            this.hint = getString(R.string.comment_reply_before_enter)
                        }
                        binding.sendButton.isVisible = true
                    }
                }
            }
        }
    }

    /**
     * The width or padding depends on screen size, so it is applied again after a rotation or
     * resize.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding?.replyRecyclerView?.setMaxWidthOrDefaultPadding(18.getDpToPx()) // Certain screen size handling
    }

    /**
     * Collected on the view's lifecycleScope, not the fragment's. Each RefreshCommentEvent forces
     * a full reload of this thread.
     */
    private fun bindEvent() {
        EventBus.events
            .filterIsInstance<KWEvent.RefreshCommentEvent>()
            .onEach {
                vm.sendIntent(
                    CommentReplyIntent.LoadData(
                        forceUpdate = true,
                        relationId = mRelationId,
                        relationType = mRelationType,
                        parentCommentId = mParentCommentId
                    )
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The back button goes through onBackPressed, so the mask check applies to it as well. Tapping
     * the mask only clears input focus.
     */
    private fun bindClick() {
        binding?.backButton?.setOnClickListener {
            onBackPressed()
        }
        binding?.maskView?.setOnClickListener {
            binding?.inputEditTextView?.clearFocus()
        }
        binding?.sendButton?.setOnClickListener {
            // The text is read before setText(""). Clearing the text runs afterTextChanged, which
            // disables send again, and the reply is always sent with spoil false.
            binding?.inputEditTextView?.also { input ->
                val content = input.text.toString()
                input.setText("")
                input.clearFocus()
                InputManagerUtils.hideSoftKeyboard(input.windowToken)
                vm.sendIntent(CommentReplyIntent.DataWrite(mWebtoonId, mRelationId, mRelationType, spoil = false, text = content, parentCommentId = mParentCommentId))
            }
        }

    }

    /**
     * Tells other screens that the parent comment is gone, then leaves through onBackPressed, so
     * the back logging and the refresh check also run.
     */
    private fun commentDeletedAndBack() {
        EventBus.post(KWEvent.CommentDeleteEvent(mParentCommentId))
        onBackPressed()
    }

    /**
     * EPISODE adds the relation id as episode id plus the parent comment id, and EVENT adds them
     * as event id plus comment id. Every other type, including ALIVE and CONTENT, reports only the
     * webtoon id.
     */
    override fun pageViewEvent() {
        when (mRelationType) {
            RelationType.EPISODE -> {
                UserEventLog.pageView(
                    section = section,
                    page = page,
                    actionName = actionName,
                    meta = UserEventMeta(
                        webtoonId = mWebtoonId.toString(),
                        episodeId = mRelationId.toString(),
                        commentId = mParentCommentId.toString()
                    )
                )
            }
            RelationType.EVENT -> {
                UserEventLog.pageView(
                    section = section,
                    page = page,
                    actionName = actionName,
                    meta = UserEventMeta(
                        webtoonId = mWebtoonId.toString(),
                        eventId = mRelationId.toString(),
                        commentId = mParentCommentId.toString()
                    )
                )
            }
            else -> {
                UserEventLog.pageView(
                    section = section,
                    page = page,
                    actionName = actionName,
                    meta = UserEventMeta(
                        webtoonId = mWebtoonId.toString()
                    )
                )
            }
        }
    }

    /**
     * Called from render on UI_DATA_CHANGED. It builds the same meta as pageViewEvent for each
     * relation type but sends it through trackExtra.
     */
    override fun pageTrackEvent() {
        when (mRelationType) {
            RelationType.EPISODE -> {
                UserEventLog.trackExtra(
                    section = section,
                    page = page,
                    actionName = actionName,
                    meta = UserEventMeta(
                        webtoonId = mWebtoonId.toString(),
                        episodeId = mRelationId.toString(),
                        commentId = mParentCommentId.toString()
                    )
                )
            }
            RelationType.EVENT -> {
                UserEventLog.trackExtra(
                    section = section,
                    page = page,
                    actionName = actionName,
                    meta = UserEventMeta(
                        webtoonId = mWebtoonId.toString(),
                        eventId = mRelationId.toString(),
                        commentId = mParentCommentId.toString()
                    )
                )
            }
            else -> {
                UserEventLog.trackExtra(
                    section = section,
                    page = page,
                    actionName = actionName,
                    meta = UserEventMeta(
                        webtoonId = mWebtoonId.toString()
                    )
                )
            }
        }
    }
}
