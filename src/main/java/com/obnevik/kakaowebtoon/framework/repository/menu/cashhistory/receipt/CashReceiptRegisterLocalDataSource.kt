/*
 * File cache for cash receipt registration view data, typed by the registration API extras.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashReceiptRegisterApiExtra

class CashReceiptRegisterLocalDataSource :
    FileCacheDataSource<CashReceiptRegisterViewData, CashReceiptRegisterApiExtra>() {

    override fun getCacheKey(repoKey: String): String {
        // Returns the same path for every repository key, so all registration data shares one
        // cache key.
        return "menu/receipt/register"
    }

}
