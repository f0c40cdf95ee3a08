/*
 * Collects the result of a purchase confirmation and finishes the purchase for each value. It
 * marks the billing request COMPLETE in the repository, posts a cash purchase event, and logs the
 * purchase for analytics. It then emits the end-of-pending-check state to the wrapped menu
 * collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.bi.SubEventLog
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashCompleteData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState.UiState.UI_CHECK_PENDING_END

import kotlinx.coroutines.flow.FlowCollector

class PurchaseCompleteCollector(
    private val collector: FlowCollector<MenuViewState>,
    private val cashAddRepository: CashAddRepository,
    private val requestData: RequestData,
    private val cashCompleteData: CashCompleteData
) : FlowCollector<Any?> {
    /**
     * A value that is not a Boolean throws a ClassCastException before any side effect, and the
     * Boolean itself is never inspected.
     */
    override suspend fun emit(value: Any?) {
        (value as Boolean)
        cashAddRepository.updateBillingState(requestData.id, "COMPLETE")
        // 이벤트 버스 발송
        EventBus.post(KWEvent.CashPurchase())
        // BI 로깅
        with(SubEventLog.getInstance()) {
            // A null give amount or total price is logged as 0 or 0.0.
            eventCashPurchase(
                quantity = cashCompleteData.giveAmount?.toInt() ?: 0,
                purchase = cashCompleteData.totalPrice?.toDouble() ?: 0.0,
                currency = cashCompleteData.currency
            )
        }
        // Reached only after the update, the event post and the logging return, so an exception in
        // any of them stops this state from being emitted.
        val data = MenuViewState(UI_CHECK_PENDING_END)
        collector.emit(data)
    }
}
