/*
 * Caches GidamooNewsListViewData on file, with GidamooNewsApiExtra as its extras type, under a
 * single fixed key. Serialization goes through a Gson carrying a SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.gidamoo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

open class GidamooNewsLocalDataSource : FileCacheDataSource<GidamooNewsListViewData, GidamooNewsApiExtra>() {
    /**
     * repoKey is not used, so every call returns the same key, distinct from the plain news path.
     */
    override fun getCacheKey(repoKey: String): String {
        return "webtoon/news/gidamoo"
    }

    /**
     * The adapter is registered for the base's cacheDataType.type, so Gson routes that type
     * through it.
     */
    override fun createGson(): Gson {
        return GsonBuilder().registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<GidamooNewsListViewData>()).create()
    }
}
