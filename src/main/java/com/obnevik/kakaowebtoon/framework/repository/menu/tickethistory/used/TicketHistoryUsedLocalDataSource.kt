/*
 * Caches used-ticket history view data as files under keys prefixed
 * "menu/tickethistory/tickethistoryused", read and written through a custom Gson.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

internal class TicketHistoryUsedLocalDataSource:
    FileCacheDataSource<TicketHistoryUsedViewData, Unit>() {

    override fun getCacheKey(repoKey: String): String =
        "menu/tickethistory/tickethistoryused/$repoKey"

    /**
     * Gson applies SealedClassTypeAdapter only to exactly cacheDataType.type, so values of that
     * type are serialized and parsed through it.
     */
    override fun createGson(): Gson =
        GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
            .create()
}
