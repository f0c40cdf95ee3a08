/*
 * Declares the single intent that the receipt-info view model handles, and LoadData defaults
 * forceLoad to true.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class CashReceiptInfoIntent: ViewIntent {
    data class LoadData(val forceLoad: Boolean = true): CashReceiptInfoIntent()
}
