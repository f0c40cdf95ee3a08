/*
 * Caches add-side cash history view data as files under keys prefixed "menu/cash/history/add",
 * read and written through a custom Gson.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

internal class CashHistoryAddLocalDataSource: FileCacheDataSource<CashHistoryAddViewData, Unit>() {

    override fun getCacheKey(repoKey: String): String =
        "menu/cash/history/add/$repoKey"

    /**
     * Gson applies SealedClassTypeAdapter only to exactly cacheDataType.type, so values of that
     * type are serialized and parsed through it.
     */
    override fun createGson(): Gson =
        GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
            .create()
}
