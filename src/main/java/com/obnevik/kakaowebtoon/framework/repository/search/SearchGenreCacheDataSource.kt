/*
 * Gives the temporary genre cache a Gson that handles SearchGenreViewData through
 * SealedClassTypeAdapter, so cached entries are read and written with that adapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.search

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class SearchGenreCacheDataSource: TemporaryCacheDataSource<SearchGenreViewData>() {
    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<SearchGenreViewData>())
            .create()
    }
}
