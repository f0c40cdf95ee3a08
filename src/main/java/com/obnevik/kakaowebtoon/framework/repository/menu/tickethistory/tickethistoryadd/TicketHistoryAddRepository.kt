/*
 * Joins the file cache and the remote source into a list repository, and lets the saved notice
 * row's visibility be changed and written back to the file cache.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryadd

import com.obnevik.kakaowebtoon.framework.repository.ListRepository

class TicketHistoryAddRepository(
    remoteDataSource: TicketHistoryAddRemoteDataSource
) : ListRepository<TicketHistoryAddViewData, Unit>(
    TicketHistoryAddLocalDataSource(),
    remoteDataSource
) {

    override fun repoKey() = "menu:tickethistory:tickethistoryadd"

    /**
     * Requires a saved notice row under its fixed key, since otherwise the cast throws. The row is
     * replaced with a copy holding the new showFlag, and the cache is written to file before the
     * values are returned.
     */
    fun getDataByShowFlag(repoKey: String, showFlag: Boolean) =
        getSavedData(repoKey, Unit).map { savedData ->
            (savedData["tickethistory.add.noticeId"] as TicketHistoryAddNoticeViewData).run {
                savedData["tickethistory.add.noticeId"] =
                    this.copy(showFlag = showFlag)
            }
            memoryCacheToFileCache(repoKey)
            savedData.values.toList()
        }
}
