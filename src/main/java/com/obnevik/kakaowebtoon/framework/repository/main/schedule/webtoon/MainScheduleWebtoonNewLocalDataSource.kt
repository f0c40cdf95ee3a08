/*
 * Supplies a fixed cache key and a Gson for new-webtoon schedule view data, registering
 * SealedClassTypeAdapter on the inherited cacheDataType.type.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MainScheduleWebtoonNewLocalDataSource : FileCacheDataSource<MainScheduleWebtoonNewViewData, Int>() {
    override fun getCacheKey(repoKey: String): String {
        // Same key for every repoKey.
        return "main/schedule/webtoon/new"
    }

    override fun createGson(): Gson {
        // One adapter is registered, keyed by the type the inherited cacheDataType names.
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MainScheduleWebtoonNewViewData>())
            .create()
    }
}
