/*
 * Caches alive view data locally, using one fixed cache key and a Gson that reads and writes the
 * sealed item types through a dedicated adapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.alive

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class ViewerAliveLocalDataSource : FileCacheDataSource<ViewerAliveViewData, Unit>(){
    /**
     * The repoKey is ignored, so every repo key shares one cached entry.
     */
    override fun getCacheKey(repoKey: String): String = "viewer/alive"

    override fun createGson(): Gson {
        return GsonBuilder().apply {
            registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<ViewerAliveViewData>())
        }.create()
    }
}
