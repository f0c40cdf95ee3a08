/*
 * File cache for cash receipt info view data; every repository key maps to the same fixed cache
 * path.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource

class CashReceiptInfoLocalDataSource : FileCacheDataSource<CashReceiptInfoViewData, Unit>() {

    override fun getCacheKey(repoKey: String): String {
        return "menu/receipt/info"
    }

}
