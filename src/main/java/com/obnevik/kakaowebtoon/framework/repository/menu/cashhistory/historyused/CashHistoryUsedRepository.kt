/*
 * Repository for used-cash history rows. It pairs a local source with the remote source, and it
 * can toggle the notice row's showFlag inside the saved data and then write that change to the
 * file cache.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused

import com.obnevik.kakaowebtoon.framework.repository.ListRepository

import io.reactivex.Single

class CashHistoryUsedRepository(remoteDataSourceCash: CashHistoryUsedRemoteDataSource)
    : ListRepository<CashHistoryUsedViewData, Unit>(
    CashHistoryUsedLocalDataSource(), remoteDataSourceCash
) {
    /**
     * Expects the saved map to hold a notice row under NOTICE_ID. That row is replaced by a copy
     * with the new flag, then persisted, and then all values are returned.
     */
    fun getDataByShowFlag(repoKey: String, showFlag: Boolean): Single<List<CashHistoryUsedViewData>> {

        return getSavedData(repoKey, Unit).map {
            val noticeViewData = it[CashHistoryUsedViewData.NOTICE_ID] as CashHistoryUsedNoticeViewData
            it[CashHistoryUsedViewData.NOTICE_ID] = noticeViewData.copy(showFlag = showFlag)
            memoryCacheToFileCache(repoKey)
            it.values.toList()
        }
    }

    override fun repoKey() = "menu:cash:history:used"
}
