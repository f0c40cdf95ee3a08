/*
 * Reacts to a ticket-cancel event by flagging the fragment, asking its view model to reload the
 * charge history for its contentId, and then hiding the swipe-refresh indicator. When a dispatcher
 * is given, the same steps run on it.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.charge

import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketChargeHistoryIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// 결제(구매/재구매) 취소
internal class TicketCancelSuccessHandler(private val dispatcher: CoroutineDispatcher?, private val fragment: HomeTicketChargeHistoryFragment) {
    /**
     * The event value is never read; its arrival alone triggers the reload.
     */
    suspend operator fun invoke(value: Any?) {
        if (dispatcher == null) {
            fragment.isRxEventLoad = true // DataLoad하기전에 On이 되어야함.
            fragment.vm.sendIntent(HomeTicketChargeHistoryIntent.LoadData(true, false, fragment.contentId))
            // Skipped entirely if the fragment's lifecycle is null.
            fragment.lifecycle?.withResumedCoroutine {
                fragment.hideSwipeRefreshingWithMinTime()
            }
        } else {
            withContext(dispatcher) {
                fragment.isRxEventLoad = true
                fragment.vm.sendIntent(HomeTicketChargeHistoryIntent.LoadData(true, false, fragment.contentId))
                fragment.lifecycle?.withResumedCoroutine {
                    fragment.hideSwipeRefreshingWithMinTime()
                }
            }

        }
    }
}
