/*
 * Maps each Boolean it receives to one view state on the downstream collector: true opens ticket
 * history with the stored ticketCount, and false asks for login.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

class TicketHistoryLoginCollector(
    private val downstream: FlowCollector<HomeWebtoonViewState>,
    private val ticketCount: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // ticketCount is fixed when the collector is built, so every true value forwards that same
        // count.
        if (value) downstream.emit(
            HomeWebtoonViewState(
                UiState.UI_GO_TICKET_HISTORY,
                ticketCount = ticketCount
            )
        )
        else downstream.emit(HomeWebtoonViewState(UiState.UI_NEED_LOGIN))
    }
}
