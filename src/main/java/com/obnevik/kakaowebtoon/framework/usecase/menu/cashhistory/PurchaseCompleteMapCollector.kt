/*
 * Collects delete-flag results. For each one, it records the purchase as COMPLETE, posts a
 * CashPurchase event, logs the purchase amounts and forwards UI_CHECK_PENDING_END to the
 * downstream collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.bi.SubEventLog
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashCompleteData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 삭제 플래그 갱신 결과마다 결제 완료를 반영하고 UI_CHECK_PENDING_END 상태를 내보낸다.
 */
internal class PurchaseCompleteMapCollector(
    private val collector: FlowCollector<CashHistoryAddViewState>,
    private val cashAddRepository: CashAddRepository,
    private val requestData: RequestData,
    private val cashCompleteData: CashCompleteData
) : FlowCollector<Boolean> {

    /**
     * The Boolean is never read: every upstream value, true or false, goes through the same steps
     * in this order.
     */
    override suspend fun emit(value: Boolean) {
        cashAddRepository.updateBillingState(requestData.id, "COMPLETE")
        EventBus.post(KWEvent.CashPurchase())
        // Missing fields fall back to zero: a null giveAmount logs 0 and a null totalPrice logs
        // 0.0, along with the given currency.
        SubEventLog.getInstance().eventCashPurchase(
            cashCompleteData.giveAmount?.toInt() ?: 0,
            cashCompleteData.totalPrice?.toDouble() ?: 0.0,
            cashCompleteData.currency
        )
        collector.emit(CashHistoryAddViewState(UiState.UI_CHECK_PENDING_END))
    }
}
