/*
 * File cache for used-ticket history view data; repoKey "abc" maps to
 * "home/tickethistory/used/abc", beside the "add" entries under the same history path.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class HomeTicketHistoryUsedLocalDataSource : FileCacheDataSource<HomeTicketHistoryUsedViewData, String>() {

  override fun getCacheKey(repoKey: String) = "home/tickethistory/used/$repoKey"

  /**
   * Registers SealedClassTypeAdapter for the exact cached type, so Gson defers that type to the
   * adapter.
   */
  override fun createGson(): Gson = GsonBuilder()
      .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
      .create()

}
