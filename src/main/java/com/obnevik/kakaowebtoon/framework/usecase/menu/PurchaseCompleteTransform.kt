/*
 * Turns the purchase-complete response into a flow of menu states. A response counts as successful
 * only when it carries both an order id and a payment id. Each outcome is logged with the request
 * and response data.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseInterface
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashCompleteData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class PurchaseCompleteTransform(
    private val requestData: RequestData,
    private val cashAddRepository: CashAddRepository
) {
    operator fun invoke(data: CashCompleteData): Flow<Any> {
        // Both ids must be non-null and non-empty. For example, orderId "A1" with an empty
        // paymentId takes the failure branch.
        return if (!data.orderId.isNullOrEmpty() && !data.paymentId.isNullOrEmpty()) {
            UserEventLog.iapLog("[purchaseComplete](menu)OK $requestData / $data")
            // On success, the delete flag update becomes the upstream flow, and its values go
            // through PurchaseCompleteMapFlow.
            val flow = InAppPurchaseInterface.getInstance().updateDeleteFlag(requestData).toFlow()
            PurchaseCompleteMapFlow(flow, cashAddRepository, requestData, data)
        } else {
            UserEventLog.iapLog("[purchaseComplete](menu)FAIL $requestData / $data")
            // On failure, the billing state is marked at once, when invoke is called rather than
            // when the flow is collected. The returned one-item flow then ends the pending check.
            cashAddRepository.updateBillingState(requestData.id, "COMPLETE_FAIL")
            flowOf(MenuViewState(MenuViewState.UiState.UI_CHECK_PENDING_END))
        }
    }
}
