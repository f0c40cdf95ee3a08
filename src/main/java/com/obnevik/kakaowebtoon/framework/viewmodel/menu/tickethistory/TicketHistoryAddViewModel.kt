/*
 * Maps ticket history add intents to use case flows of view states, and merges each new state into
 * the previous one. Each intent type is routed to one use case call. In scanData, a later state
 * with null data or clickedData keeps the earlier values.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.tickethistory.TicketHistoryAddUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class TicketHistoryAddViewModel : BaseFlowViewModel() {

    private val useCase: TicketHistoryAddUseCase by KoinHelper.inject(TicketHistoryAddUseCase::class.java)

    /**
     * The cast throws ClassCastException if any other intent type arrives.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as TicketHistoryAddIntent)
    protected suspend fun processUseCase(intent: TicketHistoryAddIntent): Flow<TicketHistoryAddViewState> = when (intent) {
        is TicketHistoryAddIntent.LoadData -> {
            // isMoreLoad takes priority, so forceLoad is not passed on in that case.
            if (intent.isMoreLoad) useCase.loadMoreTicketHistoryAddList()
            else useCase.loadTicketHistoryAddList(intent.forceLoad)
        }
        is TicketHistoryAddIntent.HomeStart -> useCase.homeStart(intent.clickData)
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as TicketHistoryAddViewState, next as TicketHistoryAddViewState)
    /**
     * uiState and errorInfo always come from next, so an earlier error clears when the next state
     * has none; a loading state with null data keeps the old list on screen.
     */
    protected fun scanData(
        prev: TicketHistoryAddViewState,
        next: TicketHistoryAddViewState
    ) = prev.copy(
        uiState = next.uiState,
        errorInfo = next.errorInfo,
        data = next.data ?: prev.data,
        clickedData = next.clickedData ?: prev.clickedData
    )
}
