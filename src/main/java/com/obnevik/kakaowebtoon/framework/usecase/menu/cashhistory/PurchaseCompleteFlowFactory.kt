/*
 * Builds the state flow for a purchase-complete result. A result without an orderId or a paymentId
 * is logged as FAIL, marked COMPLETE_FAIL and mapped to a single UI_CHECK_PENDING_END. Any other
 * result is logged as OK, and the delete-flag update is wrapped in PurchaseCompleteMapFlow, which
 * marks COMPLETE for each upstream value.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseInterface
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashCompleteData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState.UiState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * purchaseComplete: 주문/결제 ID가 모두 있으면 삭제 플래그를 갱신하고, 없으면 실패로 기록한다.
 */
internal class PurchaseCompleteFlowFactory(
    private val requestData: RequestData,
    private val cashAddRepository: CashAddRepository
) {

    suspend fun invoke(cashCompleteData: CashCompleteData): Flow<CashHistoryAddViewState> {
        // isNullOrEmpty treats null and "" the same, so an orderId of "" takes the fail branch
        // whatever the paymentId is.
        return if (cashCompleteData.orderId.isNullOrEmpty() || cashCompleteData.paymentId.isNullOrEmpty()) {
            // The logging and the repository update in this branch run when invoke is called, not
            // when the returned flow is collected.
            UserEventLog.iapLog("[purchaseComplete](menu)FAIL $requestData / $cashCompleteData")
            cashAddRepository.updateBillingState(requestData.id, "COMPLETE_FAIL")
            flowOf(CashHistoryAddViewState(UiState.UI_CHECK_PENDING_END))
        } else {
            UserEventLog.iapLog("[purchaseComplete](menu)OK $requestData / $cashCompleteData")
            PurchaseCompleteMapFlow(
                upstream = InAppPurchaseInterface.getInstance()
                    .updateDeleteFlag(requestData)
                    .toFlow(),
                cashAddRepository = cashAddRepository,
                requestData = requestData,
                cashCompleteData = cashCompleteData
            )
        }
    }
}
