/*
 * Turns a flow of CashRequestInfo batches into a flow of view states. Each collect call collects
 * the source again and routes every batch through a new LoadMoreMapCollector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreMap constructor(
    private val flow: Flow<List<CashRequestInfo>>,
    private val useCase: CashHistoryAddUseCase
) : Flow<CashHistoryAddViewState> {

    override suspend fun collect(collector: FlowCollector<CashHistoryAddViewState>) {
        flow.collect(LoadMoreMapCollector(collector, useCase))
    }
}
