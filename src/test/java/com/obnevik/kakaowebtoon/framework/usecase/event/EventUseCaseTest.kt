/*
 * Drives EventUseCase through one attendance cycle: it loads the page, checks that the first
 * attendance mission is available, attends, attends again, then reloads. Each step collects its
 * Flow with toList and keeps only the last emitted state, so any loading states before it are
 * ignored. A new SignedInSession is made for each test, and signIn has to follow it because the
 * session starts with the login flag cleared.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import android.app.Application
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.framework.repository.event.EventRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.event.EventRepository
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewHolderType
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState.UiState
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An event page's attendance check-in, which counts once a day, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventUseCaseTest {

    /**
     * Rebuilt before each test and closed after it, so Koin and the server never carry over from
     * one test to the next.
     */
    private lateinit var session: SignedInSession

    @Before
    fun setUp() {
        session = SignedInSession()
        // Has to come after SignedInSession, because its init sets the login flag to false.
        AppDriver.signIn("event-reader")
    }

    @After
    fun tearDown() = session.close()

    /**
     * The guard at the start waits out the last minute of a UTC day. For example, with
     * currentTimeMillis % 86_400_000 equal to 86_370_000, 30_000 ms are left, which is under
     * 60_000, so the test sleeps 31_000 ms and runs in the next day.
     */
    @Test
    fun anAttendanceCountsOnceADay() = runBlocking {
        // The server counts check-ins by the UTC day: a test that ran across midnight would meet two days.
        (86_400_000 - System.currentTimeMillis() % 86_400_000).takeIf { it < 60_000 }?.let { Thread.sleep(it + 1_000) }
        val useCase = EventUseCase(EventRepository(EventRemoteDataSource()))

        val page = useCase.loadData(true, 501).toList().last()
        // Only MissionAttendance rows count as days; EventMission rows of any other holder type
        // are dropped.
        val days = page.data!!.filterIsInstance<EventViewData.EventMission>().filter { it.viewHolderType == EventViewHolderType.MissionAttendance }
        // A fresh reader sees three attendance days, with the first one current and none
        // completed. Every later assert depends on this starting point.
        assertEquals(3, days.size)
        assertTrue(days.first().isCurrentAttendance)
        assertFalse(days.any { it.missionCompleted })

        val first = days.first()
        // The click data is built from the first day's round. The checked state then carries the
        // missionData and id that the attendance calls reuse.
        val checked = useCase.checkAvailableEvent(EventMissionData().makeAttendanceClick(first.missionRound, 501), 501, first.id, "ATTENDANCE")
            .toList().last()
        assertEquals(UiState.UI_DATA_CHECK_AVAILABLE, checked.uiState)
        assertEquals(true, checked.available)

        // Attending with the checked state marks the first mission as completed in the returned
        // page.
        val attended = useCase.attendance(checked.missionData, 501, checked.id).toList().last()
        assertEquals(UiState.UI_DATA_CHANGED_ATTENDANCE, attended.uiState)
        assertTrue(attended.data!!.filterIsInstance<EventViewData.EventMission>().first().missionCompleted)

        // Sending the same mission data a second time on the same day is refused, not counted
        // twice.
        val again = useCase.attendance(checked.missionData, 501, checked.id).toList().last()
        assertEquals(UiState.UI_DATA_CHANGED_ATTENDANCE_FAILURE, again.uiState)

        val reloaded = useCase.loadData(true, 501).toList().last()
        // Reloading shows the reward module's done count at 1, and no day stays current because
        // today's check-in is used up.
        val progress = reloaded.data!!.filterIsInstance<EventViewData.EventRewardModule>().first()
        assertEquals(1, progress.done)
        assertFalse(reloaded.data!!.filterIsInstance<EventViewData.EventMission>().any { it.isCurrentAttendance })
    }
}
