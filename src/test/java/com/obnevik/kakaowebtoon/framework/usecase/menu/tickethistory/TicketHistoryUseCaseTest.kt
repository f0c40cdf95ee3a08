/*
 * Checks that one TicketHistoryAddUseCase answers UI_NEED_LOGIN while no reader is signed in and
 * UI_DATA_EMPTY_CONTENT once AppDriver.signIn has run, judging each load by the last state it
 * emits. setUp builds a new SignedInSession for every test, and tearDown closes it.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.tickethistory

import android.app.Application
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddRepository
import com.obnevik.kakaowebtoon.framework.usecase.event.SignedInSession
import com.obnevik.kakaowebtoon.framework.usecase.event.states
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryAddViewState.UiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Ticket history asks a signed-out reader to sign in, and tells a reader without tickets that it is empty. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketHistoryUseCaseTest {

    private lateinit var session: SignedInSession

    @Before
    fun setUp() {
        session = SignedInSession()
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun signedOutAsksForLoginAndNoTicketsIsEmpty() {
        val history = TicketHistoryAddUseCase(TicketHistoryAddRepository(TicketHistoryAddRemoteDataSource()))
        // states() collects what the load emits, and only the last state is compared, so any
        // earlier loading states don't affect the result.
        assertEquals(UiState.UI_NEED_LOGIN, history.loadTicketHistoryAddList(true).states().last().uiState)

        // The same use case instance loads again after sign-in, so the different answer comes from
        // the sign-in and not from a new object.
        AppDriver.signIn("ticket-reader")
        assertEquals(UiState.UI_DATA_EMPTY_CONTENT, history.loadTicketHistoryAddList(true).states().last().uiState)
    }
}
