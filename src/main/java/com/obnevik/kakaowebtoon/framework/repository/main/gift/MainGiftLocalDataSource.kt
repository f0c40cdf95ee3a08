/*
 * Stores gift view data in the file cache; repoKey "x" maps to "main/gift:x", with a colon rather
 * than a slash before the key.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

/**
 * 선물하기 local data source
 */
class MainGiftLocalDataSource : FileCacheDataSource<MainGiftViewData, GiftSubTabType>() {

    override fun getCacheKey(repoKey: String): String = "main/gift:$repoKey"

    /**
     * Builds the Gson with SealedClassTypeAdapter registered for the cached type, so Gson defers
     * that exact type to the adapter.
     */
    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
        .create()
}
