/*
 * Holds one snapshot of the cash add screen: a UiState phase, an optional ErrorInfo, the item
 * list, auto-pay details, request and completion data, a pay item id and a timestamp. Every field
 * except uiState has a default, so callers must pass uiState, even if they pass null. As a data
 * class, it compares every field, so two snapshots that differ only in timeStamp are not equal.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd

import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashCompleteData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashRequestData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class CashAddViewState (
    val uiState : UiState?,
    val errorInfo : ErrorInfo? = null,
    val data : List<CashAddViewData>? = null,
    val autoPayDesc: String? = null,
    val isAutoPayInUse : Boolean = false,
    val cashRequestData : CashRequestData? = null,
    val completeData : CashCompleteData? = null,
    val payItemId : Long = 0L,
    val timeStamp : Long = 0L,
) : ViewState {
    enum class UiState{
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_NEED_LOGIN,
        UI_CHECK_PENDING,
        UI_CHECK_PENDING_END,
        UI_DATA_PURCHASE_START,
        UI_DATA_PURCHASE_NO_ITEM,
        UI_DATA_PURCHASE_COMPLETE_LOADING,
        UI_DATA_PURCHASE_COMPLETE,
        UI_DATA_PURCHASE_COMPLETE_DO_PURCHASE_TICKET,
        UI_DATA_PURCHASE_POSSESSION_LIMIT,
        UI_DATA_PURCHASE_MONTHLY_PAY_LIMIT,
        UI_DATA_PURCHASE_EXCEED_ONE_TIME_PURCHASE_LIMIT,
        UI_DATA_PURCHASE_VERIFY_NEED,
        UI_DATA_PURCHASE_FAILURE,
        UI_DATA_PURCHASE_FAILURE_NEED_RETRY,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_BILLING_MODE_UPDATE_DONE,
    }
    /**
     * All three fields have defaults, so ErrorInfo() carries code 0 with a null type and a null
     * message.
     */
    data class ErrorInfo(val errorCode : Int = 0, val errorType : String? = null, val errorMessage : String? = null)
}
