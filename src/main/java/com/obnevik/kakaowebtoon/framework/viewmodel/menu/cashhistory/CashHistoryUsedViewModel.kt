/*
 * Maps each CashHistoryUsedIntent to a flow of CashHistoryUsedViewState by calling the injected
 * use case. It then merges each new state into the previous one. The generic overrides cast to
 * this screen's intent and state types, so any other type throws ClassCastException.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory.CashHistoryUsedUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class CashHistoryUsedViewModel : BaseFlowViewModel() {
    private val useCase: CashHistoryUsedUseCase by KoinHelper.inject(CashHistoryUsedUseCase::class.java)

    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as CashHistoryUsedIntent)
    protected suspend fun processUseCase(intent: CashHistoryUsedIntent): Flow<CashHistoryUsedViewState> {
        // The when needs no else branch because it covers every subclass of the sealed intent.
        // Adding an intent subclass forces a new branch here.
        return when(intent) {
            is CashHistoryUsedIntent.LoadData ->
                if (intent.isMoreLoad) useCase.loadMoreCashHistoryUsedList() else useCase.loadHistoryUsedList(intent.forceLoad)
            CashHistoryUsedIntent.ToggleDescriptionState -> useCase.toggleDescriptionState()
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as CashHistoryUsedViewState, next as CashHistoryUsedViewState)
    // Keeps the previous list when the new state carries no data
    protected fun scanData(prev: CashHistoryUsedViewState, next: CashHistoryUsedViewState): CashHistoryUsedViewState {
        // uiState, errorInfo and timeStamp always come from next, so a null errorInfo clears an
        // earlier error. Only data falls back: prev [a,b] with next null gives [a,b], but next []
        // gives [].
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            timeStamp = next.timeStamp
        )
    }
}
