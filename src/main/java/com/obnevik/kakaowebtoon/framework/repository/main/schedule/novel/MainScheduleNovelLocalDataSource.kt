/*
 * Open local source for novel schedule view data, giving the inherited cache a fixed key and a
 * Gson that registers SealedClassTypeAdapter for the inherited cacheDataType.type.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

open class MainScheduleNovelLocalDataSource :
    FileCacheDataSource<MainScheduleNovelViewData, Int>() {
    /**
     * Returns the same key for any repoKey.
     */
    override fun getCacheKey(repoKey: String): String {
        return "main/schedule/novel"
    }

    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MainScheduleNovelViewData>())
            .create()
    }
}
