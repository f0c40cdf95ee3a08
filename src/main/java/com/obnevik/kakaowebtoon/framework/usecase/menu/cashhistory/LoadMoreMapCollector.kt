/*
 * Converts each CashRequestInfo batch into a UI_DATA_CHANGED state and increments currentPage on
 * the shared use case once per batch.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreMapCollector constructor(
    private val unsafeFlow: FlowCollector<CashHistoryAddViewState>,
    private val useCase: CashHistoryAddUseCase
) : FlowCollector<List<CashRequestInfo>> {

    override suspend fun emit(value: List<CashRequestInfo>) {
        // The counter moves while the state is being built, so it has already changed before the
        // downstream collector sees the list. An empty batch still moves it, for example from 2 to
        // 3.
        unsafeFlow.emit(
            CashHistoryAddViewState(
                uiState = CashHistoryAddViewState.UiState.UI_DATA_CHANGED,
                addList = value.apply {
                    // each loaded batch advances the page counter
                    useCase.currentPage += 1
                }
            )
        )
    }
}
