/*
 * Gives the inherited file cache a fixed key and a Gson that routes ranking view data through
 * SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.ranking

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking.MainRankingApiExtra

class MainRankingLocalDataSource : FileCacheDataSource<MainRankingViewData, MainRankingApiExtra>() {
    /**
     * Returns the same key whatever repoKey is.
     */
    override fun getCacheKey(repoKey: String): String {
        return "main/ranking"
    }

    override fun createGson(): Gson {
        // Registers the adapter for the type given by the inherited cacheDataType.
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MainRankingViewData>())
            .create()
    }
}
