/*
 * Wraps each CashRequestData item in a UI_CHECK_PENDING state and forwards it downstream one for
 * one, with no filtering or buffering.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashRequestData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import kotlinx.coroutines.flow.FlowCollector

class PendingRequestMapCollector constructor(
    private val unsafeFlow: FlowCollector<CashHistoryAddViewState>
) : FlowCollector<CashRequestData> {

    override suspend fun emit(value: CashRequestData) {
        // uiState is passed by position and cashRequestData by name, so addList and errorInfo keep
        // their defaults.
        unsafeFlow.emit(
            value = CashHistoryAddViewState(
                CashHistoryAddViewState.UiState.UI_CHECK_PENDING,
                cashRequestData = value
            )
        )
    }
}
