/*
 * Keeps a title's used-ticket history rows in the temporary cache. Its Gson reads and writes the
 * sealed row type through SealedClassTypeAdapter, registered for the cache's data type built from
 * HomeTicketUseHistoryViewData.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class HomeTicketUseHistoryCacheDataSource :
    TemporaryCacheDataSource<HomeTicketUseHistoryViewData>(HomeTicketUseHistoryViewData::class.java) {

    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<HomeTicketUseHistoryViewData>())
        .create()
}
