/*
 * Casts each upstream item to ticket info and forwards a ticket-info-changed view state carrying
 * it to the wrapped collector, with no other fields set.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.FlowCollector

class TicketInfoMappingCollector(private val collector: FlowCollector<HomeWebtoonViewState>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or differently typed item makes this cast throw, which ends the upstream
        // collection.
        val result = value as HomeWebtoonViewData.TicketInfo
        val viewState = HomeWebtoonViewState(
            uiState = HomeWebtoonViewState.UiState.UI_DATA_CHANGED_TICKET_INFO,
            ticketInfo = result
        )
        collector.emit(viewState)
    }
}
