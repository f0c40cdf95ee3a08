/*
 * Requests that a ticket purchase screen sends: one loads a content's ticket list, the other
 * submits a purchase with package ids, quantities, price and ticket type.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketType
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class TicketPurchaseIntent : ViewIntent {
    /**
     * forceLoad defaults to true and is passed unchanged to the use case's list load.
     */
    data class LoadData(
        val forceLoad: Boolean = true,
        val contentId: String, //웹툰 id
    ) : TicketPurchaseIntent()

    /**
     * ticketPackageId and quantity are separate lists, handed to the use case in this order.
     */
    data class PostTicketPurchase(
        val data:TicketPurchaseContentViewData,
        val contentId: String, //웹툰 id
        val cnt: Int = 0,
        val ticketPackageId: List<Long>,
        val quantity: List<Long>,
        val ticketPrice: Long = 0,
        val ticketType: TicketType
    ) : TicketPurchaseIntent()

}
