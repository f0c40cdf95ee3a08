/*
 * Maps each cash top-up intent to a Flowable of view states from the injected use case, then folds
 * that stream with scan into one running state.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.CashAddUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class CashAddViewModel : BaseViewModel() {

    private val useCase by KoinHelper.inject(CashAddUseCase::class.java)

    /**
     * Casts any incoming ViewIntent to CashAddIntent, so an intent of another type throws
     * ClassCastException.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as CashAddIntent)
    protected fun processUseCase(intent: CashAddIntent): Flowable<CashAddViewState> {
        // The when is exhaustive over the sealed intents, so a new intent needs a branch here.
        // scan emits the first state unchanged, then merges each next one: uiState, errorInfo,
        // payItemId and isAutoPayInUse always take the new value, while data, cashRequestData,
        // completeData and autoPayDesc keep the previous value when the new one is null, e.g. a
        // state carrying only completeData still shows the earlier data.
        return when (intent) {
            is CashAddIntent.LoadData -> useCase.loadCashAddData(clearCache = intent.forceLoad)
            is CashAddIntent.LoadBalances -> useCase.loadBalances()
            is CashAddIntent.PurchaseCash -> useCase.purchaseCash(intent.data)
            is CashAddIntent.PurchaseComplete -> useCase.purchaseComplete(
                requestData = intent.data, ticketAmount = intent.ticketPrice
            )
            is CashAddIntent.CheckPending -> useCase.checkPending(isBackground = intent.onlyPending)
            is CashAddIntent.PendingRequest -> useCase.pendingRequest(iapProductId = intent.iapProductId)
            is CashAddIntent.BillingModeUpdate -> useCase.billingModeUpdate(applicationId = intent.applicationId)
        }.scan { prev: CashAddViewState, next: CashAddViewState ->
            prev.copy(
                uiState = next.uiState,
                errorInfo = next.errorInfo,
                data = next.data ?: prev.data,
                cashRequestData = next.cashRequestData ?: prev.cashRequestData,
                payItemId = next.payItemId,
                completeData = next.completeData ?: prev.completeData,
                isAutoPayInUse = next.isAutoPayInUse,
                autoPayDesc = next.autoPayDesc ?: prev.autoPayDesc
            )
        }
    }
}
