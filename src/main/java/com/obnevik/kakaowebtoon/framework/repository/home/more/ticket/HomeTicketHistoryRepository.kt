/*
 * Ticket history repository that pairs a new HomeTicketHistoryLocalDataSource of its own with the
 * given remote source, under the "home:tickethistory" key prefix.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.ListRepository

class HomeTicketHistoryRepository(
    remoteDataSource: HomeTicketHistoryRemoteDataSource
) : ListRepository<Any, Unit>(HomeTicketHistoryLocalDataSource(), remoteDataSource) {

  override fun repoKeyPrefix(): String = "home:tickethistory"
}
