/*
 * Reacts to a ticket-cancel-success event for the fragment's own content by asking its view model
 * to reload ticket data, then launching the refund snackbar display on the fragment lifecycle's
 * coroutine scope. When a dispatcher is given, the work runs inside withContext on it. Otherwise
 * it runs in the caller's context. Both branches do the same steps.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import androidx.lifecycle.coroutineScope
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket.HomeTicketIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketCancelSuccessHandler (
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeTicketFragment
) {

    suspend fun invoke(value: Any?) {
        dispatcher?.run {
            withContext(this){
                // The cast throws ClassCastException if value is null or any other event type.
                with (value as KWEvent.TicketCancelSuccessEvent) {
                    if (this.contentId == fragment.contentId) {
                        fragment.vm.sendIntent(HomeTicketIntent.LoadData(fragment.contentId))
                        fragment.lifecycle?.coroutineScope?.launch(
                                block = { fragment.showRefundSnackbarWhenResumed(fragment.lifecycle) })
                    }
                }
            }
        } ?: run {
            with (value as KWEvent.TicketCancelSuccessEvent) {
                if (this.contentId == fragment.contentId) {
                    fragment.vm.sendIntent(HomeTicketIntent.LoadData(fragment.contentId))
                    fragment.lifecycle?.coroutineScope?.launch(
                           block = { fragment.showRefundSnackbarWhenResumed(fragment.lifecycle) })
                }

            }
        }
    }
}
