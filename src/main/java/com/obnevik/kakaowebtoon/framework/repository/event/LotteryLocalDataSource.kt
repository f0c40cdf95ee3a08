/*
 * Stores LotteryViewData in the file cache under "event/lottery/" keys, serialized by a Gson that
 * registers SealedClassTypeAdapter for the cached type.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryApiExtra

/**
 * LocalDataSource for lottery
 */
class LotteryLocalDataSource : FileCacheDataSource<LotteryViewData, LotteryApiExtra>() {

    override fun getCacheKey(repoKey: String): String {
        // Example: repoKey "7" gives "event/lottery/7"; repoKey "reward/7" would match the reward
        // source's key for "7".
        return "event/lottery/" + repoKey
    }

    override fun createGson(): Gson {
        // The adapter applies only to exactly cacheDataType.type.
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
            .create()
    }
}
