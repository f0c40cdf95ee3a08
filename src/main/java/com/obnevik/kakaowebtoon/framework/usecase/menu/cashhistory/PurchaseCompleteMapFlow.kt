/*
 * Turns a Boolean flow into a state flow. Each collect collects the upstream again with a new
 * PurchaseCompleteMapCollector, which turns every Boolean into state changes for the given
 * collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashCompleteData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 삭제 플래그 갱신 흐름을 결제 완료 상태 흐름으로 변환하는 Flow.
 */
internal class PurchaseCompleteMapFlow(
    private val upstream: Flow<Boolean>,
    private val cashAddRepository: CashAddRepository,
    private val requestData: RequestData,
    private val cashCompleteData: CashCompleteData
) : Flow<CashHistoryAddViewState> {

    override suspend fun collect(collector: FlowCollector<CashHistoryAddViewState>) {
        // No catch or other operator sits between the two, so exceptions from the upstream or from
        // the mapping collector propagate out of collect.
        upstream.collect(
            PurchaseCompleteMapCollector(
                collector = collector,
                cashAddRepository = cashAddRepository,
                requestData = requestData,
                cashCompleteData = cashCompleteData
            )
        )
    }
}
