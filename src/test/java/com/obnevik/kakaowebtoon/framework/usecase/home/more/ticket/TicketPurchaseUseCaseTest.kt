package com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket

import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseRepository
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseViewState
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Buying a title's tickets is refused while billing stays unpaid (no cash).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class TicketPurchaseUseCaseTest {

    @Test
    fun buyingATicketIsRefusedWhileUnpaid() = runBlocking {
        AppDriver.laterStart()
        AppDriver.signIn("ticket-reader@example.com")
        val useCase = TicketPurchaseUseCase(TicketPurchaseRepository(TicketPurchaseRemoteDataSource()))

        val ticket = TicketPurchaseContentViewData(contentId = 1002, type = TicketType.POSSESS, singlePrice = 300, ticketCount = 1)
        val last = useCase.postTicketPurchase(ticket, "1002", 300, listOf(1L), listOf(1L), 300L, TicketType.POSSESS).toList().last()
        assertEquals(TicketPurchaseViewState.UiState.UI_POST_PURCHASE_NO_CASH, last.uiState)
    }
}
