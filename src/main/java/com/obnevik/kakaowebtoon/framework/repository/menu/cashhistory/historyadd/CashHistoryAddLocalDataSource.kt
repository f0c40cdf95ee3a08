/*
 * Caches cash add-history rows in a file through the shared file-cache base, serializing them with
 * Gson.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class CashHistoryAddLocalDataSource : FileCacheDataSource<CashHistoryAddViewData, Unit>() {
    /**
     * Every repoKey maps to this one path, so all callers share one cache file.
     */
    override fun getCacheKey(repoKey: String): String = "menu/cash/history/add"

    /**
     * Gson then uses the registered SealedClassTypeAdapter for values of cacheDataType.type
     * instead of its default reflection.
     */
    override fun createGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<CashHistoryAddViewData>())
                .create()
    }
}
