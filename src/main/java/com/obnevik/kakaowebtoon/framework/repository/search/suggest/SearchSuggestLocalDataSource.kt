/*
 * Caches search suggestion view data through the file-cache base class, serialized by a Gson that
 * reads the cached type through a sealed-class adapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.suggest

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.search.SearchExtras

open class SearchSuggestLocalDataSource: FileCacheDataSource<SearchSuggestViewData, SearchExtras>() {

    override fun createGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
                .create()
    }

    /**
     * Ignores repoKey, so every repository key maps to the same single cache entry.
     */
    override fun getCacheKey(repoKey: String) = "search/suggest"

}
