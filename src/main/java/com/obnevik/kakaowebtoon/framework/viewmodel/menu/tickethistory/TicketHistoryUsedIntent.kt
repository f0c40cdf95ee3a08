/*
 * Intents for the used-ticket history screen: load the history, or open an entry the user clicked.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory

import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class TicketHistoryUsedIntent : ViewIntent {
    /**
     * When isMoreLoad is true, the view model loads the next page and ignores forceLoad.
     */
    data class LoadData(val forceLoad: Boolean = true, val isMoreLoad: Boolean = false) : TicketHistoryUsedIntent()

    data class HomeStart(val clickData: TicketHistoryUsedContentViewData) : TicketHistoryUsedIntent()
}
