/*
 * Wraps any flow so that collecting it yields toggle-description view states; each collect call
 * collects origin again through a new ToggleDescriptionCollector bound to the caller's collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToggleDescriptionFlow(
    private val origin: Flow<*>
) : Flow<CashHistoryAddViewState> {
    override suspend fun collect(collector: FlowCollector<CashHistoryAddViewState>) {
        origin.collect(ToggleDescriptionCollector(collector))
    }
}
