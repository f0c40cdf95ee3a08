/*
 * Caches SearchGenreViewData on file, with no extras (Unit), under one fixed key. Its Gson uses a
 * SealedClassTypeAdapter for that type.
 */
package com.obnevik.kakaowebtoon.framework.repository.search

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

open class SearchGenreLocalDataSource : FileCacheDataSource<SearchGenreViewData, Unit>() {
    /**
     * repoKey is not used, so every repoKey maps to this one key.
     */
    override fun getCacheKey(repoKey: String): String {
        return "search/genre"
    }

    /**
     * The adapter is registered for the base's cacheDataType.type, so Gson routes that type
     * through it.
     */
    override fun createGson(): Gson {
        return GsonBuilder().registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<SearchGenreViewData>()).create()
    }
}
