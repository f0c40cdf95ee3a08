/*
 * Lists the requests the cash top-up view model handles: loading data and balances, starting and
 * completing a purchase, checking pending purchases, and updating the billing mode.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd

import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class CashAddIntent : ViewIntent {
    /**
     * forceLoad defaults to true and is passed to the use case as its clearCache flag.
     */
    data class LoadData(val forceLoad: Boolean = true) : CashAddIntent()
    object LoadBalances : CashAddIntent()
    data class PurchaseCash(val data: CashAddViewData) : CashAddIntent()

    data class PurchaseComplete(val data: RequestData?, val ticketPrice: Long) : CashAddIntent()

    data class CheckPending(val onlyPending: Boolean = false) : CashAddIntent()

    data class PendingRequest(val iapProductId: String) : CashAddIntent()

    data class BillingModeUpdate(val applicationId: String) : CashAddIntent()
}
