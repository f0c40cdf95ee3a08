/*
 * Gives the inherited file cache a fixed key and a Gson that handles recommend view data through
 * SealedClassTypeAdapter; the class is open for subclassing.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.recommend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

open class MainRecommendLocalDataSource :
    FileCacheDataSource<MainRecommendViewData, Unit>() {
    /**
     * repoKey is unused, so the key never varies.
     */
    override fun getCacheKey(repoKey: String): String {
        return "main/recommend"
    }

    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MainRecommendViewData>())
            .create()
    }
}
