/*
 * File cache for added-ticket history view data; repoKey "abc" maps to
 * "home/tickethistory/add/abc", one path level below the plain history list.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class HomeTicketHistoryAddLocalDataSource : FileCacheDataSource<HomeTicketHistoryAddViewData, String>() {

  override fun getCacheKey(repoKey: String) = "home/tickethistory/add/$repoKey"

  /**
   * Registers SealedClassTypeAdapter for the exact cached type, so Gson defers that type to the
   * adapter.
   */
  override fun createGson(): Gson = GsonBuilder()
      .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
      .create()

}
