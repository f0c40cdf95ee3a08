/*
 * Stores ticket purchase view data in the file cache under "home/ticketpurchase/" plus the repo
 * key, so repoKey "5" maps to "home/ticketpurchase/5".
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

/**
 * 대여권 충전 local datasource
 */
class TicketPurchaseLocalDataSource : FileCacheDataSource<TicketPurchaseViewData, String>() {

    override fun getCacheKey(repoKey: String): String = "home/ticketpurchase/$repoKey"

    /**
     * Builds the Gson with SealedClassTypeAdapter registered for the cached type, so Gson hands
     * that exact type to the adapter.
     */
    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
        .create()
}
