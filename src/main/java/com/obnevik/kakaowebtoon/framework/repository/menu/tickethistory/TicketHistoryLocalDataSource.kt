/*
 * Caches ticket history items, typed as Any, as files under keys "menu/tickethistory/" plus the
 * repoKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource

internal class TicketHistoryLocalDataSource constructor():
    FileCacheDataSource<Any, Unit>() {

    override fun getCacheKey(repoKey: String): String = "menu/tickethistory/$repoKey"
}
