/*
 * Pairs a new TicketHistoryLocalDataSource with the supplied remote source. Its key prefix
 * "menu:tickethistory" is colon-separated, unlike the slash-separated cache keys.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory

import com.obnevik.kakaowebtoon.framework.repository.ListRepository

class TicketHistoryRepository constructor(
    remoteDataSource: TicketHistoryRemoteDataSource
):ListRepository<Any, Unit>(TicketHistoryLocalDataSource(), remoteDataSource){

    override fun repoKeyPrefix(): String = "menu:tickethistory"
}
