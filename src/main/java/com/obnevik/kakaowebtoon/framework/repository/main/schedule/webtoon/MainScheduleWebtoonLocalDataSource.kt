/*
 * Open local source for webtoon schedule view data, giving the inherited cache a fixed key and a
 * Gson with SealedClassTypeAdapter registered.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

open class MainScheduleWebtoonLocalDataSource :
    FileCacheDataSource<MainScheduleWebtoonViewData, Int>() {
    /**
     * repoKey plays no part in the key.
     */
    override fun getCacheKey(repoKey: String): String {
        return "main/schedule/webtoon"
    }

    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MainScheduleWebtoonViewData>())
            .create()
    }
}
