/*
 * File cache for the app config view data, kept under one fixed key with the permanentCache flag
 * set.
 */
package com.obnevik.kakaowebtoon.framework.repository.main

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

/**
 * all content local data source
 */
class MainContentLocalDataSource : FileCacheDataSource<ConfigViewData, String>() {

    init {
        // Set in init, so the flag is already true before the first read or write.
        permanentCache = true
    }

    /**
     * Ignores repoKey, so every key maps to the single entry "main/content/config".
     */
    override fun getCacheKey(repoKey: String): String = "main/content/config"

    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
        .create()
}
