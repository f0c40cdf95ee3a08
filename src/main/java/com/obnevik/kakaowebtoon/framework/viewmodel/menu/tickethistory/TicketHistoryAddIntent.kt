/*
 * Lists the two requests the ticket history add view model accepts: loading the list and starting
 * from a clicked entry.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory

import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class TicketHistoryAddIntent : ViewIntent {
    /**
     * When isMoreLoad is true the view model ignores forceLoad and loads the next page.
     */
    data class LoadData(val forceLoad : Boolean = true, val isMoreLoad: Boolean = false) : TicketHistoryAddIntent()
    data class HomeStart(val clickData: TicketHistoryAddContentViewData): TicketHistoryAddIntent()
}
