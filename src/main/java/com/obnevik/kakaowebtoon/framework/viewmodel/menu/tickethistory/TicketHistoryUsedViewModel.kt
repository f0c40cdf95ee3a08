/*
 * Routes used-ticket history intents to the matching use-case calls and merges each new view state
 * into the previous one. The generic overrides cast their arguments to this screen's intent and
 * state types and hand them to typed overloads.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.tickethistory.TicketHistoryUsedUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class TicketHistoryUsedViewModel : BaseFlowViewModel() {
    private val useCase : TicketHistoryUsedUseCase by KoinHelper.inject(TicketHistoryUsedUseCase::class.java)
    override suspend fun processUseCase(intent: ViewIntent): Any? {
        // An intent of any other type fails this cast with a ClassCastException.
        return processUseCase(intent as TicketHistoryUsedIntent)
    }

    protected suspend fun processUseCase(intent: TicketHistoryUsedIntent) = when (intent) {
        is TicketHistoryUsedIntent.LoadData -> {
            if (intent.isMoreLoad)
                useCase.loadMoreTicketHistoryUsedList()
            else
                useCase.loadTicketHistoryUsedList(intent.forceLoad)
        }
        is TicketHistoryUsedIntent.HomeStart -> {
            useCase.homeStart(intent.clickData)
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState {
        return scanData(prev as TicketHistoryUsedViewState, next as TicketHistoryUsedViewState)
    }

    protected fun scanData(prev: TicketHistoryUsedViewState, next: TicketHistoryUsedViewState): TicketHistoryUsedViewState {
        val uiState = next.uiState
        val errorInfo = next.errorInfo
        // A null data or clickedData in next keeps prev's value, while uiState and errorInfo
        // always come from next, so a null errorInfo clears an old error. For example, prev data
        // [A, B] and a next failure state with null data give the failure state with [A, B].
        val data = next.data ?: prev.data
        val clickedData = next.clickedData ?: prev.clickedData

        // Copying prev keeps prev's timeStamp, since next's is never read.
        return prev.copy(uiState = uiState, errorInfo = errorInfo, data = data, clickedData = clickedData)
    }
}
