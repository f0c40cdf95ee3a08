/*
 * Serves cash-added history lists under the key "menu:cash:history:add", pairing a local data
 * source with the given remote one.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd

import com.obnevik.kakaowebtoon.framework.repository.ListRepository

class CashHistoryAddRepository(remoteDataSourceCash: CashHistoryAddRemoteDataSource)
    : ListRepository<CashHistoryAddViewData, Unit>(
        CashHistoryAddLocalDataSource(), remoteDataSourceCash
    ) {

    override fun repoKey(): String = "menu:cash:history:add"

}
