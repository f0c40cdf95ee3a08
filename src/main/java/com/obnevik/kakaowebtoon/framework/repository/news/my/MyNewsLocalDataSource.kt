/*
 * Caches MyNewsListViewData on file, with no extras (Unit), under one fixed key. Its Gson carries
 * a SealedClassTypeAdapter for the cached type.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.my

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

open class MyNewsLocalDataSource : FileCacheDataSource<MyNewsListViewData, Unit>() {
    /**
     * repoKey is ignored, so each call returns this same key.
     */
    override fun getCacheKey(repoKey: String): String {
        return "webtoon/news/mynews"
    }

    /**
     * Registers the adapter against the base's cacheDataType.type, so Gson routes that type
     * through it.
     */
    override fun createGson(): Gson {
        return GsonBuilder().registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MyNewsListViewData>()).create()
    }
}
