/*
 * File cache for the ticket history list, holding untyped data (Any); repoKey "7" maps to
 * "home/tickethistory/7".
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource

class HomeTicketHistoryLocalDataSource : FileCacheDataSource<Any, Unit>() {

  override fun getCacheKey(repoKey: String) = "home/tickethistory/$repoKey"

}
