/*
 * File cache for login terms view data; repoKey "x" is stored under "login/term/x".
 */
package com.obnevik.kakaowebtoon.framework.repository.login

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class TermLocalDataSource : FileCacheDataSource<TermViewData, String>() {

    override fun getCacheKey(repoKey: String): String = "login/term/$repoKey"

    /**
     * Builds the Gson with SealedClassTypeAdapter registered for the cached type, so Gson hands
     * that exact type to the adapter.
     */
    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
        .create()
}
