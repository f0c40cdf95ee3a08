/*
 * View data for a registration result, identified by its register id.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt

import com.obnevik.kakaowebtoon.framework.repository.ViewData

data class CashReceiptRegisterViewData(
    val registerId: String
) : ViewData {

    override val dataSourceKey: String get() {
        // The register id alone serves as the data source key.
        return registerId
    }

}
