/*
 * Caches SearchResultViewData on file, with SearchExtras as its extras type, under one fixed key.
 * It reads and writes through a Gson that carries a SealedClassTypeAdapter for that type.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.result

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.search.SearchExtras

open class SearchResultLocalDataSource : FileCacheDataSource<SearchResultViewData, SearchExtras>() {
    /**
     * repoKey is not used, so different repoKey values all map to this key.
     */
    override fun getCacheKey(repoKey: String): String {
        return "search/result"
    }

    /**
     * Binds the adapter to the base's cacheDataType.type, so Gson routes that type through it.
     */
    override fun createGson(): Gson {
        return GsonBuilder().registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<SearchResultViewData>()).create()
    }
}
