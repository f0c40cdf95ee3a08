/*
 * Reloads the ticket screen data when a refresh-count event names this fragment's content,
 * optionally switching to a given dispatcher first.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket.HomeTicketIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal suspend fun HomeTicketFragment.handleRefreshTicketCount(
    event: KWEvent.RefreshTicketCountEvent,
    mainDispatcher: CoroutineDispatcher? = null
) {
    val block = {
        if (event.contentId == this.contentId) {
            vm.sendIntent(HomeTicketIntent.LoadData(this.contentId))
        }
    }

    // Without a dispatcher the check runs in the caller's current context.
    if (mainDispatcher == null) {
        block()
        return
    }

    withContext(mainDispatcher) {
        block()
    }
}
