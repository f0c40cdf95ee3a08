package com.obnevik.kakaowebtoon.app.home.ticket

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket.HomeTicketIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GiftTicketReceiveHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeTicketFragment
) {

    // Reloads the ticket data when a gift ticket arrives for the shown content;
    // runs on the given dispatcher if there is one.
    suspend fun handle(event: Any) {
        // Without a dispatcher the reload is requested in the caller's coroutine context.
        if (dispatcher == null) {
            // Throws ClassCastException unless the event is a GiftTicketReceiveEvent, so callers
            // must pass only that type.
            val giftTicketEvent = event as KWEvent.GiftTicketReceiveEvent
            // Gifts for other content are ignored.
            if (giftTicketEvent.contentId == fragment.contentId) {
                fragment.vm.sendIntent(HomeTicketIntent.LoadData(fragment.contentId))
            }
        } else {
            withContext(dispatcher) {
                val giftTicketEvent = event as KWEvent.GiftTicketReceiveEvent
                if (giftTicketEvent.contentId == fragment.contentId) {
                    fragment.vm.sendIntent(HomeTicketIntent.LoadData(fragment.contentId))
                }
            }
        }
    }
}
