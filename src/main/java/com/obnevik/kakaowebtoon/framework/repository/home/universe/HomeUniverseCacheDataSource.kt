/*
 * File-backed cache for universe entries: it places cache paths under home/universe/, rejects
 * saved data when the login state has changed, and reads and writes entries through a sealed-class
 * Gson adapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.universe

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData

class HomeUniverseCacheDataSource : FileCacheDataSource<HomeWebtoonViewData.UniverseInfo, Unit>(){

    /**
     * The timestamp is ignored, so a cache saved while logged in is invalid after logout and the
     * reverse.
     */
    override fun isValidCache(timestamp: Long, isLoginWhenCacheSaved: Boolean): Boolean {
        return isLoginWhenCacheSaved == LoginManager.getInstance().isLogin()
    }

    override fun getCacheKey(repoKey: String): String {
        return "home/universe/$repoKey"
    }

    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<HomeWebtoonViewData.UniverseInfo>())
            .create()
    }
}
