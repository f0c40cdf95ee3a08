/*
 * Keeps a title's charge history rows in the temporary cache. Its Gson reads and writes the row
 * type, a sealed class, through SealedClassTypeAdapter, registered for the cache's data type built
 * from HomeTicketChargeHistoryViewData.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class HomeTicketChargeHistoryCacheDataSource :
    TemporaryCacheDataSource<HomeTicketChargeHistoryViewData>(HomeTicketChargeHistoryViewData::class.java) {

    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<HomeTicketChargeHistoryViewData>())
        .create()
}
