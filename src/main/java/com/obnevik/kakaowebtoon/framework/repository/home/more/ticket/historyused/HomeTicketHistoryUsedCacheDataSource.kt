/*
 * Caches used-ticket history view data in the temporary cache, serialized through Gson.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class HomeTicketHistoryUsedCacheDataSource : TemporaryCacheDataSource<HomeTicketHistoryUsedViewData>() {

    /**
     * Registers the sealed-class adapter for the cached data type so the subclass rows survive the
     * round trip.
     */
    override fun createGson(): Gson = GsonBuilder().registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter()).create()
}
