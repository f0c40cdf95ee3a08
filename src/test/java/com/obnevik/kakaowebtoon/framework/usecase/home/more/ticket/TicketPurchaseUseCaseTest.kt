/*
 * Runs the ticket purchase use case against the server that StandInApplication provides. It loads
 * a title's ticket list, picks the first rental package and posts a purchase of two. Only the last
 * state of each Flow is checked. The test expects the no-cash refusal, with a cash price equal to
 * the count times the package price.
 */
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
 * Buying a title's tickets is refused while billing stays unpaid (no cash), at the chosen package's price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class TicketPurchaseUseCaseTest {

    /** The offered rental package, bought twice, is refused for want of cash at its own price. */
    @Test
    fun buyingARentalPackageIsRefusedWhileUnpaidAtItsPrice() = runBlocking {
        // Runs before signIn, as in the other tests under StandInApplication.
        AppDriver.laterStart()
        AppDriver.signIn("ticket-reader@example.com")
        // The use case is built by hand on its repository and remote data source, not taken from
        // Koin.
        val useCase = TicketPurchaseUseCase(TicketPurchaseRepository(TicketPurchaseRemoteDataSource()))

        // first throws if the list has no RENTAL entry, which fails the test.
        val ticket = useCase.loadTicketPurchaseList(true, "1002").toList().last().data!!
            .filterIsInstance<TicketPurchaseContentViewData>().first { it.type == TicketType.RENTAL }
        // The package id, quantity, price and type all come from the loaded ticket, and the count
        // passed is 2.
        val last = useCase.postTicketPurchase(ticket, "1002", 2, ticket.ticketPackageId!!, ticket.quantity!!, ticket.originalPrice, ticket.type).toList().last()
        assertEquals(TicketPurchaseViewState.UiState.UI_POST_PURCHASE_NO_CASH, last.uiState)
        // The quoted cash price is the count times the package's originalPrice; for example, an
        // originalPrice of 5 gives 10.
        assertEquals(2 * ticket.originalPrice, last.purchaseResponseData!!.cashPrice)
    }
}
