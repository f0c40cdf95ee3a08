/*
 * Lists the requests the cash history add screen can send, and sealing the class lets the view
 * model's when cover each case without an else branch.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class CashHistoryAddIntent : ViewIntent{
    /**
     * The view model checks isMoreLoad first, and when it is true, forceLoad is ignored.
     */
    data class LoadData(val forceLoad : Boolean = true, val isMoreLoad : Boolean = false): CashHistoryAddIntent()
    data class PurchaseComplete(val data : RequestData?) : CashHistoryAddIntent()
    data class CheckPending(val onlyPending: Boolean = false) : CashHistoryAddIntent()
    object ToggleDescriptionState : CashHistoryAddIntent()
    data class PendingRequest(val iapProductId : String) : CashHistoryAddIntent()
}
