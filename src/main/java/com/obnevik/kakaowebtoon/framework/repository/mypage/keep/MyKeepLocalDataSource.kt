/*
 * Caches MyPageListViewData items with MyPageExtras through the FileCacheDataSource base, using a
 * custom Gson and one fixed cache key.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.keep

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData

class MyKeepLocalDataSource :
    FileCacheDataSource<MyPageListViewData, MyPageExtras>() {
    override fun createGson(): Gson {
        // The adapter is registered only for the base class's cacheDataType.type, so other types
        // keep Gson's default handling.
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MyPageListViewData>())
            .create()
    }

    /**
     * repoKey is ignored, so every key shares the single "mypage/keep" entry.
     */
    override fun getCacheKey(repoKey: String): String = "mypage/keep"
}
