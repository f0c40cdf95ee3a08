/*
 * Turns cash history add intents into use case calls and merges each new state into the previous
 * one. processUseCase sends each intent variant to exactly one use case method, and scanData
 * combines two CashHistoryAddViewState values field by field.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory.CashHistoryAddUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class CashHistoryAddViewModel : BaseFlowViewModel() {
    private val useCase : CashHistoryAddUseCase by KoinHelper.inject(CashHistoryAddUseCase::class.java)

    /**
     * The cast throws ClassCastException for any intent that is not a CashHistoryAddIntent.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as CashHistoryAddIntent)
    protected suspend fun processUseCase(intent: CashHistoryAddIntent) = when (intent) {
        is CashHistoryAddIntent.LoadData -> {
            // LoadData(forceLoad = false, isMoreLoad = true) still calls
            // loadMoreCashHistoryAddList, because forceLoad is only read on the first-page path.
            if (intent.isMoreLoad) {
                useCase.loadMoreCashHistoryAddList()
            } else {
                useCase.loadHistoryAddList(intent.forceLoad)
            }
        }
        is CashHistoryAddIntent.PurchaseComplete -> {
            useCase.purchaseComplete(intent.data)
        }
        is CashHistoryAddIntent.CheckPending -> {
            useCase.checkPending(intent.onlyPending)
        }
        is CashHistoryAddIntent.PendingRequest -> {
            useCase.pendingRequest(intent.iapProductId)
        }
        is CashHistoryAddIntent.ToggleDescriptionState -> {
            useCase.toggleDescriptionState()
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as CashHistoryAddViewState, next as CashHistoryAddViewState)
    /**
     * uiState and errorInfo always come from next, so a null errorInfo clears an earlier error.
     * cashRequestData and data fall back to prev when next holds null, so if prev has list A and
     * next has null, A is kept. Every other field keeps prev's value.
     */
    protected fun scanData(prev: CashHistoryAddViewState, next: CashHistoryAddViewState) = prev.copy(uiState = next.uiState, errorInfo = next.errorInfo, cashRequestData = next.cashRequestData ?: prev.cashRequestData, data = next.data ?: prev.data)
}
