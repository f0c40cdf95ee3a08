/*
 * Turns a Boolean flow into purchase-or-login view states; every collect call creates its own
 * TicketPurchaseLoginCollector around that call's downstream, so collections share no state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketPurchaseLoginFlow(private val upstream : Flow<Boolean> ) : Flow<HomeWebtoonViewState> {

    override suspend fun collect(downstream: FlowCollector<HomeWebtoonViewState>) {
        val ticketPurchaseLoginCollector =
            TicketPurchaseLoginCollector(
                downstream
            )
        upstream.collect(ticketPurchaseLoginCollector)
    }
}
