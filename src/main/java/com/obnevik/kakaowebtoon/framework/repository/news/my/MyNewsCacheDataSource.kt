/*
 * Caches my-news list items and supplies the Gson used for them, registering a
 * SealedClassTypeAdapter for the cache's data type.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.my

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

/**
 * The Gson from createGson is built with the adapter bound to cacheDataType.type, so
 * MyNewsListViewData values of that type go through it.
 */
class MyNewsCacheDataSource : TemporaryCacheDataSource<MyNewsListViewData>() {
    @Suppress("UNCHECKED_CAST")
    override fun createGson(): Gson = GsonBuilder().registerTypeAdapter(
        cacheDataType.type, SealedClassTypeAdapter<MyNewsListViewData>()
    ).create()
}
