/*
 * Wraps an untyped upstream flow and turns each value it emits into a pending-check menu state
 * that carries the value as cash request data.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashRequestData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState.UiState.UI_CHECK_PENDING

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PendingRequestFlow(private val upstream: Flow<Any?>) : Flow<MenuViewState> {
    override suspend fun collect(collector: FlowCollector<MenuViewState>) {
        upstream.collect {
            // A value that is not CashRequestData throws here and ends the collection.
            val cashRequestData = it as CashRequestData
            val data = MenuViewState(UI_CHECK_PENDING, cashRequestData = cashRequestData)
            collector.emit(data)
        }
    }
}
