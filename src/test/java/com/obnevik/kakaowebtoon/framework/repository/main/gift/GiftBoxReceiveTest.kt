/*
 * Receives a ticket gift from the gift tab of MainGiftRepository as a signed-in reader. Each test
 * opens a SignedInSession and signs in first, and the session is closed afterwards. The test lists
 * the gift tab and receives the first ticket gift, which must start out not completed. It then
 * checks that a second receive fails and that a fresh listing shows the same ticket as completed.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift

import android.app.Application
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.framework.usecase.event.SignedInSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gift box's gift tab: a ticket gift is received once, and the row then shows it as received. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftBoxReceiveTest {

    /**
     * Opened anew in setUp and closed in tearDown, so each test runs in a session of its own.
     */
    private lateinit var session: SignedInSession

    @Before
    fun setUp() {
        session = SignedInSession()
        AppDriver.signIn("gift-box-reader")
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun aTicketGiftIsReceivedOnce() {
        val repo = MainGiftRepository(MainGiftRemoteDataSource())
        val key = repo.getRepoKey()

        // filterIsInstance keeps only the ticket rows of the tab and drops every other kind of
        // row.
        val gifts = repo.getDataForEvent(key, GiftSubTabType.GIFT).blockingGet().filterIsInstance<MainGiftTicketContentViewData>()
        assertTrue(gifts.isNotEmpty())
        val gift = gifts.first()
        assertFalse(gift.isCompleted)

        val received = repo.getDataByDimFlag(key, gift, GiftSubTabType.GIFT).blockingGet() as MainGiftTicketContentViewData
        assertTrue(received.isCompleted)

        // Receiving the same gift twice must fail; runCatching catches what blockingGet throws.
        assertTrue(runCatching { repo.getDataByDimFlag(key, gift, GiftSubTabType.GIFT).blockingGet() }.isFailure)
        val again = repo.getDataForEvent(key, GiftSubTabType.GIFT).blockingGet().filterIsInstance<MainGiftTicketContentViewData>()
        // single also fails unless exactly one listed ticket carries this ticketId.
        assertEquals(true, again.single { it.ticketId == gift.ticketId }.isCompleted)
    }
}
