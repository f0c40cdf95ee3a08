/*
 * Works like the history collector but carries no count: each true becomes UI_GO_TICKET_PURCHASE
 * and each false becomes UI_NEED_LOGIN, with one downstream emission per value.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState.UiState

import kotlinx.coroutines.flow.FlowCollector

class TicketPurchaseLoginCollector(
    private val downstream: FlowCollector<HomeWebtoonViewState>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) downstream.emit(
            HomeWebtoonViewState(UiState.UI_GO_TICKET_PURCHASE)
        )
        else downstream.emit(HomeWebtoonViewState(UiState.UI_NEED_LOGIN))
    }
}
