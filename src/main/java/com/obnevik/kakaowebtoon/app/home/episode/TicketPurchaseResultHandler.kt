/*
 * Runs a TicketPurchaseResultAction for an event delivered as Any, first switching to the given
 * dispatcher when one is supplied.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class TicketPurchaseResultHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeEpisodeFragment,
) {
    suspend fun handle(event: Any) {
        // The unchecked cast throws ClassCastException for any other event type, so only
        // TicketPurchaseResultEvent values may be passed in.
        val action = TicketPurchaseResultAction(event as KWEvent.TicketPurchaseResultEvent, fragment)
        // Without a dispatcher the event is handled in the collector's context
        if (dispatcher == null) {
            action.run()
        } else {
            withContext(dispatcher) {
                action.run()
            }
        }
    }
}
