/*
 * Turns ticket purchase intents into flows of view state from the use case, then folds each new
 * state into the previous one. The generic overrides cast their arguments to the ticket types, so
 * any other intent or state type throws ClassCastException. useCase reads the injected delegate's
 * value on every access.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.TicketPurchaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class TicketPurchaseViewModel : BaseFlowViewModel() {

    private val useCaseDelegate = KoinHelper.inject(TicketPurchaseUseCase::class.java)
    private val useCase: TicketPurchaseUseCase
        get() = useCaseDelegate.value


    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as TicketPurchaseIntent)
    protected suspend fun processUseCase(intent: TicketPurchaseIntent): Flow<TicketPurchaseViewState> {
        // The when is exhaustive over the sealed intents, so a new intent subclass needs a branch
        // here before this compiles.
        return when (intent) {
            is TicketPurchaseIntent.LoadData -> {
                useCase.loadTicketPurchaseList(intent.forceLoad, intent.contentId)
            }

            is TicketPurchaseIntent.PostTicketPurchase -> {
                useCase.postTicketPurchase(
                    intent.data,
                    intent.contentId,
                    intent.cnt,
                    intent.ticketPackageId,
                    intent.quantity,
                    intent.ticketPrice,
                    intent.ticketType
                )
            }
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as TicketPurchaseViewState, next as TicketPurchaseViewState)
    protected fun scanData(
        prev: TicketPurchaseViewState,
        next: TicketPurchaseViewState
    ): TicketPurchaseViewState {
        // Only data, title and ticketData fall back to the previous value when the new one is
        // null; every other field, errorInfo and purchaseResponseData included, takes next's value
        // even if null. For example, a next state with title null keeps prev.title, but a next
        // state with errorInfo null clears it.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            purchaseResponseData = next.purchaseResponseData,
            title = next.title ?: prev.title,
            isDiscount = next.isDiscount,
            ticketData = next.ticketData ?: prev.ticketData,
            cnt = next.cnt,
            ticketPackageId = next.ticketPackageId,
            quantity = next.quantity,
            ticketPrice = next.ticketPrice,
            ticketType = next.ticketType
        )
    }
}
