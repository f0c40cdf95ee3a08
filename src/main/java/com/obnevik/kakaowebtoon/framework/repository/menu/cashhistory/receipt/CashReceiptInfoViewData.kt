/*
 * View data for one cash receipt entry: a localized type label and the receipt info text.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt

import com.obnevik.kakaowebtoon.framework.repository.ViewData

data class CashReceiptInfoViewData(
    val receiptInfoType: String? = null,

    val receiptInfo: String? = null
) : ViewData {

    override val dataSourceKey: String get() {
        // This is plain string concatenation, so a null part shows as "null": a null type with
        // info "123" gives "null123".
        return receiptInfoType + receiptInfo
    }

}
