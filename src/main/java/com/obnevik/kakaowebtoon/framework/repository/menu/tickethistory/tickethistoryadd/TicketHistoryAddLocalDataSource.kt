/*
 * Caches the ticket history add list in a file, with a Gson instance that has a registered adapter
 * for the cached element type.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryadd

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

/**
 * Ticket History Add LocalDataSource
 */
class TicketHistoryAddLocalDataSource :
    FileCacheDataSource<TicketHistoryAddViewData, Unit>() {

    /**
     * SealedClassTypeAdapter is registered for cacheDataType.type, so this Gson uses it when
     * writing and reading the cached list's elements.
     */
    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<TicketHistoryAddViewData>())
        .create()

    /**
     * repoKey is ignored, so every repository key maps to this one cache path.
     */
    override fun getCacheKey(repoKey: String): String = "menu/tickethistory/tickethistoryadd"
}
