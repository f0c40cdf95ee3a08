/*
 * Supplies a fixed cache key and a Gson for new-novel schedule view data, registering
 * SealedClassTypeAdapter on the inherited cacheDataType.type.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MainScheduleNovelNewLocalDataSource : FileCacheDataSource<MainScheduleNovelNewViewData, Int>() {
    /**
     * The key ignores repoKey, so every call gets the same one.
     */
    override fun getCacheKey(repoKey: String): String {
        return "main/schedule/novel/new"
    }

    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MainScheduleNovelNewViewData>())
            .create()
    }
}
