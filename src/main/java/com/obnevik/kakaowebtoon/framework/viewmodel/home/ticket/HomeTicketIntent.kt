/*
 * Defines the four actions the home ticket screen sends to its view model, each carrying only the
 * data its use case call needs.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class HomeTicketIntent : ViewIntent {
    data class LoadData(val contentId: String) : HomeTicketIntent()
    object CheckLoginForTicketPurchase : HomeTicketIntent()
    data class CheckLoginForTicketHistory(val ticketCount: Int) : HomeTicketIntent()
    data class ReceiveTicket(val contentId: String) : HomeTicketIntent()
}
