package com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket

import android.app.Application
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketType
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketRepository
import com.obnevik.kakaowebtoon.framework.usecase.event.SignedInSession
import com.obnevik.kakaowebtoon.framework.usecase.home.ticket.HomeTicketUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketChargeHistoryViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket.HomeTicketViewState
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Tickets of a title: buying them is refused while billing stays unpaid (no cash), and a received
 * gift ticket shows in the title's charge history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketPurchaseUseCaseTest {

    private lateinit var session: SignedInSession

    @Before
    fun setUp() {
        session = SignedInSession()
        KWRegion.setGlobalRegion()
        session.signIn("ticket-reader@example.com")
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun buyingATicketIsRefusedWhileUnpaid() = runBlocking {
        val useCase = TicketPurchaseUseCase(TicketPurchaseRepository(TicketPurchaseRemoteDataSource()))
        val offer = useCase.loadTicketPurchaseList(true, "1002").toList().last()
        assertEquals(TicketPurchaseViewState.UiState.UI_DATA_CHANGED, offer.uiState)

        val ticket = TicketPurchaseContentViewData(contentId = 1002, type = TicketType.POSSESS, singlePrice = 300, ticketCount = 1)
        val last = useCase.postTicketPurchase(ticket, "1002", 300, listOf(1L), listOf(1L), 300L, TicketType.POSSESS).toList().last()
        assertEquals(TicketPurchaseViewState.UiState.UI_POST_PURCHASE_NO_CASH, last.uiState)
    }

    @Test
    fun aReceivedGiftTicketIsListedInTheChargeHistory() = runBlocking {
        val received = HomeTicketUseCase(
            HomeTicketRepository(HomeTicketRemoteDataSource()),
            HomeWebtoonRepository(HomeWebtoonRemoteDataSource(), HomeWebtoonLocalDataSource())
        ).receiveTicket("1001").toList().last()
        assertEquals(HomeTicketViewState.UiState.UI_TICKET_RECEIVED, received.uiState)

        val history = HomeTicketChargeHistoryUseCase(HomeTicketChargeHistoryRepository())
            .loadHomeTicketChargeHistoryList("1001", null).toList().blockingGet().last()
        assertEquals(HomeTicketChargeHistoryViewState.UiState.UI_DATA_CHANGED, history.uiState)
        val rows = history.data!!.filterIsInstance<HomeTicketChargeHistoryContentViewData>()
        assertEquals(1, rows.size)
        assertTrue(rows.single().addNum!!.contains("2"))
    }
}
