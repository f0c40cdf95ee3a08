/*
 * Stores used-ticket rows in a file cache serialized with Gson, with SealedClassTypeAdapter
 * registered for the cached data type.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryused

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class TicketHistoryUsedLocalDataSource: FileCacheDataSource<TicketHistoryUsedViewData, Unit>() {

    override fun createGson(): Gson {
        return GsonBuilder().registerTypeAdapter(
            cacheDataType.type,
            SealedClassTypeAdapter<TicketHistoryUsedViewData>()
        ).create()
    }

    override fun getCacheKey(repoKey: String): String {
        // Ignores repoKey, so every repository key maps to this one cache entry.
        return "menu/tickethistory/tickethistoryused"
    }
}
