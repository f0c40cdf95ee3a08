/*
 * Turns home ticket intents into flows of partial states from the injected use case, and merges
 * each partial state onto the previous full state. The untyped overrides from the base class cast
 * to the ticket-specific intent and state types and delegate to typed overloads. Any other intent
 * or state type would fail there with a ClassCastException.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.home.ticket.HomeTicketUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState
import kotlinx.coroutines.flow.Flow

class HomeTicketViewModel : BaseFlowViewModel(){

    private val useCase by KoinHelper.inject(HomeTicketUseCase::class.java)

    override suspend fun processUseCase(intent: ViewIntent): Flow<ViewState> {
        return processUseCase(intent as HomeTicketIntent)
    }

    override fun scanData(previousState: ViewState, partialState: ViewState): ViewState {
        return scanData(previousState as HomeTicketViewState, partialState as HomeTicketViewState)
    }


    protected suspend fun processUseCase(intent: HomeTicketIntent) : Flow<ViewState> {
        // The when is an expression over a sealed class, so adding an intent subtype stops
        // compilation until a branch is added here.
        return when (intent) {
            is HomeTicketIntent.LoadData -> useCase.loadHomeTicketData(intent.contentId)
            is HomeTicketIntent.CheckLoginForTicketPurchase -> useCase.checkLoginForTicketPurchase()
            is HomeTicketIntent.CheckLoginForTicketHistory -> useCase.checkLoginForTicketHistory(intent.ticketCount)
            is HomeTicketIntent.ReceiveTicket -> useCase.receiveTicket(intent.contentId)
        }
    }

    /**
     * Only ticketInfo survives from the previous state. For example, a previous list of 3 items
     * plus a partial with null ticketInfo keeps those 3 items. Every other field is taken from the
     * partial as is, so a null errorInfo or receiveTicketInfo clears the earlier value.
     */
    protected fun scanData(previousState: HomeTicketViewState, partialState: HomeTicketViewState) : HomeTicketViewState {
        val uiState = partialState.uiState
        val errorInfo = partialState.errorInfo
        // Keep the previously loaded ticket list when the new state carries none
        val ticketInfo = partialState.ticketInfo ?: previousState.ticketInfo
        // A partial that does not set ticketCount resets it to 0, the constructor default.
        val ticketCount = partialState.ticketCount
        val receiveTicketInfo = partialState.receiveTicketInfo

        return previousState.copy(
            uiState = uiState,
            contentId = partialState.contentId,
            errorInfo = errorInfo,
            ticketInfo = ticketInfo,
            ticketCount = ticketCount,
            receiveTicketInfo = receiveTicketInfo
        )
    }


}
