/*
 * Turns a flow of CashRequestData into a flow of view states. Each collect call collects the
 * source again and sends every item through a new PendingRequestMapCollector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashRequestData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PendingRequestMap constructor(
    private val flow: Flow<CashRequestData>
) : Flow<CashHistoryAddViewState> {

    override suspend fun collect(collector: FlowCollector<CashHistoryAddViewState>) {
        flow.collect(PendingRequestMapCollector(collector))
    }
}
