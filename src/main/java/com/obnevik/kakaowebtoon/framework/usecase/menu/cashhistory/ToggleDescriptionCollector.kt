/*
 * Turns each value from an untyped upstream flow into one toggle-description view state and
 * forwards it to the wrapped target collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState

import kotlinx.coroutines.flow.FlowCollector

class ToggleDescriptionCollector(
    private val target: FlowCollector<CashHistoryAddViewState>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Upstream emit suspends until the target has handled this state, so the upstream runs no
        // faster than the target.
        target.emit(CashHistoryAddViewState(
            uiState = CashHistoryAddViewState.UiState.UI_DATA_TOGGLE_DESCRIPTION,
            checkedProductViewData = value as List<ProductViewData>))
    }
}
