/*
 * Turns a Boolean flow into history-or-login view states; each collect builds a fresh
 * TicketHistoryLoginCollector bound to that downstream and this ticketCount.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketHistoryLoginFlow(private val upstream : Flow<Boolean>, private val ticketCount : Int ) : Flow<HomeWebtoonViewState> {

    override suspend fun collect(downstream: FlowCollector<HomeWebtoonViewState>) {
        val ticketHistoryLoginCollector =
            TicketHistoryLoginCollector(
                downstream,
                ticketCount
            )
        // Finishes when upstream finishes and rethrows any upstream exception.
        upstream.collect(ticketHistoryLoginCollector)
    }
}
