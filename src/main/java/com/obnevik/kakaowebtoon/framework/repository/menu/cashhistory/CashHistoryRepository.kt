/*
 * Pairs the caller's remote source with a new local file cache for cash history.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.repository.ListRepository

class CashHistoryRepository(remoteDataSource: CashHistoryRemoteDataSource): ListRepository<Any, Unit>(
    localDataSource = CashHistoryLocalDataSource(),
    remoteDataSource = remoteDataSource
) {
    /**
     * This prefix separates its parts with a colon, while the local cache key uses slashes.
     */
    override fun repoKeyPrefix(): String {
        return "menu:cashhistory"
    }

}
