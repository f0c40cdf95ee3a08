/*
 * Reloads the fragment's ticket data after a successful ticket purchase for the same content,
 * unless the purchase was entered from the home download path. Every other result type, and events
 * for other content, are ignored. A non-null dispatcher makes the work run inside withContext on
 * it. A null one runs it in the caller's context, with identical logic.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import com.obnevik.kakaowebtoon.framework.constants.TicketPurchaseResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket.HomeTicketIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TicketPurchaseResultHandler (
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeTicketFragment
){
    suspend fun invoke(value: Any?) {
        dispatcher?.run {
            withContext(this){
                // The cast throws ClassCastException if value is null or any other event type.
                with (value as KWEvent.TicketPurchaseResultEvent) {
                    when(this.ticketPurchaseResultEvent) {
                        TicketPurchaseResultEventType.TICKET_PURCHASE_SUCCESS -> {
                            // For example, a success event with a matching contentId but enterType
                            // HOME_DOWNLOAD sends no LoadData intent.
                            if (this.contentId == fragment.contentId &&
                                this.enterType != EnterType.HOME_DOWNLOAD) {
                                fragment.vm.sendIntent(HomeTicketIntent.LoadData(fragment.contentId))
                            }
                        }
                        else -> {}
                    }
                }
            }
        } ?: run {
            with (value as KWEvent.TicketPurchaseResultEvent) {
                when(this.ticketPurchaseResultEvent) {
                    TicketPurchaseResultEventType.TICKET_PURCHASE_SUCCESS -> {
                        if (this.contentId == fragment.contentId &&
                            this.enterType != EnterType.HOME_DOWNLOAD) {
                            fragment.vm.sendIntent(HomeTicketIntent.LoadData(fragment.contentId))
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
