/*
 * File cache for ticket cancel view data; repoKey "3" is stored under "home/ticketcancel/3".
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.cancel

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource

class HomeTicketCancelLocalDataSource: FileCacheDataSource<HomeTicketCancelViewData, Int>() {

  override fun getCacheKey(repoKey: String): String = "home/ticketcancel/$repoKey"
}
