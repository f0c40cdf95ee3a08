/*
 * Tests of the event page, lucky draw and raffle screens, each started with an explicit intent
 * carrying the extras those screens read, then polled with AppDriver.runUntil. fragmentOf finds a
 * screen's fragment by its tag, and eventRows reads the event list's rows through it, giving an
 * empty list until the fragment, its binding and adapter exist, so predicates answer false rather
 * than throw while the page loads. Tests that need a reader sign one in first, and tearDown clears
 * the signed-in flag after each test.
 */
package com.obnevik.kakaowebtoon.app.event

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewHolderType
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.serverapi.api.EventApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The event page, the lucky draw and the raffle, opened as their deep links open them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class EventScreensTest {

    @Before
    fun setUp() {
        AppDriver.laterStart()
    }

    @After
    fun tearDown() = LoginManager.getInstance().setIsLogin(false)

    /**
     * reified lets the as? F cast be checked at run time, so a fragment of another type gives
     * null; the cast to FragmentActivity throws for any other activity.
     */
    private inline fun <reified F> fragmentOf(activity: android.app.Activity, tag: String): F? =
        (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? F

    @Test
    fun eventPageShowsItsMissions() {
        // The event id is passed as a Long, as the event screen reads it.
        val intent = Intent(AppDriver.appContext(), EventActivity::class.java).putExtra("EXTRA_EVENT_ID", 501L)
        val activity = AppDriver.launch(EventActivity::class.java, intent)
        assertTrue(AppDriver.runUntil {
            val list = fragmentOf<EventFragment>(activity, "EventFragment")?.binding?.eventRecyclerview
            (list?.adapter as? EventAdapter)?.currentList?.any { it is EventViewData.EventMission } == true
        })
    }

    private fun eventRows(activity: android.app.Activity) =
        (fragmentOf<EventFragment>(activity, "EventFragment")?.binding?.eventRecyclerview?.adapter as? EventAdapter)?.currentList.orEmpty()

    private fun openEvent(id: Long): android.app.Activity =
        AppDriver.launch(EventActivity::class.java, Intent(AppDriver.appContext(), EventActivity::class.java).putExtra("EXTRA_EVENT_ID", id))

    @Test
    fun aQuizAnswerIsCheckedAndTheRightOneCounts() {
        AppDriver.signIn("quiz-screen-reader")
        val activity = openEvent(502L)
        // Lambdas rather than values: the fragment and quiz row are looked up again on each call,
        // as rows are replaced when the event reloads.
        val fragment = { fragmentOf<EventFragment>(activity, "EventFragment")!! }
        val quiz = { eventRows(activity).filterIsInstance<EventViewData.EventMission>().single { it.viewHolderType == EventViewHolderType.MissionQuiz } }
        fun answer(text: String) {
            // The list is laid out at 1080 by 8000 pixels so that its rows exist as child views;
            // the row taken is the first one that has a send button, the quiz row.
            val list = fragment().binding!!.eventRecyclerview.apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 8000)
            }
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.sendButton) != null }
            row.findViewById<TextView>(R.id.inputEditTextView).text = text
            // The click guard is reset before each answer; this test clicks send twice.
            AppDriver.resetClickGuard()
            row.findViewById<View>(R.id.sendButton).performClick()
        }
        // Reads the title argument of the centred result dialog; null while no such dialog is
        // shown.
        fun dialogTitle() = (fragment().childFragmentManager.findFragmentByTag("CommonBottomSheetCenterDialogFragment") as? CommonBottomSheetCenterDialogFragment)
            ?.arguments?.getString(CommonBottomSheetCenterDialogFragment.ARGS_DIALOG_TITLE)
        assertTrue(AppDriver.runUntil { eventRows(activity).any { it is EventViewData.EventMission && it.viewHolderType == EventViewHolderType.MissionQuiz } })

        // A wrong answer is told so on the spot; the mission stays open.
        answer("loses")
        assertTrue(AppDriver.runUntil { dialogTitle() == activity.getString(R.string.crm_quiz_incorrect_answer_popup) })
        (fragment().childFragmentManager.findFragmentByTag("CommonBottomSheetCenterDialogFragment") as CommonBottomSheetCenterDialogFragment).dismissNow()
        assertTrue(!quiz().missionCompleted)

        // The right one (blanks and case aside) reaches the server, and the mission is done.
        answer(" Wins ")
        assertTrue(AppDriver.runUntil { quiz().missionCompleted })
        // The correct-answer title is formatted with the ticket-gift string, the reward the quiz
        // gives.
        assertEquals(activity.getString(R.string.crm_quiz_correct_answer_popup, activity.getString(R.string.common_ticket_gift)), dialogTitle())
    }

    @Test
    fun aCommentOnTheEventIsListedOnItsPage() {
        AppDriver.signIn("event-comment-reader")
        // The comment goes to the server before the page opens, so the page's first load includes
        // it; blockingGet waits for the write.
        CommentListRemoteDataSource().writeComment(0L, 502L, RelationType.EVENT, false, "See you at the launch").blockingGet()

        val activity = openEvent(502L)
        assertTrue(AppDriver.runUntil {
            eventRows(activity).any { it is EventViewData.EventCommentModule && it.content == "See you at the launch" }
        })
    }

    @Test
    fun luckyDrawRunsAndShowsItsPrize() {
        AppDriver.signIn("lucky-screen-reader")
        // The draw, reward and lucky-draw ids are passed as strings.
        val intent = Intent(AppDriver.appContext(), LotteryActivity::class.java)
            .putExtra("EXTRA_DRAW_ID", "811").putExtra("EXTRA_REWARD_ID", "5011").putExtra("EXTRA_LUCKY_DRAW_ID", "1")
        val activity = AppDriver.launch(LotteryActivity::class.java, intent)
        val lottery = { fragmentOf<LotteryFragment>(activity, "LotteryFragment") }
        val start = { lottery()?.view?.findViewById<View>(R.id.startButton) }
        // The start button is waited for until it is both visible and enabled, as a click before
        // that would not start the draw.
        assertTrue(AppDriver.runUntil { start()?.let { it.visibility == View.VISIBLE && it.isEnabled } == true })

        start()!!.performClick()
        assertTrue(AppDriver.runUntil {
            // The slot fragment lives inside the lottery fragment's child fragments; the prize
            // shows once its reward text is set.
            val slot = lottery()?.childFragmentManager?.findFragmentByTag("LotterySlotFragment") as? LotterySlotFragment
            slot?.binding?.rewardLayout?.rewardTextView?.text.isNullOrEmpty() == false
        })
    }

    @Test
    fun raffleShowsThePrizeOfAReaderWhoEnteredItsEvent() {
        AppDriver.signIn("raffle-screen-reader")
        // one check-in to the raffle's event enters the reader
        KoinJavaComponent.get<EventApi>(EventApi::class.java).sendEventCollectMission(JsonObject().apply {
            add("custom_props", JsonObject().apply { addProperty("quest_campaign_id", "501") })
        }).blockingGet()

        val intent = Intent(AppDriver.appContext(), RaffleActivity::class.java)
            .putExtra("EXTRA_UID", LoginManager.getInstance().getUserId()).putExtra("EXTRA_REWARD_ID", "901")
        val activity = AppDriver.launch(RaffleActivity::class.java, intent)
        assertTrue(AppDriver.runUntil {
            fragmentOf<RaffleFragment>(activity, "RaffleFragment")?.view?.findViewById<TextView>(R.id.nameTextView)
                ?.text?.toString() == "Signed Morning Lantern poster"
        })
    }
}
