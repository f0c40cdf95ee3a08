/*
 * Applies a ticket purchase result to ViewerManagerFragment. On success it reloads the purchased
 * episode with the bought ticket type, and on failure it hands off to the fragment's
 * dismiss-and-maybe-finish path. The nested handle function runs on the given dispatcher, or in
 * the caller's context when there is none.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import com.obnevik.kakaowebtoon.framework.constants.TicketPurchaseResultEventType
import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun handleTicketPurchaseResultEvent(it: Any?, ctx: CoroutineDispatcher?, fragment: ViewerManagerFragment) {
    fun handle() {
        val event = it as KWEvent.TicketPurchaseResultEvent
        when (event.ticketPurchaseResultEvent) {
            TicketPurchaseResultEventType.TICKET_PURCHASE_SUCCESS -> {
                // An episode id of "0" skips the reload. Any other id must parse as a Long, or
                // toLong throws NumberFormatException.
                if (event.episodeId != "0") {
                    fragment.loadDataForReserved(
                        event.episodeId.toLong(),
                        PassAction.ViewerAfterTicketPurchase(),
                        when (event.ticketType) {
                            ViewerTicketType.RENTAL.name -> ViewerTicketType.RENTAL
                            ViewerTicketType.POSSESSION.name -> ViewerTicketType.POSSESSION
                            else -> null
                        },
                        true
                    )
                }
            }
            TicketPurchaseResultEventType.TICKET_PURCHASE_FAIL -> {
                fragment.dismissLoadingViewAndActivityFinishIfNeed()
            }
            else -> {}
        }
    }
    // Without a dispatcher the event is handled in the caller's context.
    if (ctx == null) handle() else withContext(ctx) { handle() }
}
