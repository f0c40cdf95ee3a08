/*
 * Shows a list of reasons for reporting one comment, sends the chosen report, and reacts to the
 * result. Navigation arguments from newInstance are read in onCreate. The view model is observed
 * in onViewCreated and asked to load in onViewStateRestored, which runs after it, so the observer
 * is in place before the first state arrives. Each CommentReportViewState passes through render,
 * which fills the adapter, logs events, shows toasts or a piracy bottom sheet, and leaves the
 * screen. The free-text input lives inside a RecyclerView row, so several private helpers look up
 * that row's view holder by position before touching the EditText.
 */
package com.obnevik.kakaowebtoon.app.comment.report

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommentReportFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.report.CommentReportIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.report.CommentReportViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.report.CommentReportViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.InputManagerUtils
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.toUri
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CommentReportFragment : BaseFlowViewModelFragment<CommentReportViewData, CommentReportViewModel, CommentReportFragmentBinding>() {
    companion object {
        /**
         * Builds the fragment with its arguments bundle. The ids default to 0 and the episode and
         * event ids to null. The relation type defaults to EPISODE and is stored as a
         * Serializable, so onCreate must read it back with getSerializable.
         */
        fun newInstance(commentId:Long = 0L,
                        contentId: Long = 0L,
                        episodeId: String ?= null,
                        eventId: String ?= null,
                        relationType: RelationType = RelationType.EPISODE): CommentReportFragment
        {
            val args = Bundle().apply {
                putLong(ARGS_COMMENT_ID, commentId)
                putLong(ARGS_CONTENT_ID, contentId)
                putString(ARGS_EPISODE_ID, episodeId)
                putString(ARGS_EVENT_ID, eventId)
                putSerializable(ARGS_COMMENT_RELATION_TYPE, relationType)
            }
            return CommentReportFragment().apply {
                arguments = args
            }
        }
        /**
         * These argument keys are shared by newInstance, which writes them, and onCreate, which
         * reads them; a key renamed in one place must be renamed in the other.
         */
        const val ARGS_COMMENT_ID = "args.comment.id"
        const val ARGS_CONTENT_ID = "args.content.id"
        const val ARGS_EPISODE_ID = "args.episode.id"
        const val ARGS_EVENT_ID = "args.event.id"
        const val ARGS_COMMENT_RELATION_TYPE = "args.comment.relation.type"

        const val TAG = "CommentReportFragment"
        /** Request code of the deletion request screen that a piracy report can lead to. */
        const val FRC_COMMENT_REPORT = 7001
        const val DEBUG = false
    }

    override val page: String
        get() = "comments_report"

    /**
     * Chooses the analytics section from the relation type. EPISODE and ALIVE give "comments",
     * CONTENT gives "content_home", and EVENT or any other type gives "event_page".
     */
    override val section: String
        get() = when(mRelationType) {
            RelationType.EPISODE, RelationType.ALIVE -> "comments"
            RelationType.CONTENT -> "content_home"
            else -> "event_page"
        }

    override val actionName: String
        get() = "comments_report"

    private var mAdapter : CommentReportAdapter? = null
    /**
     * Holds the id of the comment being reported, set from ARGS_COMMENT_ID in onCreate, and sent
     * with the Report intent and every logged event.
     */
    private var commentId: Long? = 0L
    /**
     * Holds the content id as text, so the default argument of 0 becomes "0" rather than null.
     */
    private var mWebtoonId: String? = null
    private var mEpisodeId: String? = null
    private var mEventId : String? = null

    /**
     * Holds the window's status bar color from before this screen changed it, so onBackPressed can
     * put it back.
     */
    private var bgColor: Int = 0

    private var mRelationType : RelationType = RelationType.EPISODE

    override fun getLayoutResId() = R.layout.comment_report_fragment

    override fun initViewModel(): CommentReportViewModel {
        return getViewModel<CommentReportViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            commentId = getLong(ARGS_COMMENT_ID)
            mWebtoonId = getLong(ARGS_CONTENT_ID).toString()
            mEpisodeId = getString(ARGS_EPISODE_ID)
            mEventId = getString(ARGS_EVENT_ID)
            // On Android 13 and later the typed getSerializable overload is used; older versions
            // cast the untyped result. Either way, a missing or mismatched value falls back to
            // EPISODE.
            mRelationType = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) (getSerializable(ARGS_COMMENT_RELATION_TYPE) as? RelationType) else getSerializable(
                ARGS_COMMENT_RELATION_TYPE,
                RelationType::class.java
            )) ?: RelationType.EPISODE
        }

        activity?.window?.let {
            // ADJUST_NOTHING stops the window from resizing when the keyboard opens over the input
            // row. onDestroyView switches the mode to ADJUST_RESIZE rather than to whatever mode
            // was set before.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            // remember the current status bar color so it can be restored on back
            bgColor = it.statusBarColor
            // The color is captured before the change, so bgColor holds the host's color even when
            // the theme change is disabled. The restore in onBackPressed checks the same flag.
            if (StatusBarManager.getInstance().isStatusBarThemeChangeEnabled()) {
                it.statusBarColor = resources.getColorFromId(R.color.background)
            }
        }

        useBackPressed()
    }

    override fun onDestroyView() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state is cast with as?, so any other state type becomes null, and render ignores it.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? CommentReportViewState) }

        binding?.apply {

            backButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    onBackPressed()
                }
            }

            // The mask shows while the input box has focus (see editTextFocusOn); tapping it hides
            // the mask and closes the keyboard.
            maskView.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    maskView.isVisible = false
                    closeKeyboard()
                }
            }

            reportButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    mAdapter?.let {

                        // The message is null unless the input row is bound and visible. A null
                        // commentId is sent as 0.
                        vm.sendIntent(
                            CommentReportIntent.Report(
                                commentId ?: 0L,
                                it.getSelectedReportItemId(),
                                getEditTextMessage()
                            )
                        )
                    }
                }
            }

            reportListRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                // The adapter gets three callbacks: focus and link handling for the rows, a
                // TextWatcher for the free-text box, and a flag handler that sets the report
                // button's enabled state to the opposite of the value passed in.
                mAdapter = CommentReportAdapter(object : CommentReportClickHolder {
                    override fun editTextFocusOff() {
                        maskView.isVisible = false
                        // While the box is unfocused it shows the default hint; on focus the hint
                        // is cleared so the user sees an empty field.
                        setEditTextDefaultMessage(getString(R.string.comment_report_other_inputbox))
                    }

                    override fun editTextFocusOn() {
                        maskView.isVisible = true
                        setEditTextDefaultMessage("")
                    }

                    override fun showWebPage(data: CommentReportViewData.ReportData) {
                        // Only "comment_report_rights" is logged as report_rights; every other
                        // code with a link is logged as report_illegal.
                        val eventName = if(data.reportCode == "comment_report_rights") "report_rights" else "report_illegal"
                        UserEventLog.event(
                            section = this@CommentReportFragment.section,
                            page = this@CommentReportFragment.page,
                            actionName = eventName,
                            meta = UserEventMeta(
                                commentId = commentId?.toString()
                            )
                        )

                        // If makeScheme returns null for the row's URL, the event has already been
                        // logged, but no page opens.
                        val scheme = SchemeUtils.makeScheme(data.url) ?: return
                        // escape '#' so it is not taken as a URI fragment
                        val updatedScheme = scheme.replace("#".toRegex(), "%23")
                        val intent = Intent(Intent.ACTION_VIEW, updatedScheme.toUri())
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // The activity is started from the application context, which has no task
                        // of its own, so FLAG_ACTIVITY_NEW_TASK is needed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        ActivityUtils.startActivitySafe(AppContextHolder.context, intent)
                    }
                },
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // The report button is enabled only while the box holds at least one
                            // character.
                            reportButton.isEnabled = !s.isNullOrEmpty()
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }
                    },
                { enabled ->
                    reportButton.isEnabled = !enabled
                }
                )
                adapter = mAdapter

                // The decoration is added after the adapter is set, which matters only for layout.
                addItemDecoration(CustomItemDecoration())
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // LoadData gets true only on a first creation, when there is no saved state, and false
        // when the view is rebuilt from saved state.
        vm.sendIntent(CommentReportIntent.LoadData(null == savedInstanceState))
    }

    internal fun render(viewState: CommentReportViewState?) {
        viewState ?: return

        when (viewState.uiState) {
            CommentReportViewState.UiState.UI_DATA_CHANGED -> {
                // A new list also triggers pageTrackEvent, which sends the tracking event or
                // defers it when the page is hidden.
                showCommentReportContents(viewState.data)

                pageTrackEvent()
            }

            CommentReportViewState.UiState.UI_REPORT_COMPLETED -> {
                // Nothing is logged or shown when the state has no selected item, so the screen
                // stays open.
                viewState.selectedItem?.let {
                    UserEventLog.event(
                        section = section,
                        page = page,
                        actionName = "report",
                        meta = UserEventMeta(
                            commentId = commentId?.toString(),
                            extra2 = it.biReportCode
                        )
                    )

                    if(it.isShowPopup) {
                        // Strips the "comment_" prefix without regard to case, so
                        // "comment_report_rights" becomes "report_rights". This value is used as
                        // the source in the impression and button events.
                        val reportCode = it.reportCode?.replace("comment_", "", true)
                        UserEventLog.viewImp(
                            section = section,
                            page = page,
                            meta = UserEventMeta(
                                source = reportCode,
                                commentId = commentId?.toString()
                            )
                        )

                        val handler = Handler(Looper.getMainLooper())
                        FragmentUtils.showDialogFragment(
                            fragment = CommonBottomSheetDialogFragment.newInstance(
                                        title = getString(R.string.comment_report_piracy_popup_title),
                                        description = arrayListOf(
                                                    getString(R.string.comment_report_piracy_popup_content_1),
                                                    getString(R.string.comment_report_piracy_popup_content_2)
                                        ),
                                        buttonType = CommonBottomSheetDialogFragment.ButtonType.Horizontal,
                                        cancelable = true,
                                        useActionButton = true,
                                        callback = object : CommonBottomSheetDialogFragment.Callback {
                                // button2 only closes this screen. button1 also opens the deletion
                                // request screen. Both wait 400 ms on the main looper before
                                // calling onBackPressed.
                                override fun onButtonClick(buttonId: Int, dialog: CommonBottomSheetDialogFragment) { when (buttonId) {
                                    R.id.button2 -> {
                                        UserEventLog.event(
                                            section = this@CommentReportFragment.section,
                                            page = this@CommentReportFragment.page,
                                            actionName = "close",
                                            meta = UserEventMeta(
                                                source = reportCode,
                                                commentId = commentId?.toString()
                                            )
                                        )
                                        CustomToastView.showAtMiddle(
                                            context,
                                            getString(R.string.comment_report_submitted_toast)
                                        )
                                        handler.postDelayed({
                                            onBackPressed()
                                        }, 400)
                                    }

                                    R.id.button1 -> {
                                        UserEventLog.event(
                                            section = this@CommentReportFragment.section,
                                            page = this@CommentReportFragment.page,
                                            actionName = "request_removed",
                                            meta = UserEventMeta(
                                                source = reportCode,
                                                commentId = commentId?.toString()
                                            )
                                        )
                                        // onBackPressed runs first and removes this fragment. The
                                        // new activity is then started through the host activity,
                                        // so its result with FRC_COMMENT_REPORT returns to the
                                        // activity, not to this fragment. By then this fragment
                                        // may be detached, so context can be null.
                                        handler.postDelayed({
                                            onBackPressed()
                                            activity?.startActivityForResult(
                                                Intent(
                                                    context,
                                                    RequestDeletionMainActivity::class.java
                                                ), FRC_COMMENT_REPORT
                                            )
                                        }, 400)
                                    }

                                    else -> {}
                                } }
                            }),
                            host = this,
                            tag = "CommonBottomSheetDialogFragment"
                        )
                    } else {
                        CustomToastView.showAtMiddle(context, getString(R.string.comment_report_submitted_toast))
                        // Non-piracy reports show the toast and leave after the same 400 ms delay.
                        Handler(Looper.getMainLooper()).postDelayed({
                            onBackPressed()
                        }, 400)
                    }
                }

            }

            CommentReportViewState.UiState.UI_REPORT_COMPLETED_FAILURE -> {
                // The error type is compared with enum names. A null errorInfo or an unknown type
                // falls through to the generic server error toast.
                when(viewState.errorInfo?.errorType) {
                    ErrorConstants.COMMENT_REPORT_ALREADY_REPORT.name -> {
                        CustomToastView.showAtMiddle(context, resources.getString(R.string.comment_report_already_report))
                    }
                    ErrorConstants.COMMENT_DELETED.name -> {
                        // A deleted comment is reported with a toast at the bottom, while the
                        // other failures use the middle of the screen.
                        CustomToastView.showAtBottom(context, resources.getString(R.string.comment_deleted_click_action_toast))
                    }
                    else -> {
                        CustomToastView.showAtMiddle(context, getString(R.string.error_server_toast))
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * When the input box has focus, the first back press only hides the keyboard and returns. A
     * second press logs "back", restores the status bar color, and leaves. The delayed calls in
     * render also come through here.
     */
    override fun onBackPressed() {
        if(isEditTextFocused()) {
            closeKeyboard()
            return
        }

        UserEventLog.event(
            section = section,
            page = page,
            actionName = "back",
            meta = UserEventMeta(
                commentId = commentId?.toString()
            )
        )
        if (StatusBarManager.getInstance().isStatusBarThemeChangeEnabled()) {
            activity?.window?.statusBarColor = bgColor
        }
        super.onBackPressed()
    }

    /**
     * Sets the hint on the input box only if its row is currently bound and visible; otherwise the
     * call does nothing. isEditTextFocused, closeKeyboard and getEditTextMessage find the box the
     * same way.
     */
    private fun setEditTextDefaultMessage(message:String) {
        binding?.reportListRecyclerView?.let {
            // getEditTextPosition returns -1 when the list has no input row.
            val position = mAdapter?.getEditTextPosition() ?: -1
            if(position != -1) {
                // findViewHolderForLayoutPosition returns null for a row that is not laid out,
                // such as one scrolled off screen, so the type check below also covers that case.
                val holder = it.findViewHolderForLayoutPosition(position)
                if (holder is CommentReportAdapter.ReportInputItemViewHolder) {
                    holder.binding.inputEditTextView.run {
                        if (this.isVisible) {
                            this.hint = message
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false whenever the input row cannot be found, so onBackPressed then goes ahead and
     * leaves.
     */
    private fun isEditTextFocused():Boolean {
        binding?.reportListRecyclerView?.let {
            val position = mAdapter?.getEditTextPosition() ?: -1
            if(position != -1) {
                val holder = it.findViewHolderForLayoutPosition(position)
                if (holder is CommentReportAdapter.ReportInputItemViewHolder) {
                    holder.binding.inputEditTextView.run {
                        if(this.isFocused) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    private fun closeKeyboard() {
        binding?.reportListRecyclerView?.let {
            val position = mAdapter?.getEditTextPosition() ?: -1
            if(position != -1) {
                val holder = it.findViewHolderForLayoutPosition(position)
                if (holder is CommentReportAdapter.ReportInputItemViewHolder) {
                    holder.binding.inputEditTextView.run {
                        if (this.isVisible) {
                            InputManagerUtils.hideSoftKeyboard(this.windowToken)
                            this.clearFocus()
                            // The mask is hidden here as well, so closing the keyboard by back
                            // press or by a tap on the mask leaves the screen in the same state.
                            binding?.maskView?.isVisible = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the typed text, which may be empty, when the box is visible. Returns null when the
     * row is missing or the box is hidden.
     */
    private fun getEditTextMessage():String? {
        binding?.reportListRecyclerView?.let {
            val position = mAdapter?.getEditTextPosition() ?: -1
            if(position != -1) {
                val holder = it.findViewHolderForLayoutPosition(position)
                if (holder is CommentReportAdapter.ReportInputItemViewHolder) {
                    holder.binding.inputEditTextView.run {
                        if (this.isVisible) {
                            return this.text.toString()
                        }
                    }
                }
            }
        }
        return null
    }

    private fun showCommentReportContents(dataList: List<CommentReportViewData>?) {
        // For a null or empty list the RecyclerView is hidden and the no-data text is shown. A
        // non-empty list makes the RecyclerView visible and submits the data, but the no-data
        // text's visibility is not changed here.
        if (dataList.isNullOrEmpty()) {
            binding?.reportListRecyclerView?.isVisible = false
            binding?.reportListNoDataTextView?.isVisible = true

        } else {
            binding?.reportListRecyclerView?.isVisible = true
            mAdapter?.submitList(dataList)
        }
    }

    override fun pageViewEvent() {
        when(mRelationType) {
            // Event pages log the event id, and all other relation types log the content and
            // episode ids. Both branches also log the comment id.
            RelationType.EVENT -> UserEventLog.pageView(
                section = section,
                page = page,
                actionName = actionName,
                meta = UserEventMeta(
                    eventId = mEventId,
                    commentId = commentId.toString()
                )
            )

            else -> UserEventLog.pageView(
                section = section,
                page = page,
                actionName = actionName,
                meta = UserEventMeta(
                    contentId = mWebtoonId,
                    episodeId = mEpisodeId,
                    commentId = commentId.toString()
                )
            )
        }
        checkTrackEventReady()
    }

    override fun pageTrackEvent() {
        // When the page is not visible, the event is not sent here; trackEventReady = true is
        // set instead.
        if(isVisibleToUser) {
            when (mRelationType) {
                RelationType.EVENT -> UserEventLog.trackExtra(
                    section = section,
                    page = page,
                    actionName = actionName,
                    meta = UserEventMeta(
                        eventId = mEventId,
                        commentId = commentId.toString()
                    )
                )
                else -> UserEventLog.trackExtra(
                    section = section,
                    page = page,
                    actionName = actionName,
                    meta = UserEventMeta(
                        contentId = mWebtoonId,
                        episodeId = mEpisodeId,
                        commentId = commentId.toString()
                    )
                )
            }

        } else {
            // The event is not lost: the flag marks it as pending instead, and
            // checkTrackEventReady, called after the page view in pageViewEvent, can act on it
            // later.
            isTrackEventReady = true
        }
    }

    // centers the list at 620dp width on wide screens, otherwise uses 20dp side margins
    class CustomItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Works in pixels from the parent's measured width. For example, at a density of 2, 620dp
         * is 1240px: a 1440px parent gives 100px on each side, while a 1080px parent gives a
         * negative value, so both sides get 20dp, which is 40px. Every item gets the same left and
         * right offsets.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            var margin = (parent.measuredWidth - 620.dpToPx()) / 2
            if(margin > 0) {
                outRect.left = margin
            } else {
                margin = 20.dpToPx()
                outRect.left = 20.dpToPx()
            }
            outRect.right = margin
        }
    }
}
