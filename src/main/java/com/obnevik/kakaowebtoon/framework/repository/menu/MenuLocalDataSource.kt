/*
 * Caches menu view data in a file entry and supplies a Gson that reads and writes that data type
 * through a sealed-class adapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MenuLocalDataSource : FileCacheDataSource<MenuViewData, Unit>() {
    /**
     * repoKey is ignored, so every key maps to the same cache entry.
     */
    override fun getCacheKey(repoKey: String): String = "menu"

    override fun createGson(): Gson {
        return GsonBuilder().registerTypeAdapter(
            this.cacheDataType.type,
            SealedClassTypeAdapter<MenuViewData>()
        ).create()
    }
}
