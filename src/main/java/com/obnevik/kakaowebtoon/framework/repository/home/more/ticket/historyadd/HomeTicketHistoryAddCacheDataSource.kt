/*
 * Temporary cache for HomeTicketHistoryAddViewData items; the only thing it changes from its base
 * class is the Gson it builds.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class HomeTicketHistoryAddCacheDataSource: TemporaryCacheDataSource<HomeTicketHistoryAddViewData>() {

    /**
     * Registers SealedClassTypeAdapter for cacheDataType.type, so values of that type go through
     * the adapter instead of Gson's default reflection.
     */
    override fun createGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<HomeTicketHistoryAddViewData>())
                .create()
    }
}
