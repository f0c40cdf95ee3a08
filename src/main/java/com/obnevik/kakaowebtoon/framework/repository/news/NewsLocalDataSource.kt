/*
 * Caches NewsViewData on file, with NewsBadgeApiExtra as its extras type, under one fixed key. It
 * reads and writes through a Gson that carries a SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.news

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

open class NewsLocalDataSource : FileCacheDataSource<NewsViewData, NewsBadgeApiExtra>() {
    /**
     * The repoKey is ignored, so every repoKey yields the same cache key.
     */
    override fun getCacheKey(repoKey: String): String {
        return "webtoon/news"
    }

    /**
     * Registers the adapter for the base's cacheDataType.type, so Gson routes that type through
     * it.
     */
    override fun createGson(): Gson {
        return GsonBuilder().registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<NewsViewData>()).create()
    }
}
