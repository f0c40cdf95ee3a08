/*
 * Reacts to a cash purchase event by asking the fragment's view model to reload ticket data for
 * the fragment's content with forceLoad set.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CashPurchaseHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: TicketPurchaseFragment
) {
    suspend fun handle(event: Any?) {
        // With no dispatcher the intent is sent in the caller's coroutine context; otherwise
        // withContext switches to the given dispatcher and suspends until sending returns.
        if (dispatcher == null) {
            // The cast throws ClassCastException unless event is a KWEvent.CashPurchase, so
            // callers must pass only filtered events.
            val purchase = event as KWEvent.CashPurchase
            fragment.vm.sendIntent(
                TicketPurchaseIntent.LoadData(
                    forceLoad = true,
                    contentId = fragment.contentId
                )
            )
        } else {
            withContext(dispatcher) {
                val purchase = event as KWEvent.CashPurchase
                fragment.vm.sendIntent(
                    TicketPurchaseIntent.LoadData(
                        forceLoad = true,
                        contentId = fragment.contentId
                    )
                )
            }
        }
    }
}
