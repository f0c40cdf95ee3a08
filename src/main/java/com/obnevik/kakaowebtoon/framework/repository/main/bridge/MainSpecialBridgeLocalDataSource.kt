/*
 * Stores special bridge view data in the file cache; repoKey "10" maps to
 * "main/special/bridge/10".
 */
package com.obnevik.kakaowebtoon.framework.repository.main.bridge

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

/**
 * special bridge local data source
 */
class MainSpecialBridgeLocalDataSource : FileCacheDataSource<MainSpecialBridgeViewData, Long>() {

    override fun getCacheKey(repoKey: String): String = "main/special/bridge/$repoKey"

    /**
     * Builds the Gson with SealedClassTypeAdapter registered for the cached type, so Gson defers
     * that exact type to the adapter.
     */
    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
        .create()
}
