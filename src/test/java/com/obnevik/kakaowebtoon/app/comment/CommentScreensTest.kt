/*
 * Tests of an episode's comment list, its reply and report screens, and a title's comment tab, run
 * with Robolectric through AppDriver. Most tests follow the same order: sign in a reader with
 * AppDriver.signIn, seed comments with post, open the list with AppDriver.openComments, then poll
 * with AppDriver.runUntil until the list adapter's currentList shows the expected rows. post
 * writes as whoever is signed in, so signing in as a writer, posting, then signing in as a reader
 * makes the comment someone else's. The helpers comments, row, write and dialog read the open
 * fragment's binding and child fragments. The helpers never cache a list; each call reads it
 * again.
 */
package com.obnevik.kakaowebtoon.app.comment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.AppDriver.tap
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.comment.list.CommentListAdapter
import com.obnevik.kakaowebtoon.app.comment.list.CommentListFragment
import com.obnevik.kakaowebtoon.app.comment.reply.CommentReplyAdapter
import com.obnevik.kakaowebtoon.app.comment.reply.CommentReplyFragment
import com.obnevik.kakaowebtoon.app.comment.report.CommentReportActivity
import com.obnevik.kakaowebtoon.app.comment.report.CommentReportAdapter
import com.obnevik.kakaowebtoon.app.comment.report.CommentReportClickHolder
import com.obnevik.kakaowebtoon.app.home.comment.list.HomeCommentListAdapter
import com.obnevik.kakaowebtoon.app.home.comment.list.HomeCommentListFragment
import com.obnevik.kakaowebtoon.app.home.webtoon.HomeBottomPagerAdapter
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData.CommentData
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData
import com.obnevik.kakaowebtoon.framework.usecase.comment.CommentReportUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.report.CommentReportViewState
import com.obnevik.kakaowebtoon.serverapi.api.CommentApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The comment screens of an episode against the stand-in server, which keeps comments in memory:
 * reading and paging, writing and deleting, like, block, replies and report. The server lives for
 * the whole run, so each test uses an episode of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class CommentScreensTest {

    @Before
    fun setUp() {
        AppDriver.laterStart()
    }

    /** The run's tests share one JVM: none leaves a reader signed in. */
    @After
    fun tearDown() = LoginManager.getInstance().setIsLogin(false)

    /** Writes a comment as the signed-in reader, through the app's own CommentApi. */
    private fun post(episode: Long, text: String) {
        // The request body that the comment API takes; contentId is the episode divided by 100
        // with integer division, so episode 100102 gives contentId 1001.
        val body = JsonObject().apply {
            addProperty("contentId", episode / 100)
            addProperty("relationId", episode)
            addProperty("relationType", RelationType.EPISODE.name)
            addProperty("spoiling", false)
            addProperty("text", text)
        }
        // blockingGet waits for the server's answer, and the assert stops the test on any failed
        // write, so the counts checked later can rely on every post having landed.
        assertTrue(KoinHelper.getObj<CommentApi>().writeComment(body).blockingGet().isSuccessful)
    }

    /**
     * Keeps only the CommentData rows of the adapter's current list, dropping rows of any other
     * type; binding!! throws if the fragment's view is gone.
     */
    private fun comments(fragment: CommentListFragment): List<CommentData> =
        (fragment.binding!!.commentListRecyclerView.adapter as CommentListAdapter).currentList.filterIsInstance<CommentData>()

    /** The row of a comment, laid out so that its buttons can be tapped. */
    private fun row(fragment: CommentListFragment, text: String): View {
        // Robolectric does not lay the list out by itself; measuring and laying it out at a fixed
        // 1080 by 4000 pixels makes the RecyclerView create child views for the rows that fit in
        // that height.
        val list = fragment.binding!!.commentListRecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // A row is matched by the exact text of its commentTextView; when none matches, the error
        // lists every row text that was found, to show what the list held instead.
        return rows.firstOrNull { it.findViewById<android.widget.TextView>(R.id.commentTextView)?.text?.toString() == text }
            ?: error("no row '$text' among " + rows.map { it.findViewById<android.widget.TextView>(R.id.commentTextView)?.text })
    }

    /**
     * Sets the input box and taps send; the tap does nothing if the button is off, as it is for a
     * blank box.
     */
    private fun write(fragment: CommentListFragment, text: String) {
        fragment.binding!!.inputEditTextView.setText(text)
        tap(fragment.binding!!.sendButton)
    }

    /**
     * Gives null both when no fragment has the tag and when the fragment found is not a
     * DialogFragment.
     */
    private fun dialog(fragment: androidx.fragment.app.Fragment, tag: String): DialogFragment? =
        fragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment

    @Test
    fun anEpisodesCommentsListNewestFirstAndPageOn() {
        // Each test uses a different episode number so that comments posted by other tests do not
        // show up in its list.
        val episode = 100102L
        AppDriver.signIn("comment-reader-list")
        (1..35).forEach { post(episode, "comment $it") }
        val fragment = AppDriver.openComments(episode)
        // 35 comments are posted, but the first load stops at 30 rows.
        assertTrue(AppDriver.runUntil { comments(fragment).size == 30 })
        // Newest first: the last one posted, "comment 35", heads the list.
        assertEquals("comment 35", comments(fragment).first().content)

        // Asks for more from the current row count (30); the remaining five arrive, so the list
        // reaches all 35 and ends with the oldest, "comment 1".
        fragment.loadMore(comments(fragment).size, 10, 25)
        assertTrue(AppDriver.runUntil { comments(fragment).size == 35 })
        assertEquals("comment 1", comments(fragment).last().content)
    }

    @Test
    fun aWrittenCommentComesFirstAndDeletingRemovesIt() {
        val episode = 100103L
        AppDriver.signIn("comment-reader-write")
        post(episode, "an older one")
        val fragment = AppDriver.openComments(episode)
        // One comment exists before the screen writes its own, so the checks below also cover the
        // order of the two.
        assertTrue(AppDriver.runUntil { comments(fragment).size == 1 })

        // An empty or blank box sends nothing, as the send button stays off.
        fragment.binding!!.inputEditTextView.setText("   ")
        assertFalse(fragment.binding!!.sendButton.isEnabled)

        write(fragment, "my first comment")
        // The new comment is expected at the top, ahead of the older one.
        assertTrue(AppDriver.runUntil { comments(fragment).firstOrNull()?.content == "my first comment" })
        // The server keeps it: a fresh screen lists it too.
        val again = AppDriver.openComments(episode)
        assertTrue(AppDriver.runUntil { comments(again).map { it.content } == listOf("my first comment", "an older one") })

        // The delete button is found on the freshly opened screen's row, since that screen lists
        // both comments.
        tap(row(again, "my first comment").findViewById(R.id.deleteButton))
        assertTrue(AppDriver.runUntil { comments(again).map { it.content } == listOf("an older one") })
    }

    @Test
    fun aLikeRaisesItsCount() {
        val episode = 100104L
        AppDriver.signIn("comment-writer-like")
        post(episode, "like me")
        // Switching to a second reader makes "like me" another user's comment, so the like comes
        // from someone other than its writer.
        AppDriver.signIn("comment-reader-like")
        val fragment = AppDriver.openComments(episode)
        assertTrue(AppDriver.runUntil { comments(fragment).size == 1 })

        tap(row(fragment, "like me").findViewById(R.id.likeButton))
        // single() also checks that the like did not duplicate the row.
        assertTrue(AppDriver.runUntil { comments(fragment).single().let { it.likeCount == 1 && it.isLiked } })
    }

    @Test
    fun aBlockedUsersCommentsAreHiddenUntilUnblocked() {
        val episode = 100105L
        AppDriver.signIn("comment-writer-block")
        post(episode, "from a stranger")
        AppDriver.signIn("comment-reader-block")
        val fragment = AppDriver.openComments(episode)
        assertTrue(AppDriver.runUntil { comments(fragment).size == 1 })

        // more -> block, then the confirm popup
        tap(row(fragment, "from a stranger").findViewById(R.id.moreButton))
        // The more button opens a bottom sheet; its second button is block, which then asks for
        // confirmation in a centred sheet.
        assertTrue(AppDriver.runUntil { dialog(fragment, "CommonBottomSheetDialogFragment")?.view != null })
        tap(dialog(fragment, "CommonBottomSheetDialogFragment")!!.requireView().findViewById(R.id.secondButton))
        assertTrue(AppDriver.runUntil { dialog(fragment, "CommonBottomSheetCenterDialogFragment")?.view != null })
        tap(dialog(fragment, "CommonBottomSheetCenterDialogFragment")!!.requireView().findViewById(R.id.confirmButton))
        // A blocked comment stays in the list, marked isBlocked rather than removed.
        assertTrue(AppDriver.runUntil { comments(fragment).single().isBlocked })

        // Unblocking is driven through the fragment's sendBlock with the comment's id and writer
        // name, rather than through taps.
        fragment.sendBlock(comments(fragment).single().commentId, false, true, comments(fragment).single().userName)
        assertTrue(AppDriver.runUntil { !comments(fragment).single().isBlocked })
    }

    @Test
    fun aReplyAppearsUnderItsParent() {
        val episode = 100201L
        AppDriver.signIn("comment-reader-reply")
        post(episode, "a parent")
        val fragment = AppDriver.openComments(episode)
        assertTrue(AppDriver.runUntil { comments(fragment).size == 1 })

        tap(row(fragment, "a parent").findViewById(R.id.replyButton))
        // Filled in by the predicate below once the reply fragment has a view; the assert fails
        // the test before reply could be read unset.
        lateinit var reply: CommentReplyFragment
        assertTrue(AppDriver.runUntil {
            ((AppDriver.top() as? CommentReplyActivity)?.supportFragmentManager?.findFragmentByTag("CommentReplyFragment") as? CommentReplyFragment)
                ?.takeIf { it.view != null }?.also { reply = it } != null
        })
        reply.binding!!.inputEditTextView.setText("a reply")
        tap(reply.binding!!.sendButton)
        // Only ReplyComment rows are compared, so the parent and any other rows in the reply list
        // do not count.
        assertTrue(AppDriver.runUntil {
            (reply.binding!!.replyRecyclerView.adapter as CommentReplyAdapter).currentList
                .filterIsInstance<CommentReplyViewData.ReplyComment>().map { it.content } == listOf("a reply")
        })
    }

    @Test
    fun aReportReachesTheServer() {
        val episode = 100202L
        AppDriver.signIn("comment-writer-report")
        post(episode, "report me")
        AppDriver.signIn("comment-reader-report")
        val fragment = AppDriver.openComments(episode)
        assertTrue(AppDriver.runUntil { comments(fragment).size == 1 })

        // more -> report opens the report screen; the first reason is sent
        tap(row(fragment, "report me").findViewById(R.id.moreButton))
        assertTrue(AppDriver.runUntil { dialog(fragment, "CommonBottomSheetDialogFragment")?.view != null })
        // In the more sheet the first button is report, which starts CommentReportActivity.
        tap(dialog(fragment, "CommonBottomSheetDialogFragment")!!.requireView().findViewById(R.id.firstButton))
        assertTrue(AppDriver.runUntil { AppDriver.top() is CommentReportActivity })
        val report = AppDriver.top() as CommentReportActivity
        val screen = report.supportFragmentManager.findFragmentByTag("CommentReportFragment")!!
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.reportListRecyclerView)
        // Waits for more than one row, so that the reasons have arrived and not just one row.
        assertTrue(AppDriver.runUntil { (list.adapter?.itemCount ?: 0) > 1 })
        tap(screen.requireView().findViewById(R.id.reportButton))
        // The report screen finishes itself once the server accepts the report.
        assertTrue(AppDriver.runUntil { report.isFinishing })
    }

    /** Before its reasons arrive the report list has no input row: asking for that row's position answers -1. */
    @Test
    fun aReportListWithNoInputRowHasNoInputPosition() {
        // The click holder and text watcher do nothing; the test only needs an adapter with no
        // list submitted.
        val clickHolder = object : CommentReportClickHolder {
            override fun editTextFocusOn() {}
            override fun editTextFocusOff() {}
            override fun showWebPage(reportData: CommentReportViewData.ReportData) {}
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        }
        assertEquals(-1, CommentReportAdapter(clickHolder, textWatcher) {}.getEditTextPosition())
    }

    /** After signing out and in as another reader, the same episode's comments are that reader's: no mark of the first one's. */
    @Test
    fun anotherReaderSeesTheListAsTheirOwn() {
        val episode = 100204L
        AppDriver.signIn("comment-reader-first")
        post(episode, "first reader's")
        // The first reader's own comment is marked isMine while that reader is signed in.
        assertTrue(AppDriver.openComments(episode).let { f -> AppDriver.runUntil { comments(f).singleOrNull()?.isMine == true } })
        // All screens are closed and the reader logged out before the second one signs in, so the
        // next list is loaded fresh.
        AppDriver.finishAll()
        LoginManager.getInstance().logout()
        AppDriver.signIn("comment-reader-second")
        val fragment = AppDriver.openComments(episode)
        // The same comment must now read isMine false, as it belongs to the first reader.
        assertTrue(AppDriver.runUntil { comments(fragment).singleOrNull()?.isMine == false })
    }

    /** A second report of the same comment comes back as the one the report screen tells the reader of. */
    @Test
    fun aRepeatedReportIsAnsweredAsAlreadyReported() {
        AppDriver.signIn("comment-writer-report-twice")
        post(100203L, "report me twice")
        AppDriver.signIn("comment-reader-report-twice")
        // The comment id is taken from the screen's list, as the server assigns it.
        val id = AppDriver.openComments(100203L).let { f -> assertTrue(AppDriver.runUntil { comments(f).size == 1 }); comments(f).single().commentId }
        val useCase = KoinHelper.getObj<CommentReportUseCase>()
        // The reason key is the first ReportData row of the local reason list, the same rows the
        // report screen lists.
        val reason = CommentReportLocalDataSource().getReportData().blockingGet().filterIsInstance<CommentReportViewData.ReportData>().first().dataSourceKey

        // reportComment returns a flow; last() waits for its final state, the one that says how
        // the report ended.
        assertEquals(CommentReportViewState.UiState.UI_REPORT_COMPLETED, runBlocking { useCase.reportComment(id, reason, null).last() }.uiState)
        val again = runBlocking { useCase.reportComment(id, reason, null).last() }
        assertEquals(CommentReportViewState.UiState.UI_REPORT_COMPLETED_FAILURE, again.uiState)
        // The second report of the same comment ends in failure, and the error type names the
        // already-reported case.
        assertEquals(ErrorConstants.COMMENT_REPORT_ALREADY_REPORT.name, again.errorInfo?.errorType)
    }

    /** A title with no comments: its home's comment tab lists the adapter's empty row, not a blank page. */
    @Test
    fun aTitleWithNoCommentsShowsTheEmptyRow() {
        // The test signs no one in and opens the home of title 1006, which has no comments.
        val webtoon = AppDriver.openHome("1006")
        val pager = webtoon.binding!!.bottomViewPager
        // The pager must have its pages before a tab can be picked; convertToPosition maps the tab
        // to its page index.
        assertTrue(AppDriver.runUntil { (pager.adapter?.count ?: 0) > 0 })
        pager.currentItem = (pager.adapter as HomeBottomPagerAdapter).convertToPosition(HomeBottomPagerAdapter.HomeBottomTab.COMMENT_LIST)
        assertTrue(AppDriver.runUntil {
            webtoon.childFragmentManager.fragments.filterIsInstance<HomeCommentListFragment>().firstOrNull { it.view != null }
                ?.let { (it.binding!!.commentListRecyclerView.adapter as HomeCommentListAdapter).currentList }
                ?.filterIsInstance<CommentData>()?.any { it.viewHolderType == CommentListViewHolderType.Empty } == true
        })
    }
}
